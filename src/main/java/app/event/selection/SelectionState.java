/*
 * Holds a selected flag and a position. The flag is a boxed Boolean and may be null, which throws
 * NullPointerException if unboxed; unlike its neighbours it has no post().
 */
package app.event.selection;

public class SelectionState {
    private Boolean selected;
    private int position;

    public SelectionState(Boolean selected, int position) {
        this.selected = selected;
        this.position = position;
    }


    public Boolean getSelected() {
        return selected;
    }

    public int getPosition() {
        return position;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}

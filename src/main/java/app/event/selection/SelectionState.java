package app.event.selection;

/**
 * The Boolean is boxed and may be null, and unboxing a null throws a NullPointerException.
 */
public class SelectionState {
    private Boolean selected;
    private int count;

    public SelectionState(Boolean selected, int count) {
        this.selected = selected;
        this.count = count;
    }


    public Boolean getSelected() {
        return selected;
    }

    public int getCount() {
        return count;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

}

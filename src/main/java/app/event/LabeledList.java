/*
 * Pairs a type code with either a label or a string list, depending on which constructor runs; the
 * other field starts null.
 */
package app.event;

import java.util.List;

public class LabeledList {

    /**
     * The codes 1 to 3 are not checked against the type passed in.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    private int type;

    private String label;

    private List<String> items;

    /**
     * The tag argument becomes the label; items stays null until setItems.
     */
    public LabeledList(int type, String tag) {
        this.type = type;
        this.label = tag;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getItems() {
        return items;
    }

    public int getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LabeledList(int type, List<String> items) {
        this.type = type;
        this.items = items;
    }
}

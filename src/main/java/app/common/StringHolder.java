/*
 * Wraps one mutable string that can be reached through the public field or the accessors.
 */
package app.common;

public class StringHolder {
    public String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

package app.model;

/**
 * Wraps one count in a public, mutable field; no range is enforced.
 */
public class CountHolder {

    public int count;

    public CountHolder(final int count) {
        this.count = count;
    }
}

package app.model;

/**
 * Wraps one page index in a public, mutable field; no range is enforced.
 */
public class CountHolder {

    public int pageIndex;

    public CountHolder(final int pageIndex) {
        this.pageIndex = pageIndex;
    }
}

/*
 * Holds a mutable id and name pair; the constructor and setters store values as given, with no
 * checks.
 */
package app.event;

public class IdNamePair {

    private long id;

    private String name;

    public IdNamePair(final long id, final String name) {
        this.id = id;

        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }
}

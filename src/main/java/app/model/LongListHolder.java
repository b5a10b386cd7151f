/*
 * Holds a list of Long ids by reference; the constructor and setter never copy it.
 */
package app.model;

import java.util.List;

public class LongListHolder {

    private List<Long> ids;

    public LongListHolder(List<Long> ids) {
        this.ids = ids;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}

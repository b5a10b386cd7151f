/*
 * Pairs an integer type code with a list of album item beans, both held in mutable fields.
 */
package app.album;

import com.s.xxsquare.base.http.bean.respone.AlbumBean;

import java.util.List;

public class AlbumListItem {

    /**
     * Codes 1 to 3 are offered, but the type is never checked against them.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    private int type;

    private List<AlbumBean.AlbumItemBean> items;

    /**
     * The list is stored by reference, not copied.
     */
    public AlbumListItem(int type, List<AlbumBean.AlbumItemBean> items) {
        this.type = type;
        this.items = items;
    }

    public List<AlbumBean.AlbumItemBean> getItems() {
        return items;
    }

    public int getType() {
        return type;
    }

    public void setItems(List<AlbumBean.AlbumItemBean> items) {
        this.items = items;
    }

    public void setType(int type) {
        this.type = type;
    }
}

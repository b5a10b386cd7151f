/*
 * Request for changing the isSnapchat int flag on a list of item ids; with no constructor
 * arguments, both fields are filled through setters.
 */
package com.s.xxsquare.base.http.bean.request;

import java.util.List;

public class UpdateBurnAfterReadingStateImgBean {


    /**
     * Null until setIds is called.
     */
    private List<Long> ids;


    private int isSnapchat;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public int getIsSnapchat() {
        return isSnapchat;
    }

    public void setIsSnapchat(int isSnapchat) {
        this.isSnapchat = isSnapchat;
    }
}

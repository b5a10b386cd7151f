/*
 * Lists the image ids to delete together with a delete state; both are filled through setters
 * after the implicit no-argument constructor.
 */
package com.s.xxsquare.base.http.bean.request;

import java.util.List;

/**
 * 删除图片
 */
public class DeleteImgBean {

    /**
     * Declared as Integer rather than int, so the state stays null until it is set.
     */
    private Integer deleteState;
    private List<Long> ids;

    public Integer getDeleteState() {
        return deleteState;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setDeleteState(Integer deleteState) {
        this.deleteState = deleteState;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}

/*
 * Names the user whose space was visited, set only by the constructor.
 */
package com.s.xxsquare.base.http.bean.request;

public class SaveAccessSpaceRecordBean {
    private long toUid;//	[]是	用户ID
    public SaveAccessSpaceRecordBean(long toUid) {
        this.toUid = toUid;
    }
}

/*
 * Holds a total count, a title string and a list of nested ListBean entries as a plain mutable
 * bean, read and written only through its getters and setters; each ListBean carries one entry's
 * ids, read flag, timestamps and text fields.
 */
package com.s.xxsquare.tabMsg.module.bean;

import java.util.List;

public class SysDetailInfoBean {

    /**
     * total is stored independently of list; nothing here ties it to list.size(), so the two can
     * differ.
     */
    private int total;
    private String msgTitle;
    /**
     * Stays null until setList is called; getList hands back the same reference, so changes made
     * through it alter this bean's contents.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private int userId;
        private String userHeadUrl;
        /**
         * Kept as an int, not a boolean, so any value is accepted; this class gives no meaning to
         * particular values.
         */
        private int isRead;
        private String baseCreateTime;
        private String msgSubTitle;
        /**
         * Unlike the outer msgTitle, this one is typed as Object, so callers must check its
         * runtime type before treating it as text.
         */
        private Object msgTitle;
        private String msgContent;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getBaseCreateTime() {
            return baseCreateTime;
        }

        public String getMsgSubTitle() {
            return msgSubTitle;
        }

        public Object getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserHeadUrl(String userHeadUrl) {
            this.userHeadUrl = userHeadUrl;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setBaseCreateTime(String baseCreateTime) {
            this.baseCreateTime = baseCreateTime;
        }

        public void setMsgSubTitle(String msgSubTitle) {
            this.msgSubTitle = msgSubTitle;
        }

        public void setMsgTitle(Object msgTitle) {
            this.msgTitle = msgTitle;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }
    }
}

/*
 * Maps a response that holds a total and a list of users. Gson binds each JSON key through
 * SerializedName, so a field can be renamed in Java without changing the key that is read.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendUserListReponseBean {
    @SerializedName("list")
    private List<RecommendUserBean> list;
    @SerializedName("total")
    private int total;

    public List<RecommendUserBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<RecommendUserBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This is a static nested class, so Gson can create entries without an enclosing list object.
     */
    public static class RecommendUserBean {

        @SerializedName("headUrl")
        private String headUrl;
        @SerializedName("userId")
        private long userId;
        @SerializedName("username")
        private String username;

        /**
         * This starts as true for every entry and has no SerializedName. It is not transient, so
         * Gson would fill it from a select key if one were present. Otherwise the starting value
         * of true remains.
         */
        public boolean select = true;//是否选中

        public String getHeadUrl() {
            return headUrl;
        }

        public long getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public boolean isSelect() {
            return select;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

}

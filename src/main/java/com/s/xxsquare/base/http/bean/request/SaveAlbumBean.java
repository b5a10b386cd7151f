/*
 * Holds the album image URLs and a snapchat flag. With no declared constructor, urls stays null
 * and isSnapchat stays 0 until the setters run.
 */
package com.s.xxsquare.base.http.bean.request;

import java.util.List;

public class SaveAlbumBean {
    private int isSnapchat;// 	[]否	0否 1是
    private List<String> urls;// 	[]是	图片的连接

    public int getIsSnapchat() {
        return isSnapchat;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setIsSnapchat(int isSnapchat) {
        this.isSnapchat = isSnapchat;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}

package com.s.xxsquare.base.http.bean.request;

/**
 * A picture picked from the device: its local path, and the URL it got once uploaded (null until
 * then).
 */
public class LocalPicBean {
    private String path;
    private String url;

    public LocalPicBean(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

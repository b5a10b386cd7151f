package com.s.xxsquare.base.http.bean.request;

import java.util.List;

/**
 * Body of /mobile/userFeedback/save. type is the dataValue of the chosen feedback kind; urls are
 * the uploaded pictures.
 */
public class FeedbackRequestBean {
    private String content;
    private String type;
    private List<String> urls;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}

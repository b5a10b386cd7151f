/*
 * Request carrying a single int topType; the field is public and also has a getter and setter.
 */
package com.s.xxsquare.base.http.bean.request;

public class TopApplyRequestBean {


    public int topType;


    public TopApplyRequestBean( int topType) {

        this.topType = topType;
    }


    public int getTopType() {
        return topType;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }
}

/*
 * Response holding an order's outTradeNo and a url, as public fields that also have getters and
 * setters.
 */
package com.s.xxsquare.base.http.bean.respone;

public class AliPayOrderBean {

    public String outTradeNo;
    public String url;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getUrl() {
        return url;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

/*
 * Read-only holder of the six prepay fields a WeChat pay request needs, copied from the order
 * creation response; nothing in this class sets them.
 */
package com.s.xxsquare.base.http.bean.respone;

/**
 * Result of /mobile/pay/createWxOrder: the prepay fields WeChat's pay request takes.
 */
public class WxOrderBean {
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    /**
     * Named packageValue because package is a reserved word in Java and cannot name a field.
     */
    private String packageValue;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}

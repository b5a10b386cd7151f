/*
 * Carries a product id, a payment type and a client IP for creating an order. The fields are
 * public and are also exposed through getters and setters.
 */
package com.s.xxsquare.base.http.bean.request;

/**
 * 创建订单请求参数
 */
public class CreateOrderBean {


    public long productId;//10000  充值金额 <S[]币>*10=<RMB[]分>
    public int productType;//是   充值类型  1-微信支付、2-支付宝支付、3-苹果支付
    public String clientIp;//是    客户端获取ip

    /**
     * This form leaves clientIp null; the three-argument constructor or setClientIp supplies it.
     */
    public CreateOrderBean(long productId, int productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getClientIp() {
        return clientIp;
    }

    public long getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    /**
     * Sets all three fields at once, so no field is left null unless the caller passes null for
     * clientIp.
     */
    public CreateOrderBean(long productId, int productType, String clientIp) {
        this.productId = productId;
        this.productType = productType;
        this.clientIp = clientIp;
    }
}

/*
 * Describes one purchasable product through plain accessors. It implements Serializable so
 * instances can be passed wherever Java serialization is required.
 */
package com.s.xxsquare.base.http.bean.respone;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductBean implements Serializable {

    private long coinNum;
    private int coinType;
    private long giveCoinNum;
    private long id;
    /**
     * price is a BigDecimal, so a decimal amount is kept exactly rather than rounded as a double
     * would round it. It is null until set.
     */
    private BigDecimal price;
    private String productName;

    public long getCoinNum() {
        return coinNum;
    }

    public long getGiveCoinNum() {
        return giveCoinNum;
    }

    public long getId() {
        return id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public void setCoinNum(long coinNum) {
        this.coinNum = coinNum;
    }

    public void setGiveCoinNum(long giveCoinNum) {
        this.giveCoinNum = giveCoinNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}

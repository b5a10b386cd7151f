/*
 * Pairs a BigDecimal amount with a long bank id; the constructor fills both, and Gson maps them to
 * the JSON keys "amount" and "bankId".
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class WithdrawBean {

    @SerializedName("amount")
    private BigDecimal amount;
    @SerializedName("bankId")
    private long bankId;

    /**
     * Takes both values at once and does not check the amount for null or sign.
     */
    public WithdrawBean(BigDecimal amount,long bankId) {
        this.amount = amount;
        this.bankId = bankId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public long getBankId() {
        return bankId;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }
}

package com.s.xxsquare.base.http.bean.respone;

/**
 * Result of /mobile/pay/getAliPayStatus. tradeStatus is Alipay's: TRADE_SUCCESS or TRADE_FINISHED
 * when paid, WAIT_BUYER_PAY while still open.
 */
public class AliPayResultBean {
    private String tradeStatus;

    public String getTradeStatus() {
        return tradeStatus;
    }
}

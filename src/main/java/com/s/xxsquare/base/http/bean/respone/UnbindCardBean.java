package com.s.xxsquare.base.http.bean.respone;

/**
 * Body of /mobile/bank/unbound: the id of the bound card (BankCardBean.id) to remove.
 */
public class UnbindCardBean {
    private long bankId;

    public UnbindCardBean(long bankId) {
        this.bankId = bankId;
    }
}

/*
 * Holds a coin balance, a total and a page of records, each record modelled by the inner class
 * jilu. setList stores the list as given, while getMyList hands out a fresh ArrayList that is
 * never null. Callers that need a concrete, mutable list can use getMyList without touching the
 * stored one.
 */
package com.s.xxsquare.base.http.bean.respone;

import java.util.ArrayList;
import java.util.List;

public class PlatformCurrencyBean {

    private int coin;
    private int total;
    /**
     * This is null until setList is called. getList returns it as it is, so callers of getList
     * must check for null, unlike callers of getMyList.
     */
    private List<jilu> list;

    public int getCoin() {
        return coin;
    }

    public List<jilu> getList() {
        return list;
    }

    /**
     * Builds a new ArrayList and copies the stored element references into it in index order. A
     * null list gives an empty result, and adding or removing items on the result leaves the
     * stored list unchanged. The jilu objects themselves are shared, so edits to them show in both
     * lists. For example, a stored list of three records gives a new list holding those same three
     * records.
     */
    public ArrayList<jilu> getMyList(){
        ArrayList<jilu> mylist = new ArrayList<>();
        if(list != null) {
            for (int i = 0; i < list.size(); i++) {
                mylist.add(list.get(i));
            }
        }
        return mylist;
    }

    public int getTotal() {
        return total;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setList(List<jilu> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This is an inner class, not a static nested one, so every instance belongs to an enclosing
     * PlatformCurrencyBean. Outside that class it must be created as outer.new jilu().
     */
    public class jilu
    {
        private int amount;//变更数量
        private String amountStr;//变更数量字符串
        private String createDate;//创建日期
        private String headUrl;//对方头像地址
        private String name;//名字
        private int operationState;//操作状态
        private int operationType;//操作类型
        private String operationTypeStr;//操作类型字符串
        private String remarks;//备注
        private String toName;//对方名字
        private int toUserId;//对方的用户Id
        private int userId;


        public int getAmount() {
            return amount;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getName() {
            return name;
        }

        public int getOperationState() {
            return operationState;
        }

        public int getOperationType() {
            return operationType;
        }

        public String getOperationTypeStr() {
            return operationTypeStr;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getToName() {
            return toName;
        }

        public int getToUserId() {
            return toUserId;
        }

        public int getUserId() {
            return userId;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperationState(int operationState) {
            this.operationState = operationState;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public void setOperationTypeStr(String operationTypeStr) {
            this.operationTypeStr = operationTypeStr;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}

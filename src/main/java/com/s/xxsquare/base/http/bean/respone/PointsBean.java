/*
 * Holds several integer point amounts, plus a total and a page of records of the inner type jilu.
 * Fields are read and written only through plain accessors. getMyList is the one method that does
 * any work: it copies the stored list into a new ArrayList that is never null.
 */
package com.s.xxsquare.base.http.bean.respone;

import java.util.ArrayList;
import java.util.List;

public class PointsBean {

    /**
     * All amounts are ints with no checks, so each value is stored exactly as set, negatives
     * included.
     */
    private int integral;
    private int canWithdrawal;//可提现积分
    private int cumulativeWithdrawal;//累计提现
    private int incomeIntegral;//收支相关积分
    private int inviteIntegral;//邀请积分


    public int getInviteIntegral() {
        return inviteIntegral;
    }

    public void setInviteIntegral(int inviteIntegral) {
        this.inviteIntegral = inviteIntegral;
    }

    public int getCanWithdrawal() {
        return canWithdrawal;
    }

    public int getCumulativeWithdrawal() {
        return cumulativeWithdrawal;
    }

    public int getIncomeIntegral() {
        return incomeIntegral;
    }

    public int getIntegral() {
        return integral;
    }

    public void setCanWithdrawal(int canWithdrawal) {
        this.canWithdrawal = canWithdrawal;
    }

    public void setCumulativeWithdrawal(int cumulativeWithdrawal) {
        this.cumulativeWithdrawal = cumulativeWithdrawal;
    }

    public void setIncomeIntegral(int incomeIntegral) {
        this.incomeIntegral = incomeIntegral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * total and list are declared further down, after their accessors. Java allows a method to use
     * a field that is declared later in the class.
     */
    public int getTotal() {
        return total;
    }

    public List<jilu> getList() {
        return list;
    }

    public void setList(List<jilu> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * total is kept apart from the list's length, and nothing here keeps the two in step.
     */
    private int total;
    private List<jilu> list;

    /**
     * Copies each element reference, in index order, into a fresh ArrayList. A null list gives an
     * empty result, and adding or removing items on the result leaves the stored list untouched.
     * The jilu objects are shared between both lists. A stored list of five records returns a new
     * list holding those same five.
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

    /**
     * This is an inner, non-static class, so each record is tied to an enclosing PointsBean and
     * must be created through an instance of it. It is a separate type from
     * PlatformCurrencyBean.jilu even though their fields match.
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

/*
 * Collects the bank card, cardholder identity and SMS code values for binding a card as thirteen
 * String fields. There is no declared constructor, so the implicit no-argument one leaves every
 * field null. Callers fill the fields through the setters, one per field, before handing the
 * object on. Nothing checks formats or links fields together, so the card number, reserve phone
 * and SMS code are only as consistent as the caller makes them.
 */
package com.s.xxsquare.base.http.bean.request;

/**
 * 绑定银行卡
 */
public class CardBean {
    private String bankAccount;//银行卡
    private String bankCardImg;//银行卡大图
    private String bankName;//银行名称
    private String cardholder;//持卡人姓名
    private String idCardAddress;//身份证住址
    private String idCardBackUrl;//身份证反面地址
    /**
     * The ID card dates are kept as plain strings with no parsing, so their format is whatever the
     * caller supplies.
     */
    private String idCardEndDate;//身份证到期日期
    private String idCardFrontUrl;//身份证正面地址
    private String idCardNo;//身份证号
    private String idCardStartDate;//身份证开始日期
    private String reservePhone;//银行卡预留手机号
    private String smsCode;//短信验证码
    private String sonBankName;//开户行(支行名称)

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankCardImg() {
        return bankCardImg;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardholder() {
        return cardholder;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getIdCardEndDate() {
        return idCardEndDate;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardStartDate() {
        return idCardStartDate;
    }

    public String getReservePhone() {
        return reservePhone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getSonBankName() {
        return sonBankName;
    }

    /**
     * Each setter stores the value as given, including null or empty strings, and a later call
     * overwrites the earlier value.
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public void setIdCardEndDate(String idCardEndDate) {
        this.idCardEndDate = idCardEndDate;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardStartDate(String idCardStartDate) {
        this.idCardStartDate = idCardStartDate;
    }

    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSonBankName(String sonBankName) {
        this.sonBankName = sonBankName;
    }
}

/*
 * Bank card entry holding a bank name, an account string and a long id, which can pass between
 * Android components as a Parcelable.
 */
package com.s.xxsquare.base.http.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardBean implements Parcelable {


    private String bankName;
    private String bankAccountStr;
    private long id;

    /**
     * Reads the account string, then the bank name, then the id, the same order writeToParcel
     * writes; swapping either side would put the name into the account field and the reverse.
     */
    public BankCardBean(Parcel in) {
        bankAccountStr = in.readString();
        bankName = in.readString();
        id = in.readLong();
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountStr() {
        return bankAccountStr;
    }

    public void setBankAccountStr(String bankAccountStr) {
        this.bankAccountStr = bankAccountStr;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    /**
     * Lets Parcel rebuild BankCardBean instances and arrays through the Parcel constructor.
     */
    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel in) {
            return new BankCardBean(in);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(bankAccountStr);
        dest.writeString(bankName);
        dest.writeLong(id);

    }
}

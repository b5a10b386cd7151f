/*
 * Carries a wechat string and an unlock time string, and makes them Parcelable; both directions
 * handle wechat first, then wechatUnlockTimeStr.
 */
package com.s.xxsquare.base.http.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

public class UserWechatBean implements Parcelable {

    private String wechat;
    /**
     * The unlock time is kept as a string, with no parsing; it may be null and still round-trip
     * through the Parcel.
     */
    private String wechatUnlockTimeStr;

    public UserWechatBean() {}

    public UserWechatBean(Parcel in) {
        wechat = in.readString();
        wechatUnlockTimeStr = in.readString();
    }

    /**
     * Android rebuilds instances through this CREATOR; newArray only allocates, leaving every slot
     * null.
     */
    public static final Creator<UserWechatBean> CREATOR = new Creator<UserWechatBean>() {
        @Override
        public UserWechatBean createFromParcel(Parcel in) {
            return new UserWechatBean(in);
        }

        @Override
        public UserWechatBean[] newArray(int size) {
            return new UserWechatBean[size];
        }
    };

    public String getWechat() {
        return wechat;
    }

    public String getWechatUnlockTimeStr() {
        return wechatUnlockTimeStr;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechatUnlockTimeStr(String wechatUnlockTimeStr) {
        this.wechatUnlockTimeStr = wechatUnlockTimeStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wechat);
        dest.writeString(wechatUnlockTimeStr);
    }

    /**
     * Refills this instance in place, with the same read order as the constructor.
     */
    public void readFromParcel(Parcel dest) {
        wechat = dest.readString();
        wechatUnlockTimeStr = dest.readString();
    }
}

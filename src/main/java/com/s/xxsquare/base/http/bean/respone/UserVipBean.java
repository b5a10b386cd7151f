/*
 * Carries a user's VIP state, level, two unlock counts and an expiry string, and makes them
 * Parcelable so they can cross Android component boundaries. writeToParcel, the Parcel constructor
 * and readFromParcel all handle the five values in one order: vipState, vipLevel, unlockAlbumNum,
 * unlockImNum, expireDate.
 */
package com.s.xxsquare.base.http.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

public class UserVipBean implements Parcelable {

    private int vipState;
    private int vipLevel;
    private int unlockAlbumNum;
    private int unlockImNum;
    /**
     * Kept as a string, with no date parsing; it may be null, which Parcel.writeString and
     * readString carry through.
     */
    private String expireDate;

    public UserVipBean() {}

    /**
     * Reads must follow writeToParcel exactly; Parcels hold no names, so a field reordered or
     * added on one side shifts every later value.
     */
    public UserVipBean(Parcel in) {
        vipState = in.readInt();
        vipLevel = in.readInt();
        unlockAlbumNum = in.readInt();
        unlockImNum = in.readInt();
        expireDate = in.readString();
    }

    public static final Creator<UserVipBean> CREATOR = new Creator<UserVipBean>() {
        @Override
        public UserVipBean createFromParcel(Parcel in) {
            return new UserVipBean(in);
        }

        @Override
        public UserVipBean[] newArray(int size) {
            return new UserVipBean[size];
        }
    };

    public String getExpireDate() {
        return expireDate;
    }

    public int getUnlockAlbumNum() {
        return unlockAlbumNum;
    }

    public int getUnlockImNum() {
        return unlockImNum;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getVipState() {
        return vipState;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setUnlockAlbumNum(int unlockAlbumNum) {
        this.unlockAlbumNum = unlockAlbumNum;
    }

    public void setUnlockImNum(int unlockImNum) {
        this.unlockImNum = unlockImNum;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vipState);
        dest.writeInt(vipLevel);
        dest.writeInt(unlockAlbumNum);
        dest.writeInt(unlockImNum);
        dest.writeString(expireDate);
    }

    /**
     * Overwrites all five fields of an existing instance, in the same order as the constructor.
     */
    public void readFromParcel(Parcel dest) {
        vipState = dest.readInt();
        vipLevel = dest.readInt();
        unlockAlbumNum = dest.readInt();
        unlockImNum = dest.readInt();
        expireDate = dest.readString();
    }
}

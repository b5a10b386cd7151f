/*
 * Carries two int authentication states and makes them Parcelable, so they can travel in a Parcel
 * between Android components. writeToParcel, the Parcel constructor and readFromParcel all use the
 * same order: goddessState, then oneselfState.
 */
package com.s.xxsquare.base.http.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuthBean implements Parcelable {

    private int goddessState;

    private int oneselfState;

    public UserAuthBean() {}

    /**
     * Parcels hold no field names, so swapping these two reads without also changing writeToParcel
     * would silently exchange the values.
     */
    public UserAuthBean(Parcel in) {
        goddessState = in.readInt();
        oneselfState = in.readInt();
    }

    public static final Creator<UserAuthBean> CREATOR = new Creator<UserAuthBean>() {
        @Override
        public UserAuthBean createFromParcel(Parcel in) {
            return new UserAuthBean(in);
        }

        @Override
        public UserAuthBean[] newArray(int size) {
            return new UserAuthBean[size];
        }
    };

    public int getGoddessState() {
        return goddessState;
    }

    public int getOneselfState() {
        return oneselfState;
    }

    public void setGoddessState(int goddessState) {
        this.goddessState = goddessState;
    }

    public void setOneselfState(int oneselfState) {
        this.oneselfState = oneselfState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goddessState);
        dest.writeInt(oneselfState);
    }

    /**
     * Refills an existing instance in place, reading in the same order as the constructor.
     */
    public void readFromParcel(Parcel dest) {
        goddessState = dest.readInt();
        oneselfState = dest.readInt();
    }
}

/*
 * Light user reference with a head URL, an id and a name that can be parcelled between components.
 * Gson can build it with the no-arg constructor. writeToParcel and the Parcel constructor must go
 * through the three fields in the same string, long, string order.
 */
package com.s.xxsquare.base.http.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

public class CommendUserBean implements Parcelable {

    /**
     * userHeadUrl :
     * userId : 0
     * userName :
     */

    public CommendUserBean() {
    }

    private String userHeadUrl;
    private long userId;
    private String userName;

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor below; a null string is written as null and
        // reads back as null.
        dest.writeString(this.userHeadUrl);
        dest.writeLong(this.userId);
        dest.writeString(this.userName);
    }

    /**
     * Reads string, long, string in the order writeToParcel wrote them; changing either side alone
     * misreads the parcel.
     */
    public CommendUserBean(Parcel in) {
        this.userHeadUrl = in.readString();
        this.userId = in.readLong();
        this.userName = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild CommendUserBean instances from a
     * Parcel.
     */
    public static final Creator<CommendUserBean> CREATOR = new Creator<CommendUserBean>() {
        @Override
        public CommendUserBean createFromParcel(Parcel in) {
            return new CommendUserBean(in);
        }

        @Override
        public CommendUserBean[] newArray(int size) {
            return new CommendUserBean[size];
        }
    };
}

/*
 * One comment as received from the server, with its text, two date strings, author data, ids and a
 * count plus state code. It is Parcelable so it can travel between components. The ten fields go
 * through writeToParcel and the Parcel constructor in one fixed order of int, four strings, three
 * longs interleaved with strings, and a final int. No constructor without parameters is declared,
 * so the only way to build an instance in code is from a Parcel.
 */
package com.s.xxsquare.base.http.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentBean implements Parcelable {

    /**
     * commendNum : 0
     * comment :
     * createDate :
     * createDateStr :
     * dynamicId : 0
     * formUserName :
     * formUserUrl :
     * fromUid : 0
     * id : 0
     * icommendState : 0
     */

    private int commendNum;
    /**
     * Null-safe through parcelling: writeString(null) reads back as null.
     */
    private String comment;
    private String createDate;
    /**
     * Kept apart from createDate; both stay raw text and neither is derived from the other here.
     */
    private String createDateStr;
    /**
     * The id of the item this comment belongs to; it is a long, like fromUid and id, for 64-bit
     * values.
     */
    private long dynamicId;
    /**
     * Spelled formUserName rather than fromUserName, so the JSON key and any code using it must
     * use this exact spelling.
     */
    private String formUserName;
    private String formUserUrl;
    private long fromUid;
    private long id;
    /**
     * Int state code that defaults to 0; it is written last and read last in the parcel.
     */
    private int icommendState;

    /**
     * Must mirror writeToParcel field for field; for example, reading id before fromUid would swap
     * the two longs without any error.
     */
    public CommentBean(Parcel in) {
        this.commendNum = in.readInt();
        this.comment = in.readString();
        this.createDate = in.readString();
        this.createDateStr = in.readString();
        this.dynamicId = in.readLong();
        this.formUserName = in.readString();
        this.formUserUrl = in.readString();
        this.fromUid = in.readLong();
        this.id = in.readLong();
        this.icommendState = in.readInt();
    }

    /**
     * Android finds this static field by name to create CommentBean objects and arrays when
     * unparcelling.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    public int getCommendNum() {
        return commendNum;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public String getFormUserName() {
        return formUserName;
    }

    public String getFormUserUrl() {
        return formUserUrl;
    }

    public long getFromUid() {
        return fromUid;
    }

    public int getIcommendState() {
        return icommendState;
    }

    public long getId() {
        return id;
    }

    public void setCommendNum(int commendNum) {
        this.commendNum = commendNum;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setFormUserName(String formUserName) {
        this.formUserName = formUserName;
    }

    public void setFormUserUrl(String formUserUrl) {
        this.formUserUrl = formUserUrl;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public void setIcommendState(int icommendState) {
        this.icommendState = icommendState;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor; adding a field means adding it
        // at the same position in both.
        dest.writeInt(this.commendNum);
        dest.writeString(this.comment);
        dest.writeString(this.createDate);
        dest.writeString(this.createDateStr);
        dest.writeLong(this.dynamicId);
        dest.writeString(this.formUserName);
        dest.writeString(this.formUserUrl);
        dest.writeLong(this.fromUid);
        dest.writeLong(this.id);
        dest.writeInt(this.icommendState);
    }
}

/*
 * Holds one channel as decoded from a JSON response by Gson, together with its nested join
 * configuration, and lets it travel between Android components as a Parcelable. Gson fills the
 * fields through the @SerializedName keys. The Parcel constructor and writeToParcel must handle
 * the same fields in the same order, because a Parcel is read back strictly in sequence. The
 * nested ChannelConfigDTO is written as its own Parcelable inside the outer record, and it turns
 * any null Integer into 0 along the way.
 */
package com.s.xxsquare.base.http.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelBean implements Parcelable {

    /**
     * channelBigUrl :
     * channelConfig : {"authenticationJoin":0,"channelId":0,"coin":0,"payType":0,"sex":0,"vipJoin":0}
     * channelDescribe :
     * channelHeadUrl :
     * channelName :
     * channelSmallUrl :
     * id : 0
     * openState : 0
     * recommendUserUrls : [""]
     * sortNum : 0
     */

    @SerializedName("channelBigUrl")
    private String channelBigUrl;
    /**
     * Nested object; it stays null when the JSON has no channelConfig key, and writeParcelable and
     * readParcelable carry that null through a parcel.
     */
    @SerializedName("channelConfig")
    private ChannelConfigDTO channelConfig;
    @SerializedName("channelDescribe")
    private String channelDescribe;
    @SerializedName("channelHeadUrl")
    private String channelHeadUrl;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("channelSmallUrl")
    private String channelSmallUrl;
    /**
     * Kept as long so that identifiers beyond the int range decode without overflow; readLong and
     * writeLong keep all 64 bits.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("openState")
    private int openState;
    /**
     * Null when the key is missing; writeStringList and createStringArrayList keep null distinct
     * from an empty list.
     */
    @SerializedName("recommendUserUrls")
    private List<String> recommendUserUrls;
    @SerializedName("sortNum")
    private int sortNum;



    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two reads of the same
     * type would silently put values in the wrong fields, and a mismatched type would misread
     * every later field.
     */
    public ChannelBean(Parcel in) {
        this.channelBigUrl = in.readString();
        // The nested class's loader lets the Parcel find ChannelConfigDTO by the class name that
        // writeParcelable stored before the nested fields.
        this.channelConfig = in.readParcelable(ChannelConfigDTO.class.getClassLoader());
        this.channelDescribe = in.readString();
        this.channelHeadUrl = in.readString();
        this.channelName = in.readString();
        this.channelSmallUrl = in.readString();
        this.id = in.readLong();
        this.openState = in.readInt();
        this.recommendUserUrls = in.createStringArrayList();
        this.sortNum = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a ChannelBean,
     * including inside lists and bundles; renaming or removing it breaks unparcelling.
     */
    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel in) {
            return new ChannelBean(in);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };

    public String getChannelBigUrl() {
        return channelBigUrl;
    }

    public ChannelConfigDTO getChannelConfig() {
        return channelConfig;
    }

    public String getChannelDescribe() {
        return channelDescribe;
    }

    public String getChannelHeadUrl() {
        return channelHeadUrl;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelSmallUrl() {
        return channelSmallUrl;
    }

    public long getId() {
        return id;
    }

    public int getOpenState() {
        return openState;
    }

    public List<String> getRecommendUserUrls() {
        return recommendUserUrls;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setChannelBigUrl(String channelBigUrl) {
        this.channelBigUrl = channelBigUrl;
    }

    public void setChannelConfig(ChannelConfigDTO channelConfig) {
        this.channelConfig = channelConfig;
    }

    public void setChannelDescribe(String channelDescribe) {
        this.channelDescribe = channelDescribe;
    }

    public void setChannelHeadUrl(String channelHeadUrl) {
        this.channelHeadUrl = channelHeadUrl;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelSmallUrl(String channelSmallUrl) {
        this.channelSmallUrl = channelSmallUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setRecommendUserUrls(List<String> recommendUserUrls) {
        this.recommendUserUrls = recommendUserUrls;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelBigUrl);
        // Stores the nested object's class name and then its fields, so this slot takes a variable
        // number of bytes, and the read at the matching position must use readParcelable.
        dest.writeParcelable(this.channelConfig, flags);
        dest.writeString(this.channelDescribe);
        dest.writeString(this.channelHeadUrl);
        dest.writeString(this.channelName);
        dest.writeString(this.channelSmallUrl);
        dest.writeLong(this.id);
        dest.writeInt(this.openState);
        // Must stay between the openState and sortNum ints to match createStringArrayList in the
        // Parcel constructor.
        dest.writeStringList(this.recommendUserUrls);
        dest.writeInt(this.sortNum);
    }
    /**
     * Uses boxed Integer fields, so a key that is missing from the JSON stays null in memory. A
     * parcel round trip turns that null into 0. For example, a config with coin absent reads back
     * with coin equal to 0, not null.
     */
    public static class ChannelConfigDTO implements Parcelable {
        /**
         * authenticationJoin : 0
         * channelId : 0
         * coin : 0
         * payType : 0
         * sex : 0
         * vipJoin : 0
         */
        @SerializedName("authenticationJoin")
        private Integer authenticationJoin;
        @SerializedName("channelId")
        private Integer channelId;
        @SerializedName("coin")
        private Integer coin;
        @SerializedName("payType")
        private Integer payType;
        @SerializedName("sex")
        private Integer sex;
        @SerializedName("vipJoin")
        private Integer vipJoin;

        /**
         * Explicit no-arg constructor that Gson can use, since declaring the Parcel constructor
         * removes the implicit one.
         */
        public ChannelConfigDTO() {
        }

        /**
         * readInt always yields a value, so every field is non-null after unparcelling, whatever
         * it held before.
         */
        public ChannelConfigDTO(Parcel in) {
            this.authenticationJoin = in.readInt();
            this.channelId = in.readInt();
            this.coin = in.readInt();
            this.payType = in.readInt();
            this.sex = in.readInt();
            this.vipJoin = in.readInt();
        }

        public static final Creator<ChannelConfigDTO> CREATOR = new Creator<ChannelConfigDTO>() {
            @Override
            public ChannelConfigDTO createFromParcel(Parcel in) {
                return new ChannelConfigDTO(in);
            }

            @Override
            public ChannelConfigDTO[] newArray(int size) {
                return new ChannelConfigDTO[size];
            }
        };

        public Integer getAuthenticationJoin() {
            return authenticationJoin;
        }

        public Integer getChannelId() {
            return channelId;
        }

        public Integer getCoin() {
            return coin;
        }

        public Integer getPayType() {
            return payType;
        }

        public Integer getSex() {
            return sex;
        }

        public Integer getVipJoin() {
            return vipJoin;
        }

        public void setAuthenticationJoin(Integer authenticationJoin) {
            this.authenticationJoin = authenticationJoin;
        }

        public void setChannelId(Integer channelId) {
            this.channelId = channelId;
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
        }

        public void setPayType(Integer payType) {
            this.payType = payType;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public void setVipJoin(Integer vipJoin) {
            this.vipJoin = vipJoin;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each null is written as 0, because writeInt needs a primitive and unboxing a null
            // Integer would throw NullPointerException; the six fields must keep this order to
            // match the constructor.
            dest.writeInt(this.authenticationJoin == null ? 0 : this.authenticationJoin);
            dest.writeInt(this.channelId == null ? 0 : this.channelId);
            dest.writeInt(this.coin == null ? 0 : this.coin);
            dest.writeInt(this.payType == null ? 0 : this.payType);
            dest.writeInt(this.sex == null ? 0 : this.sex);
            dest.writeInt(this.vipJoin == null ? 0 : this.vipJoin);
        }
    }
}

/*
 * Holds a decoded VIP-info response. Gson fills the top-level fields, a list of VipPagesDTO
 * purchase options and a list of VipConfigListDTO key/name/value entries straight from JSON by
 * their annotated keys. Nothing is computed here: getters return the stored values and references,
 * and setters overwrite them, so any rules on the numbers live in callers. Fields whose keys are
 * missing stay at Java defaults, which is 0 for numbers and null for strings, lists and
 * BigDecimals.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * A plain mutable holder with no explicit constructor, so Gson creates it through the implicit
 * no-argument constructor and writes the fields reflectively; the setters are not needed for
 * decoding.
 */
public class VipInfoBean {

    /**
     * Kept as the raw string from the response; nothing here parses it, so any date-format
     * handling belongs to the caller.
     */
    @SerializedName("expireDate")
    private String expireDate;
    @SerializedName("headUrl")
    private String headUrl;
    /**
     * An int rather than a boolean, so Gson expects a JSON number for this key and leaves 0 when
     * the key is absent.
     */
    @SerializedName("isFirstRecharge")
    private int isFirstRecharge;
    @SerializedName("userId")
    private int userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("vipLevel")
    private int vipLevel;
    /**
     * Null, not empty, when the response omits the key, so iterate only after a null check.
     */
    @SerializedName("vipPages")
    private List<VipPagesDTO> vipPages;
    @SerializedName("vipState")
    private int vipState;
    /**
     * Also null when omitted; each entry is a flat triple of strings.
     */
    @SerializedName("vipConfigList")
    private List<VipConfigListDTO> vipConfigList;

    public String getExpireDate() {
        return expireDate;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getIsFirstRecharge() {
        return isFirstRecharge;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes to it are seen by every later
     * reader of this bean.
     */
    public List<VipPagesDTO> getVipPages() {
        return vipPages;
    }

    public int getVipState() {
        return vipState;
    }

    public List<VipConfigListDTO> getVipConfigList() {
        return vipConfigList;
    }

    public void setVipConfigList(List<VipConfigListDTO> vipConfigList) {
        this.vipConfigList = vipConfigList;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsFirstRecharge(int isFirstRecharge) {
        this.isFirstRecharge = isFirstRecharge;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipPages(List<VipPagesDTO> vipPages) {
        this.vipPages = vipPages;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    /**
     * One configuration entry; all three values stay strings, so any numeric or flag value must be
     * converted by whoever reads it.
     */
    public static class VipConfigListDTO {

        @SerializedName("configKey")
        private String configKey;
        @SerializedName("configName")
        private String configName;
        @SerializedName("configValue")
        private String configValue;

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigName() {
            return configName;
        }

        public String getConfigValue() {
            return configValue;
        }

        public void setConfigKey(String configKey) {
            this.configKey = configKey;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }
    }

    /**
     * One purchasable plan carrying several price variants side by side; this class does not
     * choose among them, so deciding which price applies is left to the caller.
     */
    public static class VipPagesDTO {

        private BigDecimal bottomPrice;
        /**
         * The start and end of the discount window arrive as plain strings, and nothing here
         * checks that the start comes before the end.
         */
        @SerializedName("discountEndDate")
        private String discountEndDate;
        /**
         * BigDecimal keeps the amount exactly as sent, so 19.90 stays 19.90 rather than becoming a
         * binary double; compare prices with compareTo, since equals also checks scale and treats
         * 19.9 and 19.90 as different.
         */
        @SerializedName("discountPrice")
        private BigDecimal discountPrice;
        @SerializedName("discountStartDate")
        private String discountStartDate;
        @SerializedName("firstRechargePrice")
        private BigDecimal firstRechargePrice;
        @SerializedName("iconColour")
        private String iconColour;
        @SerializedName("iconStr")
        private String iconStr;
        @SerializedName("id")
        private int id;
        @SerializedName("price")
        private BigDecimal price;
        /**
         * A long, so Gson needs a whole number here; it stays 0 when the key is absent.
         */
        @SerializedName("productDays")
        private long productDays;
        @SerializedName("productName")
        private String productName;
        @SerializedName("productSubtitle")
        private String productSubtitle;
        @SerializedName("recommendStatus")
        private int recommendStatus;
        @SerializedName("renewalsPrice")
        private BigDecimal renewalsPrice;

        public BigDecimal getBottomPrice() {
            return bottomPrice;
        }

        public String getDiscountEndDate() {
            return discountEndDate;
        }

        public BigDecimal getDiscountPrice() {
            return discountPrice;
        }

        public String getDiscountStartDate() {
            return discountStartDate;
        }

        public BigDecimal getFirstRechargePrice() {
            return firstRechargePrice;
        }

        public String getIconColour() {
            return iconColour;
        }

        public String getIconStr() {
            return iconStr;
        }

        public int getId() {
            return id;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public long getProductDays() {
            return productDays;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSubtitle() {
            return productSubtitle;
        }

        public int getRecommendStatus() {
            return recommendStatus;
        }

        public BigDecimal getRenewalsPrice() {
            return renewalsPrice;
        }

        public void setBottomPrice(BigDecimal bottomPrice) {
            this.bottomPrice = bottomPrice;
        }

        public void setDiscountEndDate(String discountEndDate) {
            this.discountEndDate = discountEndDate;
        }

        public void setDiscountPrice(BigDecimal discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDiscountStartDate(String discountStartDate) {
            this.discountStartDate = discountStartDate;
        }

        public void setFirstRechargePrice(BigDecimal firstRechargePrice) {
            this.firstRechargePrice = firstRechargePrice;
        }

        public void setIconColour(String iconColour) {
            this.iconColour = iconColour;
        }

        public void setIconStr(String iconStr) {
            this.iconStr = iconStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setProductDays(long productDays) {
            this.productDays = productDays;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSubtitle(String productSubtitle) {
            this.productSubtitle = productSubtitle;
        }

        public void setRecommendStatus(int recommendStatus) {
            this.recommendStatus = recommendStatus;
        }

        public void setRenewalsPrice(BigDecimal renewalsPrice) {
            this.renewalsPrice = renewalsPrice;
        }
    }


}

// Stand-in for a bean of the maker's WeChat library (com.s.libweixin, not in the sources).
package com.s.libweixin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay parameters the old pay API returns as the JSON text appData; the names are
 * WeChat's.
 */
public class WXPayData {
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    @SerializedName("package")
    public String packageX;
    public String sign;
}

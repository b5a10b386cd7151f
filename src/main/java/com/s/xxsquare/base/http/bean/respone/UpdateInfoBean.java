/*
 * Holds an app update description parsed from JSON, with each field pinned to its key by
 * @SerializedName and exposed through plain getters and setters. It implements Serializable, so it
 * can be written whole by Java serialization; every field is a String or a primitive, so no member
 * blocks that.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateInfoBean implements Serializable {

    @SerializedName("appName")
    private String appName;
    @SerializedName("versionName")
    private String versionName;
    @SerializedName("appPath")
    private String appPath;
    /**
     * A long, unlike the other numeric field, so version numbers beyond the int range still fit.
     */
    @SerializedName("clientVersion")
    private long clientVersion;
    @SerializedName("versionDesc")
    private String versionDesc;
    /**
     * Stored as the raw int from the response; any meaning of its values is decided by callers.
     */
    @SerializedName("constraint")
    private int constraint;
    @SerializedName("appPackage")
    private String appPackage;

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppPath() {
        return appPath;
    }

    public long getClientVersion() {
        return clientVersion;
    }

    public int getConstraint() {
        return constraint;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public void setClientVersion(long clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}

/*
 * Gson response model for one app configuration entry: channel, key and name as strings plus an
 * int value. Each @SerializedName matches its field name, so renaming a Java field leaves the JSON
 * key unchanged.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

public class AppFunctionBean {


    @SerializedName("configChannel")
    private String configChannel;
    @SerializedName("configKey")
    private String configKey;
    @SerializedName("configName")
    private String configName;
    /**
     * Parsed as int, so a JSON value that is not a whole number makes Gson parsing fail.
     */
    @SerializedName("configValue")
    private int configValue;


    public String getConfigChannel() {
        return configChannel;
    }

    public void setConfigChannel(String configChannel) {
        this.configChannel = configChannel;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public int getConfigValue() {
        return configValue;
    }

    public void setConfigValue(int configValue) {
        this.configValue = configValue;
    }


}

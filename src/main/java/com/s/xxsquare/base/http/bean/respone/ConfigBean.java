/*
 * Holds the list of dictionary items returned by the server and sorts the known ones into named
 * slots by their type code. Gson fills only data. initData scans that list and points each slot at
 * the matching item. getData runs initData on every call, but the slot getters do not, so the
 * slots stay null until getData or initData has run.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigBean {
    /**
     * Public and mutable static strings; initData does not read them and compares against its own
     * lowercase literals instead.
     */
    public static String USER_TYPE = "USER_TYPE";

    public static String OCCUPATION_TYPE = "OCCUPATION_TYPE";
    public static String HOBBY_TYPE = "HOBBY_TYPE";
    public static String HOPE_RELATION_SHIP_TYPE = "HOPE_RELATION_SHIP_TYPE";
    public static String HOPE_OBJECT_TYPE = "HOPE_OBJECT_TYPE";

    @SerializedName("data")
    private List<ConfigItem> data;

    /**
     * These five slots are derived, not decoded; each holds a reference to an element of data and
     * is null until initData finds a matching code.
     */
    private ConfigItem userSexConfig;
    private ConfigItem occupationConfig;
    private ConfigItem hobbyConfig;
    private ConfigItem hopeObject;
    private ConfigItem hopeRelationShip;

    /**
     * Rescans the list on every call, so slots follow the current data; an earlier match is not
     * cleared if a later setData removes it.
     */
    public List<ConfigItem> getData() {
        initData();
        return data;
    }

    public ConfigItem getHobbyConfig() {
        return hobbyConfig;
    }

    public ConfigItem getHopeObject() {
        return hopeObject;
    }

    public ConfigItem getHopeRelationShip() {
        return hopeRelationShip;
    }

    public ConfigItem getOccupationConfig() {
        return occupationConfig;
    }

    public ConfigItem getUserSexConfig() {
        return userSexConfig;
    }

    /**
     * Walks data in order and assigns each recognised typeCode to its slot, so a repeated code
     * keeps the last match. For example, two "hobby_type" items leave hobbyConfig on the second.
     * Unknown codes are ignored, a null or empty list changes nothing, and an item whose typeCode
     * is null makes equals throw NullPointerException. Returns this so that calls can be chained.
     */
    public ConfigBean  initData(){
        if (data != null && data.size() > 0){
            for (int  i= 0;i<data.size();i++){
                ConfigItem configItem = data.get(i);
                if (configItem.getTypeCode().equals("occupation_type")){//职业
                    occupationConfig = configItem;
                }else if (configItem.getTypeCode().equals("hobby_type")){//爱好
                    hobbyConfig = configItem;
                }else if (configItem.getTypeCode().equals("hope_object_type")){//希望认识的对象
                    hopeObject = configItem;
                }else if (configItem.getTypeCode().equals("hope_relationship_type")){//希望的关系
                    hopeRelationShip = configItem;
                }else if (configItem.getTypeCode().equals("user_sex")){//用户性别
                    userSexConfig = configItem;
                }
            }
        }

        return this;
    }

    /**
     * Replaces the list without rescanning, so the slots keep the old items until initData or
     * getData runs.
     */
    public void setData(List<ConfigItem> data) {
        this.data = data;
    }


}

/*
 * One dictionary entry decoded by Gson, holding an id, a display label, a stored value and the
 * type code of its group.
 */
package com.s.xxsquare.base.http.bean.respone;

public class ConfigDataBean {
    /**
     * dataId : 0
     * dataLabel :
     * dataValue :
     * typeCode :
     */
    private long dataId;
    /**
     * The label is the text for display, and dataValue is what is stored or sent; both come
     * straight from the server.
     */
    private String dataLabel;
    private String dataValue;
    /**
     * Repeats the code of the parent ConfigItem; nothing here checks that the two agree.
     */
    private String typeCode;

    public long getDataId() {
        return dataId;
    }

    public String getDataLabel() {
        return dataLabel;
    }

    public String getDataValue() {
        return dataValue;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public void setDataLabel(String dataLabel) {
        this.dataLabel = dataLabel;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}

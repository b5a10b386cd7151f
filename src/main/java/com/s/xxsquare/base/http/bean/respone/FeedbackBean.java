/*
 * Holds one label, value and type code triple parsed from a response, with field names matching
 * the JSON keys and no logic beyond getters and setters.
 */
package com.s.xxsquare.base.http.bean.respone;

public class FeedbackBean {

  private String dataLabel;
  private String dataValue;
  private String typeCode;

  public String getDataLabel() {
    return dataLabel;
  }

  public String getDataValue() {
    return dataValue;
  }

  public String getTypeCode() {
    return typeCode;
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

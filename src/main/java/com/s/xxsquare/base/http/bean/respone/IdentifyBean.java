/*
 * Holds faceProbability, blur and gender values from a response; BigDecimal keeps the decimal
 * numbers from the JSON exact instead of rounding them to double.
 */
package com.s.xxsquare.base.http.bean.respone;

import java.math.BigDecimal;

public class IdentifyBean {

    private BigDecimal faceProbability;
    private BigDecimal blur;
    private String gender;

    public BigDecimal getBlur() {
        return blur;
    }

    public BigDecimal getFaceProbability() {
        return faceProbability;
    }

    public String getGender() {
        return gender;
    }

    public void setBlur(BigDecimal blur) {
        this.blur = blur;
    }

    public void setFaceProbability(BigDecimal faceProbability) {
        this.faceProbability = faceProbability;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}

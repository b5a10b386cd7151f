/*
 * Carries a report on either a dynamic or a user, with the report content, a type code and image
 * URLs. The no-argument constructor plus the setters can fill both ids, while the five-argument
 * constructor fills exactly one of them.
 */
package com.s.xxsquare.base.http.bean.request;

import java.util.List;

public class ReportRequestBean {
    private long dynamicId;// 	[]否动态id
    private long reportUserId;// []否	用户ID
    private String reportContent;// 	[]否	举报内容
    /**
     * The type is stored as a String, so the numeric codes are passed as text, such as "6".
     */
    private String reportType;// 	[]是	举报类型：1-低俗色情；2-坑蒙拐骗；3-敏感信息；4-持刀凶器；5-特殊身份；6-其它原因
    private List<String> urls;// 	[]是list	举报图片

    public ReportRequestBean() {
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public String getReportContent() {
        return reportContent;
    }

    public String getReportType() {
        return reportType;
    }

    public long getReportUserId() {
        return reportUserId;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setReportUserId(long reportUserId) {
        this.reportUserId = reportUserId;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    /**
     * isDynamic decides where the single id argument goes. Passing 55 with true sets dynamicId to
     * 55 and leaves reportUserId at 0; with false, 55 goes into reportUserId and dynamicId stays
     * 0.
     */
    public ReportRequestBean(long dynamicId, String reportContent, String reportType, List<String> urls, boolean isDynamic) {
        if (isDynamic)this.dynamicId = dynamicId;
        else this.reportUserId = dynamicId;
        this.reportContent = reportContent;
        this.reportType = reportType;
        this.urls = urls;
    }
}

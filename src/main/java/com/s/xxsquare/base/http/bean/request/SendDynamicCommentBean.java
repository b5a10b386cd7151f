/*
 * Bundles a comment's text, its dynamic id and a serial number that identifies the comment. All
 * three are fixed by the constructor, and the class has no accessors.
 */
package com.s.xxsquare.base.http.bean.request;

public class SendDynamicCommentBean {
    private String comment;// 	[]是	评论内容
    private long dynamicId;// 	[]是	动态id
    private String serialNumber;// 	[]是	评论唯一编号

    public SendDynamicCommentBean(String comment, long dynamicId, String serialNumber) {
        this.comment = comment;
        this.dynamicId = dynamicId;
        this.serialNumber = serialNumber;
    }
}

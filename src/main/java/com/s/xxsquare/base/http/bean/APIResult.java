package com.s.xxsquare.base.http.bean;

/**
 * Response envelope of the Retrofit stack: code and msg from ErrorModel, plus data.
 */
public class APIResult<T> extends ErrorModel {

    public T data;

    public APIResult() {
    }

    public APIResult(int code, String msg) {
        super(code, msg);
    }

    public T getData() {
        return data;
    }
}

// Part of the NetEase IM SDK stand-in: the in-process services finish at once, so the callback gets the outcome as soon as it is set.
package com.netease.nimlib.sdk;

public class ResultFuture<T> implements AbortableFuture<T> {
    public static final int SUCCESS = 200;

    private final int code;
    private final T result;

    public ResultFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (code == SUCCESS) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }

    @Override
    public boolean abort() {
        return false;
    }
}

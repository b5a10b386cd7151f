// Stand-in for the maker's WeChat library (com.s.libweixin, not in the sources) over the WeChat SDK, which cannot be had here: sign-in, pay and share all report that WeChat is not installed.
package com.s.libweixin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libweixin.bean.EWXErrCode;

import app.weixin.WxLoginListener;
import app.weixin.WxPayListener;

/**
 * WeChat sign-in, pay and share. They need the WeChat app, and this build ships neither it nor
 * its SDK, so every call reports that WeChat is not installed: through the listener the caller
 * gave, or as a toast where there is none.
 */
public class WXModel {
    private static final String NOT_INSTALLED = "未安装微信";

    private static WXModel instance;
    private WxPayListener payListener;

    private WXModel() {
    }

    public static WXModel getInstance() {
        if (instance == null) {
            synchronized (WXModel.class) {
                if (instance == null) {
                    instance = new WXModel();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String appId, String appSecret) {
    }

    public void login(WxLoginListener listener) {
        listener.loginFailed(EWXErrCode.E_WX_NOT_INSTALLED, NOT_INSTALLED);
    }

    public void setPayListener(WxPayListener listener) {
        payListener = listener;
    }

    public void pay(Activity activity, String partnerId, String prepayId, String nonceStr,
                    String timeStamp, String packageValue, String sign) {
        if (payListener != null) {
            payListener.onPayFailed(NOT_INSTALLED);
        }
    }

    public void shareImage(Bitmap bitmap, int scene) {
        ToastUtils.showShort(NOT_INSTALLED);
    }

    public void shareWebpage(String url, int scene, Bitmap thumb, String title, String description) {
        ToastUtils.showShort(NOT_INSTALLED);
    }

    public void release() {
        payListener = null;
    }
}

/*
 * Wraps the Tencent QQ SDK in one shared object that handles QQ login and sharing to QQ chats or
 * Qzone. init must run first, because it stores the Activity and creates the Tencent client that
 * every later call uses. login stores the caller's listener and starts the SDK login. The host
 * Activity must pass its results to onActivityResult, which routes them to loginListener. A
 * completed login saves the token, fetches the user profile, and then hands that profile to
 * QqUnionidTask along with the same listener. The share methods build a Bundle for the chosen
 * target and post the SDK call to the UI thread.
 */
package com.s.libqq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.s.libqq.bean.EQQShareType;
import com.s.libqq.bean.QQLoginInfo;
import com.s.libqq.bean.QQUserInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.qq.QqLoginListener;
import app.qq.login.QqUnionidTask;

import java.util.ArrayList;

public class QQModel {

    /**
     * Stays null until a login completes; fetchUserInfo treats null here as a failed login.
     */
    public QQLoginInfo loginInfo;
    /**
     * Both tencent and activity stay null until init runs, so login and the share methods depend
     * on init having been called.
     */
    private Tencent tencent;
    private Activity activity;
    /**
     * Replaced on every login call; every login and profile outcome is reported through it.
     */
    private QqLoginListener callback;
    private static QQModel instance;
    private String appId;

    private QQModel() {

    }

    public QQLoginInfo getLoginInfo() {
        return loginInfo;
    }

    /**
     * Receives the result of tencent.login, including results forwarded by onActivityResult.
     * Setting the openid and token on the client lets the UserInfo request in fetchUserInfo use
     * that session.
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // The SDK response is turned into text with String.valueOf, and Gson maps its openid,
            // access_token and expires_in keys onto QQLoginInfo.
            loginInfo = new Gson().fromJson(String.valueOf(response), QQLoginInfo.class);
            tencent.setOpenId(loginInfo.openid);
            tencent.setAccessToken(loginInfo.access_token, loginInfo.expires_in);
            fetchUserInfo(activity);
        }

        @Override
        public void onError(UiError uiError) {
            String msg = "uiError:" + uiError.errorDetail;
            callback.loginFailed(uiError.errorDetail);
        }

        @Override
        public void onCancel() {
            callback.loginFailed("onCancel");
        }
    };

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static QQModel getInstance() {
        if (instance == null) {
            synchronized (QQModel.class) {
                if (instance == null) {
                    instance = new QQModel();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the profile request from the token stored on the client by loginListener, so it only
     * works after a completed login.
     */
    private void fetchUserInfo(Context context) {
        UserInfo userInfo = new UserInfo(context, tencent.getQQToken());
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                QQUserInfo info = new Gson().fromJson(String.valueOf(response), QQUserInfo.class);
                // Either a profile that failed to parse or a missing login ends the flow with
                // loginFailed, and no task is started.
                if (info == null || getLoginInfo() == null) {
                    callback.loginFailed("\u767b\u5f55\u5931\u8d25");
                    return;
                }
                // The network is checked before the task starts; when offline, the flow ends
                // through loginFailed.
                if (!NetworkUtils.isConnected()) {
                    callback.loginFailed("\u65e0\u6cd5\u8fde\u63a5\u5230\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8fde\u63a5");
                    return;
                }
                // The task receives only the profile and the listener, so the login token is
                // copied onto the profile here.
                info.access_token = loginInfo.access_token;
                new QqUnionidTask(info, callback).execute();
            }

            @Override
            public void onError(UiError uiError) {
                callback.loginFailed(uiError.errorMessage);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The Tencent client is given the application context, while the Activity itself is kept for
     * the login and share calls.
     */
    public void init(Activity activity, String qqAppId) {
        this.activity = activity;
        appId = qqAppId;
        tencent = Tencent.createInstance(appId, activity.getApplicationContext());
    }

    public void login(QqLoginListener loginLis) {
        callback = loginLis;
        // Requests the "all" scope and reports through loginListener.
        tencent.login(activity, "all", loginListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only login results are forwarded; share results never reach a listener through this
        // method.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    /**
     * A shareType equal to E_SHARE_SESSION's value goes to a QQ chat with one local image path.
     * Any other value goes to Qzone with a one-element list holding the same path.
     */
    public void shareImage(String shareImageUrl, int shareType) {
        final Bundle bundle = new Bundle();
        if (shareType == EQQShareType.E_SHARE_SESSION.getValue()) {
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            // 分享的图片URL
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, shareImageUrl);
        } else {
            bundle.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(shareImageUrl);
            bundle.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageUrls);
        }
        // The bundle is built on the caller's thread, but the SDK call is posted to the UI thread,
        // so this method can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareType == EQQShareType.E_SHARE_SESSION.getValue()) {
                    tencent.shareToQQ(activity, bundle, noopListener);
                } else {
                    tencent.shareToQzone(activity, bundle, noopListener);
                }
            }
        });
    }

    /**
     * Uses the same routing by shareType as shareImage. A QQ chat gets the image URL as a single
     * string, while Qzone gets it as a one-element list.
     */
    public void shareLink(String title, String description, String webLink, String shareImageUrl, int shareType) {
        final Bundle bundle = new Bundle();
        if (shareType == EQQShareType.E_SHARE_SESSION.getValue()) {
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            // 分享的内容标题
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            // 分享的消息摘要
            bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY,
                    description);
            // 跳转链接
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, webLink);
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareImageUrl);
            bundle.putString(QQShare.SHARE_TO_QQ_EXT_INT, "");
        } else {
            bundle.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            bundle.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);//	分享的标题。
            bundle.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, description);//分享的摘要。
            bundle.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, webLink);//	需要跳转的链接。URL字符串
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(shareImageUrl);
            bundle.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareType == EQQShareType.E_SHARE_SESSION.getValue()) {
                    tencent.shareToQQ(activity, bundle, noopListener);
                } else {
                    tencent.shareToQzone(activity, bundle, noopListener);
                }
            }
        });
    }

    /**
     * Every share callback is ignored, so callers get no success, error or cancel result from
     * either share method.
     */
    private IUiListener noopListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    };

    public void release() {

    }

}

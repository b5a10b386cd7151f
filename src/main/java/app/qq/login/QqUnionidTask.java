/*
 * Background task that completes a login by sending a GET to meUrl with the user's access token
 * and unionid=1. It strips the wrapper from the reply, parses the JSON with Gson, copies unionid,
 * openid and client_id into the same QQUserInfo, and reports through QqLoginListener. Each failure
 * (empty reply, missing unionid, any exception) calls loginFailed with an empty message. The
 * callbacks run inside doInBackground, on the worker thread.
 */
package app.qq.login;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.s.libqq.bean.QQUnionidInfo;
import com.s.libqq.bean.QQUserInfo;

import app.qq.QqLoginListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 用access_token获取unionid、openid和client_id，并回调登录结果
 */
public class QqUnionidTask extends AsyncTask<String, String, String> {

    private QQUserInfo userInfo;
    public String meUrl = "https://graph.qq.com/oauth2.0/me?";
    private QqLoginListener listener;

    public QqUnionidTask(QQUserInfo userInfo, QqLoginListener listener) {
        this.userInfo = userInfo;
        this.listener = listener;
    }

    @Override
    public String doInBackground(String... params) {
        try {
            String unionidJson = httpGet(meUrl + "access_token=" + userInfo.access_token + "&unionid=1", listener);
            if (!TextUtils.isEmpty(unionidJson)) {
                // This keeps the text between the first '(' and the last ')', so 'callback( {...}
                // );' yields ' {...} '. With no ')', lastIndexOf gives -1 and substring throws,
                // and the catch turns that into loginFailed.
                String json = unionidJson.substring(unionidJson.indexOf("(") + 1, unionidJson.lastIndexOf(")"));
                String logText = "unionidJson:" + json;
                QQUnionidInfo qqUnionidInfo = new Gson().fromJson(json, QQUnionidInfo.class);
                // A parsed reply without a unionid counts as a failure even when it holds an
                // openid.
                if (qqUnionidInfo != null && !TextUtils.isEmpty(qqUnionidInfo.unionid)) {
                    userInfo.unionid = qqUnionidInfo.unionid; //得到unionid
                    userInfo.openid = qqUnionidInfo.openid; //得到openid
                    userInfo.client_id = qqUnionidInfo.client_id; //得到client_id
                    listener.loginSuccess(userInfo);
                } else {
                    listener.loginFailed("");
                }
            } else {
                listener.loginFailed("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.loginFailed("");
        }
        // The return value is always empty; results reach the caller only through the listener.
        return "";
    }

    /**
     * Returns the whole body with line breaks dropped for status 200, and an empty string for any
     * other status or on an exception; only the connect timeout is set.
     */
    public static String httpGet(String url, QqLoginListener listener) {
        InputStream in = null;
        String result = "";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(3000);
            c.setRequestMethod("GET");
            c.setRequestProperty("Charset", "UTF-8");
            c.setDoInput(true);
            int code = c.getResponseCode();
            if (code == 200) {
                in = c.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                result = sb.toString();
            } else {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}

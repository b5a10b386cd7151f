/*
 * Checks each HTTP result before the normal callback gets it. The object is turned back into JSON
 * with Gson. If that text carries code 40118, the result is not passed on: its message is read out
 * and posted on the default EventBus inside a StringHolder.
 */
package app.util;

import android.content.Context;

import com.google.gson.Gson;
import com.s.libnet.ActivityHttpHelper;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.ErrorModel;

import org.greenrobot.eventbus.EventBus;

import app.common.StringHolder;
import app.net.DataFetcher;
import com.google.gson.reflect.TypeToken;

/**
 * 响应中带有 code 40118 时不走正常回调，而是通过 EventBus 发出其中的错误信息
 */
public class LoginExpiredHttpHelper<T> extends ActivityHttpHelper<T> {


    public LoginExpiredHttpHelper(Context context, TypeToken<T> typeToken) {
        super(context, typeToken);
    }

    public LoginExpiredHttpHelper(Context context, DataFetcher dataFetcher) {
        super(context, dataFetcher);
    }

    @Override
    public void onResult(T t) {
        Gson gson = new Gson();
        String response = gson.toJson(t);
        // This is a plain substring test, so it matches only the compact form Gson writes by
        // default, with no space after the colon.
        if (response.contains("\"code\":40118")) {
            Exception e = new Exception(response);
            handleTokenExpired(e);
        } else {
            super.onResult(t);
        }

    }

    public void handleTokenExpired(Exception e) {
        if (e.getMessage() != null && e.getMessage().contains("\"code\":40118")) {

            Gson gson = new Gson();
            ErrorModel errInfo = gson.fromJson(e.getMessage(), APIResult.class);
            EventBus.getDefault().post(new StringHolder(errInfo.getMessage()));

        }
    }

}

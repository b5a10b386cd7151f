package com.s.libnet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.DataFetcher;
import app.net.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * One request helper per endpoint: sends over OkHttp, parses the body with the TypeToken (or the
 * DataFetcher) off the main thread, and hands the result to the single callback on the main
 * thread. Any body that parses is a success, whatever its code.
 */
public class ActivityHttpHelper<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final TypeToken<T> typeToken;
    private final DataFetcher<T> dataFetcher;
    private ResultCallback<T> callback;
    private long delayTime;
    private Call call;
    private Runnable pending;

    public ActivityHttpHelper(Context context, TypeToken<T> typeToken) {
        this.typeToken = typeToken;
        this.dataFetcher = null;
    }

    public ActivityHttpHelper(Context context, DataFetcher<T> dataFetcher) {
        this.typeToken = null;
        this.dataFetcher = dataFetcher;
    }

    /**
     * Replaces the callback; replies still in flight go to the new one.
     */
    public void setCallback(ResultCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Delay before each later request is sent, in milliseconds.
     */
    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Every caller passes 0, the one mode this helper has: queued off the main thread, delivered
     * on it.
     */
    public void setRequestMode(int mode) {
    }

    /**
     * An empty parameter map for requests without parameters.
     */
    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    /**
     * POST of a JSON body, without extra headers.
     */
    public void request(String url, String json, int timeout) {
        postWithHeaders(url, json, null, timeout);
    }

    public void postWithHeaders(String url, String json, Map<String, String> headers, int timeout) {
        send(newRequest(url, headers).post(RequestBody.create(JSON, json)), timeout);
    }

    /**
     * POST of the parameters as a JSON object.
     */
    public void postWithHeaders(String url, Map<String, String> params, Map<String, String> headers, int timeout) {
        postWithHeaders(url, new JSONObject(params).toString(), headers, timeout);
    }

    public void postMultipart(String url, RequestBody body, Map<String, String> headers, int timeout) {
        send(newRequest(url, headers).post(body), timeout);
    }

    /**
     * GET with the parameters added to the query of the url.
     */
    public void get(String url, Map<String, String> params, int timeout, Map<String, String> headers) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            httpUrl.addQueryParameter(param.getKey(), param.getValue());
        }
        send(newRequest(httpUrl.build().toString(), headers).get(), timeout);
    }

    /**
     * Called on the main thread with each parsed reply.
     */
    public void onResult(T t) {
        if (callback != null) {
            callback.uiDataSuccess(t);
        }
    }

    /**
     * Drops the callback and cancels the request still waiting or in flight.
     */
    public void release() {
        callback = null;
        if (pending != null) {
            MAIN.removeCallbacks(pending);
            pending = null;
        }
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    private Request.Builder newRequest(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }

    private void send(Request.Builder request, int timeout) {
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        final Call newCall = client.newCall(request.build());
        call = newCall;
        if (delayTime > 0) {
            pending = new Runnable() {
                @Override
                public void run() {
                    pending = null;
                    newCall.enqueue(reply);
                }
            };
            MAIN.postDelayed(pending, delayTime);
        } else {
            newCall.enqueue(reply);
        }
    }

    private final Callback reply = new Callback() {
        @Override
        public void onFailure(Call call, final IOException e) {
            if (call.isCanceled()) {
                return;
            }
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.uiDataError(e);
                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) {
            T result;
            try {
                result = parse(response.body().string());
                if (result == null) {
                    throw new IOException("empty response from " + call.request().url());
                }
            } catch (Exception e) {
                onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e.getMessage(), e));
                return;
            } finally {
                response.close();
            }
            final T t = result;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onResult(t);
                }
            });
        }
    };

    @SuppressWarnings("unchecked")
    private T parse(String body) {
        if (dataFetcher != null) {
            return dataFetcher.getData(body);
        }
        if (typeToken.getType() == String.class) {
            return (T) body;
        }
        return new Gson().fromJson(body, typeToken.getType());
    }
}

package com.s.xxsquare.base.http;

import com.blankj.utilcode.util.SPUtils;
import com.s.xxsquare.utils.HttpConstants3;

import app.net.http.HeaderInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit of the ApiService stack: OkHttp with the HeaderInterceptor, the error
 * handling call adapter and Gson, on the HttpConstants3 host.
 */
public class Network {
    private static Network instance;
    private final Retrofit retrofit;

    private Network() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(null))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants3.getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * The login token kept by AppsFragment ("Bearer" + accessToken), empty when logged out.
     */
    public String getToken() {
        return SPUtils.getInstance("login").getString("token");
    }
}

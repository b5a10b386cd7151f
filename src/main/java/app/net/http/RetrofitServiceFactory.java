/*
 * Builds ApiService implementations from the Retrofit instance that the Network singleton holds.
 * Each createService call asks Retrofit to create a proxy.
 */
package app.net.http;

import com.s.xxsquare.base.http.Network;

import retrofit2.Retrofit;

public class RetrofitServiceFactory {

    /**
     * retrofit.
     * 得到ApiService对象
     *
     * @return ApiService
     */
    public static ApiService createService() {
        return createRetrofit().create(ApiService.class);
    }

    private static Retrofit createRetrofit() {
        return Network.getInstance().getRetrofit();
    }
}

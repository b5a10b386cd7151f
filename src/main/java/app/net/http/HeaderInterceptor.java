/*
 * Intercepts every outgoing OkHttp request and rebuilds it with extra headers. It first copies the
 * preset headers, then adds the session token when one is set and any access and refresh tokens
 * stored in SPUtils. Last come nonce, appid, timestamp and sign headers derived from a fresh
 * random number and the current time. The preset Headers.Builder is the only instance state and is
 * shared by every request that passes through. setHeadersBuilder swaps it, which affects later
 * requests only.
 */
package app.net.http;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.s.xxsquare.base.http.Network;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SPUtils;

import app.util.Sha1Utils;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private Headers.Builder headersBuilder = null;

    public void setHeadersBuilder(Headers.Builder headersBuilder) {
        this.headersBuilder = headersBuilder;
    }

    public HeaderInterceptor(Headers.Builder builder){
        this.headersBuilder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Headers customHeaders = null;
        // A missing builder is replaced once and kept, so later requests reuse the same empty set.
        if (headersBuilder == null) {
            headersBuilder = new Headers.Builder();
        }
        customHeaders = headersBuilder.build();
        //添加固定头部
        Request.Builder builder = originalRequest.newBuilder();
        //已有的，全部加进去
        for (String header : customHeaders.names()) {
            // names() yields each distinct name once and get() returns its last value, so a preset
            // name with several values contributes only its last one. addHeader appends, so a name
            // already on the original request is sent twice.
            builder.addHeader(header,customHeaders.get(header));
        }
        boolean isLogin = !TextUtils.isEmpty(Network.getInstance().getToken());

        if(isLogin){
            // The raw token is sent as-is under both names, with no Bearer prefix.
            builder.addHeader("authorization",Network.getInstance().getToken());
            builder.addHeader("token",Network.getInstance().getToken());
        }
        // The values are read again on each request, so tokens saved to SPUtils apply to the next
        // call without rebuilding the client.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(ApiConstants.HEADER_ACCESS_TOKEN))) {
            builder.addHeader("accessToken", SPUtils.getInstance().getString(ApiConstants.HEADER_ACCESS_TOKEN));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(ApiConstants.HEADER_REFRESH_TOKEN))) {
            builder.addHeader("refreshToken", SPUtils.getInstance().getString(ApiConstants.HEADER_REFRESH_TOKEN));
        }
        try {
                //生成随机数
                Random random = new SecureRandom();
                // Yields 0 to 999998, sent as a decimal string without padding, for example 42
                // becomes "42".
                int n = random.nextInt(999999);
                //获取当前时间戳(ms)
                long timestamp = System.currentTimeMillis();
                // The sign is computed before any signing header is added, so if sha1Concat
                // throws, none of the four signing headers are sent. The strings hashed are
                // exactly those placed in the nonce and timestamp headers.
                String sign = Sha1Utils.sha1Concat(app.net.http.ApiConstants.SIGN_APP_KEY, n +"", timestamp+"");
                //nonce:随机数
                builder.addHeader("nonce", n + "");
                //appid
                builder.addHeader("appid", app.net.http.ApiConstants.SIGN_APP_KEY);
                //时间戳,毫秒级
                builder.addHeader("timestamp", timestamp + "");
                //签名
                builder.addHeader("sign", sign + "");
        } catch (Exception ex) {
            // 签名失败时仍继续请求
        }

        // Only the rebuilt copy is sent; the original request object is not changed.
        return chain.proceed(builder.build());
    }

    private String encode(String appId, String secretKey, String randomStr) {
        return encodeReversed(appId, secretKey, randomStr);
    }

    /**
     * 编码后翻转
     */
    @SuppressLint("NewApi")
    public static String encodeReversed(String appId, String secretKey, String randomStr) {
        secretKey.length();
        String reversed = "";
        try {
            StringBuilder builder = new StringBuilder(EncodeUtils.base64Encode2String("".getBytes()));
            reversed = builder.reverse().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return reversed;
    }

    /**
     * Argument order matters: randomStr is the message and date is the key. Any failure yields an
     * empty string after printing the stack trace.
     */
    private String safeHmacSha1(String randomStr,String date){
        String hamcsha1 = "";
        try {
            hamcsha1 = hmacSha1(randomStr, date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hamcsha1;
    }

    /**
     * Signs the UTF-8 bytes of value with a key made from the UTF-8 bytes of key, then
     * Base64-encodes the 20-byte digest.
     */
    public static String hmacSha1(String value, String key) throws Exception {
        // Get an hmac_sha1 key from the raw key bytes
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(app.net.http.ApiConstants.CHARSET_UTF8), app.net.http.ApiConstants.ALGORITHM_HMAC_SHA1);
        // Get an hmac_sha1 Mac instance and initialize with the signing key
        Mac mac = Mac.getInstance(app.net.http.ApiConstants.ALGORITHM_HMAC_SHA1);
        // An empty key makes the SecretKeySpec constructor above throw IllegalArgumentException.
        // All exceptions propagate to the caller.
        mac.init(signingKey);
        // Compute the hmac on input data bytes
        byte[] rawHmac = mac.doFinal(value.getBytes(app.net.http.ApiConstants.CHARSET_UTF8));
        // Encode the raw bytes
        return EncodeUtils.base64Encode2String(rawHmac);

    }

    private String defaultToken() {
        return "";
    }

    private String defaultSecret() {
        return "";
    }

    private String getDeviceId() {
        return DeviceUtils.getUniqueDeviceId();
    }

    private String newRandomToken() {
        // Six characters from the 36-symbol alphabet, drawn with SecureRandom.
        return RandomStrings.randomAlphaNumeric(6);
    }
}

/*
 * Holds string constants for the HTTP layer: header names, the platform value, the HMAC-SHA1
 * algorithm and charset names, stored token keys and the alphabet for random strings.
 */
package app.net.http;

public class ApiConstants {
    public static final String HEADER_AUTHORIZATION = "authorization";


    public static final String HEADER_TOKEN = "token";
    public static final String HEADER_PLATFORM = "platform";
    public static final String PLATFORM_ANDROID = "ANDROID";
    public static final String HEADER_DATE = "date";
    public static final String HEADER_DEVICE_ID = "device-id";
    public static final String HEADER_VERSION = "version";
    public static final String HEADER_NONCE = "signature-nonce";
    public static final String HEADER_SIGNATURE = "signature";
    public static final String ALGORITHM_HMAC_SHA1 = "HmacSHA1";
    public static final String CHARSET_UTF8 = "UTF-8";
    /**
     * HeaderInterceptor uses these two as the SPUtils keys it reads and as the header names it
     * sends.
     */
    public static final String HEADER_ACCESS_TOKEN = "accessToken";
    public static final String HEADER_REFRESH_TOKEN = "refreshToken";

    public static final String AUTH_BEARER_PREFIX = "Bearer";


    /**
     * 26 lowercase letters followed by 10 digits, so valid indexes are 0 to 35.
     */
    public static final String ALPHANUMERIC_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    //签名计算
    public static final String SIGN_APP_KEY = "YOUR_SIGN_APP_KEY";
}

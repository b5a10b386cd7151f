package app.util;

import com.s.libnet.bean.BaseRequestsInfo;

/**
 * Request signature: lowercase hex SHA-1 of appKey, nonce and timestamp joined in that order.
 */
public class Sha1Utils {

    public static String sha1Concat(String appKey, String nonce, String timestamp) {
        return BaseRequestsInfo.encryptToSHA(appKey + nonce + timestamp);
    }
}

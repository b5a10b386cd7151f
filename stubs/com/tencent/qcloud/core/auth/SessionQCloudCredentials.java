// Stand-in for the Tencent Cloud SDK temporary session credentials; the stand-in COS store signs nothing, so they are not kept.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
    }
}

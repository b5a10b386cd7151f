// Stand-in for the Tencent Cloud SDK expiring credentials.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}

// Stand-in for the Tencent Cloud SDK client-side error.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
}

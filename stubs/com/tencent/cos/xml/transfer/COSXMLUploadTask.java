// Stand-in for the Tencent COS upload task: stores the file through the stand-in CosXmlService.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;

public class COSXMLUploadTask extends COSXMLTask {
    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlService service;
    private final String bucket;
    private final String key;
    private final String srcPath;

    COSXMLUploadTask(CosXmlService service, String bucket, String key, String srcPath) {
        this.service = service;
        this.bucket = bucket;
        this.key = key;
        this.srcPath = srcPath;
    }

    /**
     * Runs on the main looper after the caller's current work, so the listeners it sets after
     * upload() returns are in place; they are called there too.
     */
    void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            try {
                result.accessUrl = service.putObject(bucket, key, srcPath);
            } catch (IOException e) {
                if (stateListener != null) {
                    stateListener.onStateChanged(TransferState.FAILED);
                }
                if (resultListener != null) {
                    resultListener.onFail(null, new CosXmlClientException(e.toString()), null);
                }
                return;
            }
            long length = new File(srcPath).length();
            if (progressListener != null) {
                progressListener.onProgress(length, length);
            }
            if (stateListener != null) {
                stateListener.onStateChanged(TransferState.COMPLETED);
            }
            if (resultListener != null) {
                resultListener.onSuccess(null, result);
            }
        });
    }
}

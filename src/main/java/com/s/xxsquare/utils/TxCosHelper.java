/*
 * Uploads local files to a Tencent COS bucket using temporary credentials supplied at
 * construction, then makes each uploaded object public-read. The COS service and transfer manager
 * are created lazily on the first upload and reused afterwards, and the ACL call relies on that
 * service existing, so an upload must come before it. The two public upload methods differ only in
 * how they choose the object key: a random name under the token's prefix, or a "small/" variant of
 * an existing URL after compressing the image. Progress, success and failure all reach the caller
 * through Callback.
 */
package com.s.xxsquare.utils;

import android.content.Context;

import app.util.ImageUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectACLRequest;
import com.tencent.cos.xml.model.object.PutObjectACLResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.util.UUID;

public class TxCosHelper {

    private CosXmlService cosXmlService;
    /**
     * Only the constructor sets this, so every credential and the bucket, region and key prefix
     * used by this helper come from one token.
     */
    private HttpConstants.ResponeGetCosTokenInfo.ResponseObj tokenInfo;
    private TransferManager transferManager;
    private Context context;

    public TxCosHelper(Context context,HttpConstants.ResponeGetCosTokenInfo.ResponseObj tokenInfo){
        this.context = context;
        this.tokenInfo = tokenInfo;
    }

    public static HttpConstants.ResponeGetCosTokenInfo.ResponseObj getTokenInfo(TxCosHelper helper) {
        return helper.tokenInfo;
    }

    // 上传回调
    public interface Callback {

        void onSuccess(String accessUrl);

        void onFailure(String errmsg);

        void onProgress(long progress, long total);
    }

    /**
     * The success callback fires only after both the upload and the public-read ACL request
     * succeed; a failure in either step goes to onFailure with the exception message.
     */
    private void uploadFile(final String localPath, final String cosPath, final Callback callback){
        if (cosXmlService == null || transferManager == null){
            // Credentials are built from tokenInfo whenever the SDK asks for new ones, using the
            // token's start and expiry times.
            BasicLifecycleCredentialProvider cosCredentialProvider = new BasicLifecycleCredentialProvider() {
                @Override
                public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
                    return new SessionQCloudCredentials(tokenInfo.tmpSecretId,tokenInfo.tmpSecretKey
                            ,tokenInfo.token,Long.valueOf(tokenInfo.startTime),Long.valueOf(tokenInfo.expiredTime));
                }
            };

            //region 存储桶所在地域简称，例如广州地区是 ap-guangzhou
            String region = tokenInfo.region;


            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion(region)
                    .isHttps(true)
                    .builder();


            cosXmlService = new CosXmlService(context,serviceConfig,cosCredentialProvider);
            TransferConfig transferConfig = new TransferConfig.Builder().build();
            transferManager = new TransferManager(cosXmlService, transferConfig);
        }

        String bucket = tokenInfo.bucketName;
        String key = cosPath;

        String srcPath = new File(localPath).toString();

        //上传文件

        COSXMLTask cosxmlTask = transferManager.upload(bucket, key, srcPath, null);

        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long total) {
                callback.onProgress(progress,total);
            }
        });

       // On failure the client-side exception is reported when present; otherwise the service
       // exception is.
       cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;

                //上传后申请公共读权限
                applyPublicAcl(TxCosHelper.this,result.accessUrl,bucket,key,callback);

            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    callback.onFailure(clientException.getMessage());
                } else {
                    serviceException.printStackTrace();
                    callback.onFailure(serviceException.getMessage());
                }
            }
        });
        cosxmlTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
            }
        });

    }

    public static void applyPublicAcl(final TxCosHelper txCosHelper, final String url, String bucket, String key, final Callback callback){
        txCosHelper.applyPublicReadAcl(url, bucket,key, callback);

    }


    /**
     * Uses cosXmlService directly, so it requires uploadFile to have initialized the service on
     * this helper.
     */
    private void applyPublicReadAcl(final String url, String bucket, String key, final Callback callback) {

        PutObjectACLRequest request = new PutObjectACLRequest(bucket, key);
        request.setXCOSACL("public-read");

        cosXmlService.putObjectACLAsync(request, new CosXmlResultListener() {
            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    callback.onFailure(clientException.getMessage());
                } else {
                    serviceException.printStackTrace();
                    callback.onFailure(serviceException.getMessage());
                }
            }

            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                final PutObjectACLResult result = (PutObjectACLResult) cosXmlResult;
                callback.onSuccess(url);
            }
        });
    }



    /**
     * The extension starts at the first dot of the file name, so "/sd/a.b.jpg" yields ".b.jpg" and
     * a key like prefix/<32 hex chars>.b.jpg. A name without a dot makes substring throw, which is
     * reported through onFailure.
     */
    public void uploadWithRandomKey(String localPath, Callback callback){
        try {
            String nameWithExt = localPath.substring(localPath.lastIndexOf("/") + 1);
            String ext = nameWithExt.substring(nameWithExt.indexOf("."));
            String cosPath = tokenInfo.prefix + "/" + UUID.randomUUID().toString().replaceAll("-","") + ext;
            uploadFile(localPath, cosPath,callback);
        } catch (Exception e) {
            callback.onFailure(e.getMessage());
        }

    }


    public void uploadCompressed(String localPath,String cosPath, final Callback callback){
        try {
            String fileName = cosPath.substring(cosPath.lastIndexOf("/")+1,cosPath.length());

            String cosPathNew = cosPath.replace("https://","")
                    .replace("http://","")
                    .replace(tokenInfo.bucketName + ".cos." + tokenInfo.region + ".myqcloud.com/","");
            cosPathNew = cosPathNew.substring(0, cosPathNew.lastIndexOf("/") + 1) + "small/" + fileName;

            // The compressed copy is written to external storage and deleted only after a
            // successful upload; on failure it is left in place.
            final String cachePath =  SDCardUtils.getSDCardPathByEnvironment() + "/samll" + fileName;
            ImageUtils.compressImage(localPath,cachePath,540);

            uploadFile(cachePath, cosPathNew, new Callback() {
                @Override
                public void onSuccess(String accessUrl) {
                    FileUtils.delete(cachePath);
                    callback.onSuccess(accessUrl);
                }

                @Override
                public void onFailure(String errmsg) {
                    callback.onFailure(errmsg);
                }

                @Override
                public void onProgress(long progress, long total) {
                    callback.onProgress(progress,total);
                }
            });
        } catch (Exception e) {
            callback.onFailure(e.getMessage());
        }

    }


}

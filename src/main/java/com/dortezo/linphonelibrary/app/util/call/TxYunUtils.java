/*
 * Uploads local files to Tencent Cloud COS through one shared instance. initService must run first
 * to build the CosXmlService with its region, HTTPS setting and credential provider.
 * transferUploadFile then starts an upload and reports the result through Callback. Credentials
 * come from ServerCredentialProvider, which issues a one-day session window starting at the
 * current time. Upload progress is only logged and state changes are ignored, so the caller learns
 * only success with the URL and path, or failure with the exception.
 */
package com.dortezo.linphonelibrary.app.util.call;

import android.content.Context;
import android.util.Log;

import com.dortezo.linphonelibrary.app.util.DateTimeUtil;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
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

/**
 * 腾讯云文件上传工具
 **/
public class TxYunUtils {

    private Context context;
    /**
     * Set by initService; transferUploadFile builds its TransferManager on it, so an upload
     * started before initService has no service to use.
     */
    private CosXmlService cosXmlService;
    private TransferManager transferManager;

    /**
     * Lazily created singleton; getInstance is synchronized so concurrent first calls still create
     * only one instance.
     */
    private static TxYunUtils tXUtils;

    public static synchronized TxYunUtils getInstance() {
        if (tXUtils == null) {
            tXUtils = new TxYunUtils();
        }
        return tXUtils;
    }

    /**
     * 设置最小分片上传大小
     */
    private void transferUploadThreshold() {
        TransferConfig transferConfig = new TransferConfig.Builder().setDivisionForUpload(2097152).build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    /**
     * 高级接口上传文件
     */
    public void transferUploadFile(String fileName, String filePath, Callback callback) {
        // A new TransferManager with default config is built for each upload instead of using the
        // field.
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        File file = new File(filePath);
        // Uploads the local file to object key fileName. The task reports through the listeners
        // attached below.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload("", fileName, file.toString(), null);
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                // 上传进度消息
                Log.i("腾讯云", "onProgress: " + progress);
            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // 上传成功
                Log.i("腾讯云", "成功: ");
                // The casts rely on this listener belonging to an upload task. The null checks
                // turn a missing request or result into empty strings passed to the callback.
                COSXMLUploadTask.COSXMLUploadTaskRequest cosxmlUploadTaskRequest = (COSXMLUploadTask.COSXMLUploadTaskRequest) request;
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                String localPath = cosxmlUploadTaskRequest != null ? cosxmlUploadTaskRequest.getSrcPath() : "";
                String accessUrl = cOSXMLUploadTaskResult != null ? cOSXMLUploadTaskResult.accessUrl : "";
                // 回调接口，返回文件云地址和本地地址
                callback.onSuccess(accessUrl, localPath);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // 上传失败
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
                // callback.onError runs once for each non-null exception, client first, so a
                // caller can be notified twice.
                if (clientException != null) {
                    clientException.printStackTrace();
                    callback.onError(clientException);
                }
                if (serviceException != null) {
                    callback.onError(serviceException);
                }
                Log.i("腾讯云", "失败: ");
            }
        });

        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // 上传任务状态回调
            }
        });
    }

    /**
     * 在调用上传方法之前执行，初始化 COS 服务
     */
    public void initService(Context context) {
        // Keeps the context and replaces cosXmlService, so calling again rebuilds the service with
        // a new credential provider.
        this.context = context;
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion("")// 设置默认请求的地域
                .isHttps(true)// 使用 https 请求
                .builder();
        cosXmlService = new CosXmlService(context, serviceConfig,
                new ServerCredentialProvider());
    }

    /**
     * Supplies temporary COS credentials; the SDK base class calls fetchNewCredentials when it
     * needs a new set.
     */
    public static class ServerCredentialProvider extends BasicLifecycleCredentialProvider {

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            // 有效期为一天
            long expiredTime = 60 * 60 * 24 + (DateTimeUtil.getInstance().getNowLongTime() / 1000);
            // Times are seconds: getNowLongTime divided by 1000. A now of 5000 gives startTime 5
            // and expiredTime 86405.
            long startTime = DateTimeUtil.getInstance().getNowLongTime() / 1000;
            Log.i("密钥", "expiredTime: " + expiredTime);
            Log.i("密钥", "startTime: " + startTime);
            // Session credentials cover the window from startTime to expiredTime, 86400 seconds
            // long.
            return new SessionQCloudCredentials("",
                    "",
                    "",
                    startTime, expiredTime);
        }
    }
}

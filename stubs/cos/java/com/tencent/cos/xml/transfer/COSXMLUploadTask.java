// Stand-in for the Tencent cloud storage SDK (not served here): a plain replacement with the members this app calls.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

/**
 * Copies the file into the bucket on a background thread, in parts, reporting progress after each
 * part, then the result. It waits briefly for its listeners, which the caller sets after upload()
 * returns.
 */
public class COSXMLUploadTask {
    private final CosXmlService service;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private final long part;
    private final CountDownLatch listenersSet = new CountDownLatch(1);
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath, long part) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
        this.part = Math.max(1, part);
    }

    public void setCosXmlProgressListener(CosXmlProgressListener l) { progressListener = l; }

    public void setCosXmlResultListener(CosXmlResultListener l) {
        resultListener = l;
        listenersSet.countDown();
    }

    public void setTransferStateListener(TransferStateListener l) { stateListener = l; }

    void start() {
        new Thread(this::run, "cos-upload").start();
    }

    private void run() {
        // The wait ends when the result listener is set or after five seconds, whichever comes
        // first. A progress or state listener set after the wait has ended can miss early reports.
        try { listenersSet.await(5, java.util.concurrent.TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
        COSXMLUploadTaskRequest request = new COSXMLUploadTaskRequest(srcPath);
        state(TransferState.IN_PROGRESS);
        try {
            service.getCredentialProvider().getCredentials();
            File src = new File(srcPath);
            File dest = new File(service.bucketDir(bucket), cosPath);
            if (!src.isFile()) throw new java.io.FileNotFoundException(srcPath);
            dest.getParentFile().mkdirs();
            long max = src.length();
            long done = 0;
            byte[] buf = new byte[(int) Math.min(part, 64 * 1024)];
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                long sincePart = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    sincePart += n;
                    if (sincePart >= part || done == max) {
                        sincePart = 0;
                        if (progressListener != null) progressListener.onProgress(done, max);
                    }
                }
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            // The accessUrl here is a file: URI of the local copy, not the web address of a stored
            // object that the real service returns.
            result.accessUrl = dest.toURI().toString();
            state(TransferState.COMPLETED);
            if (resultListener != null) resultListener.onSuccess(request, result);
        } catch (Exception e) {
            state(TransferState.FAILED);
            // Every failure is reported as a client exception with a null service exception,
            // whereas the real SDK reports errors returned by the server as
            // CosXmlServiceException.
            if (resultListener != null) resultListener.onFail(request, new CosXmlClientException(e.getMessage(), e), null);
        }
    }

    private void state(TransferState s) {
        if (stateListener != null) stateListener.onStateChanged(s);
    }

    public static class COSXMLUploadTaskRequest extends CosXmlRequest {
        private final String srcPath;

        COSXMLUploadTaskRequest(String srcPath) { this.srcPath = srcPath; }

        public String getSrcPath() { return srcPath; }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {}
}

// Stand-in for the Tencent cloud storage SDK (not served here): a plain replacement with the members this app calls.
package com.tencent.cos.xml;

import android.content.Context;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import java.io.File;

/**
 * The storage service. This stand-in keeps its buckets on the device, under
 * files/cos/&lt;bucket&gt;/ (the bucket "" is files/cos/default/), and asks the credential provider for
 * valid credentials before each upload, as the real service signs each request.
 */
public class CosXmlService {
    private final File root;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentials;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentials) {
        this.root = new File(context.getFilesDir(), "cos");
        this.config = config;
        this.credentials = credentials;
    }

    public File bucketDir(String bucket) {
        return new File(root, bucket == null || bucket.isEmpty() ? "default" : bucket);
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() { return credentials; }
}

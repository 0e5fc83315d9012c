// Stand-in for the Tencent cloud storage SDK (not served here): a plain replacement with the members this app calls.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long progress, long max);
}

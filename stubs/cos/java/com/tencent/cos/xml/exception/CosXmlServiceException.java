// Stand-in for the Tencent cloud storage SDK (not served here): a plain replacement with the members this app calls.
package com.tencent.cos.xml.exception;

/** A failure reported by the storage service. */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) { super(message); }
}

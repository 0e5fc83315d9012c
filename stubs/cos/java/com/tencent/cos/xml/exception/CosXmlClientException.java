// Stand-in for the Tencent cloud storage SDK (not served here): a plain replacement with the members this app calls.
package com.tencent.cos.xml.exception;

/** A failure on this side: missing file, no credentials, a write that failed. */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) { super(message, cause); }
}

// Stand-in for the zhangke WebSocket library (not served here): a message that could not be sent, written from this app's calls.
package com.zhangke.websocket.response;

public class ErrorResponse {
    public static final int ERROR_NO_CONNECT = 1;
    public static final int ERROR_UN_KNOWN = 2;

    private int errorCode;
    private String description;
    private Object requestData;
    private Throwable cause;

    public ErrorResponse(int errorCode, String description, Object requestData, Throwable cause) {
        this.errorCode = errorCode;
        this.description = description;
        this.requestData = requestData;
        this.cause = cause;
    }

    public int getErrorCode() { return errorCode; }
    public String getDescription() { return description; }
    public Object getRequestData() { return requestData; }
    public Throwable getCause() { return cause; }

    /** Drops the data it holds; the object must not be used afterwards. */
    public void release() {
        requestData = null;
        cause = null;
        description = null;
    }

    @Override
    public String toString() {
        return "ErrorResponse{errorCode=" + errorCode + ", description=" + description
                + ", requestData=" + requestData + ", cause=" + cause + "}";
    }
}

// Stand-in for the zhangke WebSocket library (not served here): connection and message callbacks, written from this app's calls.
package com.zhangke.websocket;

import com.zhangke.websocket.response.ErrorResponse;
import java.nio.ByteBuffer;

/** Called on OkHttp's websocket thread, not the UI thread. */
public interface SocketListener {
    void onConnected();
    void onConnectFailed(Throwable e);
    void onDisconnect();
    void onSendDataError(ErrorResponse errorResponse);
    <T> void onMessage(String message, T data);
    <T> void onMessage(ByteBuffer bytes, T data);
}

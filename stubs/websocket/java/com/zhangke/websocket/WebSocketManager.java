// Stand-in for the zhangke WebSocket library (not served here): one connection over OkHttp's WebSocket, written from this app's calls.
package com.zhangke.websocket;

import com.dortezo.linphonelibrary.app.api.NetUrl;
import com.zhangke.websocket.response.ErrorResponse;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Connects to the setting's URL (NetUrl.WSS_BASE_URL when none is set), pings every
 * connectionLostTimeout seconds, and after a failure or a close it did not ask for tries again
 * (up to reconnectFrequency times, RECONNECT_DELAY_MS apart) until disConnect().
 */
public class WebSocketManager {
    private static final long RECONNECT_DELAY_MS = 3000;

    private final WebSocketSetting setting;
    private final OkHttpClient client;
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "websocket-reconnect");
        t.setDaemon(true);
        return t;
    });
    private WebSocket webSocket;
    private boolean connected;
    private boolean connecting;
    private boolean stopped = true;
    private int reconnects;

    WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(setting.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .pingInterval(Math.max(0, setting.getConnectionLostTimeout()), TimeUnit.SECONDS)
                .build();
    }

    public synchronized WebSocketManager start() {
        stopped = false;
        reconnects = 0;
        connect();
        return this;
    }

    public WebSocketManager addListener(SocketListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    public WebSocketManager removeListener(SocketListener listener) {
        listeners.remove(listener);
        return this;
    }

    public synchronized boolean isConnect() {
        return connected;
    }

    /** Sends a text frame; when not connected the listeners get onSendDataError. */
    public void send(String text) {
        WebSocket ws;
        synchronized (this) {
            ws = connected ? webSocket : null;
        }
        if (ws == null || !ws.send(text)) {
            ErrorResponse error = new ErrorResponse(ErrorResponse.ERROR_NO_CONNECT, "not connected", text, null);
            for (SocketListener l : listeners) l.onSendDataError(error);
        }
    }

    /** Closes the connection and stops reconnecting; start() connects again. */
    public void disConnect() {
        WebSocket ws;
        synchronized (this) {
            stopped = true;
            connected = false;
            ws = webSocket;
            webSocket = null;
            connecting = false;
        }
        if (ws != null) ws.close(1000, "disConnect");
    }

    synchronized void onNetworkAvailable() {
        if (!stopped && !connected && !connecting && setting.isReconnectWithNetworkChanged()) {
            reconnects = 0;
            connect();
        }
    }

    private synchronized void connect() {
        if (stopped || connected || connecting) return;
        String url = setting.getConnectUrl();
        if (url == null || url.isEmpty()) url = NetUrl.INSTANCE.getWSS_BASE_URL();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            for (SocketListener l : listeners) l.onConnectFailed(e);
            return;
        }
        connecting = true;
        webSocket = client.newWebSocket(request, new Listener());
    }

    private synchronized void scheduleReconnect() {
        if (stopped || reconnects >= setting.getReconnectFrequency()) return;
        reconnects++;
        scheduler.schedule(this::connect, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private class Listener extends WebSocketListener {
        private boolean mine(WebSocket ws) {
            synchronized (WebSocketManager.this) {
                return ws == webSocket;
            }
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            synchronized (WebSocketManager.this) {
                if (ws != webSocket) return;
                connecting = false;
                connected = true;
                reconnects = 0;
            }
            for (SocketListener l : listeners) l.onConnected();
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            if (!mine(ws)) return;
            for (SocketListener l : listeners) l.onMessage(text, null);
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            if (!mine(ws)) return;
            ByteBuffer buffer = bytes.asByteBuffer();
            for (SocketListener l : listeners) l.onMessage(buffer, null);
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            lost(ws, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            lost(ws, t);
        }

        private void lost(WebSocket ws, Throwable t) {
            boolean wasConnected;
            synchronized (WebSocketManager.this) {
                if (ws != webSocket && webSocket != null) return;
                wasConnected = connected;
                connected = false;
                connecting = false;
                webSocket = null;
            }
            for (SocketListener l : listeners) {
                if (wasConnected || t == null) l.onDisconnect();
                else l.onConnectFailed(t);
            }
            scheduleReconnect();
        }
    }
}

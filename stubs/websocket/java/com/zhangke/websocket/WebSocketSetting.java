// Stand-in for the zhangke WebSocket library (not served here): connection settings, written from this app's calls.
package com.zhangke.websocket;

public class WebSocketSetting {
    private String connectUrl;
    /** Connect timeout in milliseconds. */
    private int connectTimeout = 10000;
    /** Keep-alive: seconds between pings; 0 sends none. */
    private int connectionLostTimeout = 60;
    /** How many times a lost or failed connection is tried again. */
    private int reconnectFrequency = 5;
    private boolean reconnectWithNetworkChanged;

    public String getConnectUrl() { return connectUrl; }
    public void setConnectUrl(String connectUrl) { this.connectUrl = connectUrl; }
    public int getConnectTimeout() { return connectTimeout; }
    public void setConnectTimeout(int connectTimeout) { this.connectTimeout = connectTimeout; }
    public int getConnectionLostTimeout() { return connectionLostTimeout; }
    public void setConnectionLostTimeout(int connectionLostTimeout) { this.connectionLostTimeout = connectionLostTimeout; }
    public int getReconnectFrequency() { return reconnectFrequency; }
    public void setReconnectFrequency(int reconnectFrequency) { this.reconnectFrequency = reconnectFrequency; }
    public boolean isReconnectWithNetworkChanged() { return reconnectWithNetworkChanged; }
    public void setReconnectWithNetworkChanged(boolean reconnect) { this.reconnectWithNetworkChanged = reconnect; }
}

/*
 * Wraps the WebSocketHandler library as a process-wide singleton. initWebSocket configures and
 * starts the default connection, registers a network-change receiver and attaches socketListener.
 * The listener logs each connection event and passes text messages to whichever onMessageCallback
 * was set last. These callbacks run off the UI thread, so a callback must switch threads before it
 * touches views.
 */
package com.dortezo.linphonelibrary.utils

import android.content.Context
import android.util.Log
import com.zhangke.websocket.SimpleListener
import com.zhangke.websocket.SocketListener
import com.zhangke.websocket.WebSocketHandler
import com.zhangke.websocket.WebSocketSetting
import com.zhangke.websocket.response.ErrorResponse
import java.nio.ByteBuffer

class WebSocketUtils private constructor(private val context: Context) {

    /**
     * 回调函数
     */
    private var messageCallback: onMessageCallback? = null

    companion object {

        @Volatile
        private var instance: WebSocketUtils? = null

        /**
         * Double-checked locking on the volatile instance means only the Context from the first
         * call is kept, and contexts passed later are ignored.
         */
        fun getInstance(context: Context): WebSocketUtils {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = WebSocketUtils(context)
                    }
                }
            }
            return instance!!
        }
    }

    interface onMessageCallback {
        fun onMessage(message: String)
    }

    fun initWebSocket(url: String) {
        val setting = WebSocketSetting()
        setting.connectUrl = url
        setting.connectTimeout = 10000 //设置连接超时时间
        setting.connectionLostTimeout = 60 //设置心跳间隔时间
        setting.reconnectFrequency = 999999999
        setting.isReconnectWithNetworkChanged = true //网络状态变化后是否重连
        //获取到设置类，进行下一步的设置或直接调用init方法初始化
        WebSocketHandler.init(setting).start()
        //注册网络状态监听
        WebSocketHandler.registerNetworkChangedReceiver(context)
        //注册消息回调类(注意，非ui线程)
        WebSocketHandler.getDefault().addListener(socketListener)
    }

    /**
     * This is built during construction, so it already exists when initWebSocket adds it to the
     * handler.
     */
    private val socketListener: SocketListener = object : SimpleListener() {

        override fun onConnected() {
            appendMsgDisplay("onConnected")
        }

        override fun onConnectFailed(e: Throwable) {
            appendMsgDisplay("onConnectFailed:$e")
        }

        override fun onDisconnect() {
            appendMsgDisplay("onDisconnect")
        }

        override fun onSendDataError(errorResponse: ErrorResponse) {
            appendMsgDisplay("onSendDataError:$errorResponse")
            errorResponse.release()
        }

        override fun <T> onMessage(message: String, data: T) {
            appendMsgDisplay("onMessage(String, T):$message")
            if (messageCallback != null) {
                //调用回调函数
                messageCallback?.onMessage(message)
            }
        }

        // Binary frames are only logged and never reach messageCallback.
        override fun <T> onMessage(bytes: ByteBuffer, data: T) {
            appendMsgDisplay("onMessage(ByteBuffer, T):$bytes")
        }
    }

    private fun appendMsgDisplay(msg: String) {
        Log.i("TAG", "websocket:$msg ")
    }

    fun getOnMessageCallback(): onMessageCallback? {
       return messageCallback
    }

    /**
     * Passing null stops forwarding, after which text messages are only logged.
     */
    fun setOnMessageCallback(messageCallback: onMessageCallback?) {
        this.messageCallback = messageCallback
    }

}

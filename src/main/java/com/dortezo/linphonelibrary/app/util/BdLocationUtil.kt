package com.dortezo.linphonelibrary.app.util

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient

/**
 * 一次定位：启动定位客户端，拿到第一个结果后停止并回调（无定位时回调 null）。
 */
class BdLocationUtil private constructor() {

    fun requestLocation(context: Context, callback: (BDLocation?) -> Unit) {
        val client = LocationClient(context)
        client.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                client.unRegisterLocationListener(this)
                client.stop()
                callback(location)
            }
        })
        client.start()
    }

    companion object {
        private val util by lazy { BdLocationUtil() }

        @JvmStatic
        fun getInstance(): BdLocationUtil = util
    }
}

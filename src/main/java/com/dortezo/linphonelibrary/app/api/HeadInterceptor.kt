/*
 * OkHttp interceptor that stamps every outgoing request with the token, client, device, version
 * and location headers. It reads CommonInfo on each call, so updated values apply from the next
 * request.
 */
package com.dortezo.linphonelibrary.app.api

import com.dortezo.linphonelibrary.app.ext.CommonInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 描 述：配置全局参数拦截器
 */
class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder copies the request; addHeader appends, so a header the caller has already set
        // ends up with two values.
        val builder = chain.request().newBuilder()

        builder
            .addHeader("token", CommonInfo.TOKEN)
            .build()

        builder
            .addHeader("from", "mobile")
            .build()

        builder
            .addHeader("type", "android")
            .build()

        builder
            .addHeader("mac", CommonInfo.DEVICE_ID)
            .build()

        builder
            .addHeader("version", CommonInfo.VERSION_NAME)
            .build()

        builder
            .addHeader("mobile", CommonInfo.MOBILE_TYPE)
            .build()

        builder
            .addHeader("lat", CommonInfo.Latitude)
            .build()

        builder
            .addHeader("lng", CommonInfo.Longitude)
            .build()

        return chain.proceed(builder.build())
    }
}

/*
 * Supplies the OkHttp builder used by the network startup task, with a cookie file under the
 * external cache directory, 15-second timeouts and the header and log interceptors.
 */
package com.dortezo.linphonelibrary.app.api

import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.net.interception.LogInterceptor
import okhttp3.OkHttpClient
import rxhttp.wrapper.cookie.CookieStore
import java.io.File
import java.util.concurrent.TimeUnit

object NetHttpClient {

    /**
     * Each read builds a fresh builder and CookieStore over the same file. The header interceptor
     * is added before logging, so the logs show the added headers.
     */
    val defaultOkHttpClient: OkHttpClient.Builder
        get() {
            return OkHttpClient.Builder()
                .cookieJar(
                    CookieStore(
                        File(
                            appContext.externalCacheDir,
                            "RxHttpCookie"
                        )
                    )
                )
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(HeadInterceptor())
                .addInterceptor(LogInterceptor())
        }
}

// Stand-in for MvvmHelper's LogInterceptor (not served here): logs each OkHttp request and response (debug builds), written from this app's calls.
package me.hgj.mvvmhelper.net.interception

import android.util.Log
import me.hgj.mvvmhelper.base.MvvmHelper
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!MvvmHelper.isDebug) return chain.proceed(request)
        val body = request.body
        val sent = if (body != null && body.contentLength() in 0..MAX && !body.isOneShot() && !body.isDuplex()) {
            Buffer().also { body.writeTo(it) }.readUtf8()
        } else ""
        Log.d(TAG, "--> ${request.method} ${request.url} $sent")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "<-- HTTP FAILED ${request.url}: $e")
            throw e
        }
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${request.url} (${ms}ms) ${response.peekBody(MAX).string()}")
        return response
    }

    private companion object {
        const val TAG = "RxHttp"
        const val MAX = 64L * 1024
    }
}

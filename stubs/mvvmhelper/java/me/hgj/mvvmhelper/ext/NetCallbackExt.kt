// Stand-in for MvvmHelper's request DSL (not served here): runs a request in the view model's scope and reports loading, empty and error states to its screen, written from this app's calls.
package me.hgj.mvvmhelper.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingDialogEntity
import me.hgj.mvvmhelper.net.LoadingType
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The error code of an empty first page (thrown by the app's ResponseParser). */
const val EMPTY_PAGE_CODE = 99999

class HttpRequestDsl {
    /** the request; runs on the main thread in the view model's scope */
    var onRequest: suspend CoroutineScope.() -> Unit = {}
    /** LoadingType: 0 none, 1 dialog, 2 the page's loading view */
    var loadingType = LoadingType.LOADING_NULL
    var loadingMessage: String = "请求网络中..."
    /** names the request in LoadStatusEntity.requestCode */
    var requestCode: String = ""
    /** true: a first page (refresh), false: a further page */
    var isRefreshRequest: Boolean = true
}

/**
 * Runs [requestDslClass]'s onRequest. A failure reaches the screen's onRequestError with the
 * server's code and message; an empty first page (code 99999) reaches onRequestEmpty.
 */
fun BaseViewModel.rxHttpRequest(requestDslClass: HttpRequestDsl.() -> Unit): Job {
    val dsl = HttpRequestDsl().apply(requestDslClass)
    return viewModelScope.launch {
        val change = loadingChange
        if (dsl.loadingType != LoadingType.LOADING_NULL) {
            change.loading.value = LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, true, dsl.requestCode)
        }
        try {
            dsl.onRequest(this)
            hideLoading(dsl)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            hideLoading(dsl)
            val status = e.toLoadStatus(dsl)
            if (status.errorCode == EMPTY_PAGE_CODE) change.showEmpty.value = status
            else change.showError.value = status
        }
    }
}

private fun BaseViewModel.hideLoading(dsl: HttpRequestDsl) {
    if (dsl.loadingType != LoadingType.LOADING_NULL) {
        loadingChange.loading.value = LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, false, dsl.requestCode)
    }
}

private fun Throwable.toLoadStatus(dsl: HttpRequestDsl): LoadStatusEntity {
    var cause: Throwable = this
    while (cause !is ParseException && cause !is HttpStatusCodeException && cause.cause != null && cause.cause !== cause) cause = cause.cause!!
    val (code, msg) = when (cause) {
        is ParseException -> (cause.errorCode.toIntOrNull() ?: -1) to (cause.message ?: "请求失败")
        is HttpStatusCodeException -> cause.statusCode to "请求失败(${cause.statusCode})"
        is UnknownHostException, is ConnectException -> -1 to "网络连接失败，请检查网络"
        is SocketTimeoutException -> -1 to "网络连接超时，请稍后再试"
        else -> -1 to (message ?: toString())
    }
    return LoadStatusEntity(dsl.requestCode, this, code, msg, dsl.isRefreshRequest, dsl.loadingType)
}

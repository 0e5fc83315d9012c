/*
 * Configures a request DSL for the call-back list, installing GetBackCallListCoroutine as its body
 * along with a loading style, message, request code and refresh flag.
 */
package com.dortezo.linphonelibrary.viewmodel

import me.hgj.mvvmhelper.ext.HttpRequestDsl
import me.hgj.mvvmhelper.net.LoadingType

internal class GetBackCallListRequest(
    private val loadingXml: Boolean,
    private val isRefresh: Boolean,
    private val map: MutableMap<String, Any>,
    private val viewModel: CrmUserViewModel
) :
    (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.onRequest = GetBackCallListCoroutine(viewModel, map)
        // When loadingXml is true the XML loading state is used, otherwise no loading display.
        rxHttpRequest.loadingType = if (loadingXml) {
            LoadingType.LOADING_XML
        } else {
            LoadingType.LOADING_NULL
        }
        rxHttpRequest.loadingMessage = "正在加载中..."
        rxHttpRequest.requestCode = "admin/company.CallBack/callBackCdrlist"
        rxHttpRequest.isRefreshRequest = isRefresh
    }

}

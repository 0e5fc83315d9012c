/*
 * Configures the request DSL for the risk-number lookup, with GetBlackListCoroutine as the body,
 * no loading display and a fixed request code.
 */
package com.dortezo.linphonelibrary.viewmodel

import me.hgj.mvvmhelper.ext.HttpRequestDsl
import me.hgj.mvvmhelper.net.LoadingType

internal class GetBlackListRequest(
    private val map: Map<String, Any>,
    private val viewModel: CrmUserViewModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        // The same map supplies both the query and the phone stamped on the result.
        rxHttpRequest.onRequest = GetBlackListCoroutine(viewModel, map)
        rxHttpRequest.loadingType = LoadingType.LOADING_NULL
        rxHttpRequest.loadingMessage = "正在加载中....."
        rxHttpRequest.requestCode = "admin/three.RiskTel/risk"
    }

}

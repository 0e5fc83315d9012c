/*
 * Fills in a request DSL so that the request runs ListPageRequest. It also picks an XML loading
 * view or none, a fixed loading message, the call-list request code and the refresh flag.
 */
package com.dortezo.linphonelibrary.viewmodel

import me.hgj.mvvmhelper.ext.HttpRequestDsl
import me.hgj.mvvmhelper.net.LoadingType

class ListRequestConfig(
    private val loadingXml: Boolean,
    private val isRefresh: Boolean,
    private val map: MutableMap<String,Any>,
    private val model:CrmUserViewModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(dsl: HttpRequestDsl) {
        // A fresh ListPageRequest is built on each run, but page progress still carries over
        // through the shared model.pageIndex.
        dsl.onRequest = {
            ListPageRequest(map,model).load()
        }
        dsl.loadingType = if(loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
        dsl.loadingMessage = "正在加载中..."
        dsl.requestCode = "admin/seats.Seats/cdrlist"
        dsl.isRefreshRequest = isRefresh
    }

}

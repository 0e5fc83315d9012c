/*
 * Fills in a request DSL so that the request runs TextListPageRequest. It also picks an XML
 * loading view or none, a fixed loading message, the help-list request code and the refresh flag.
 */
package com.dortezo.linphonelibrary.viewmodel

import me.hgj.mvvmhelper.ext.HttpRequestDsl
import me.hgj.mvvmhelper.net.LoadingType

class TextListRequestConfig(
    private val loadingXml: Boolean,
    private val isRefresh: Boolean,
    private val map: MutableMap<String,Any>,
    private val model:CrmUserViewModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(dsl: HttpRequestDsl) {
        // A new TextListPageRequest is built on each run, sharing the map and the model's page
        // counter.
        dsl.onRequest = {
            TextListPageRequest(map,model).load()
        }
        dsl.loadingType = if(loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
        dsl.loadingMessage = "正在加载中..."
        dsl.requestCode = "admin/setting.Help/list"
        dsl.isRefreshRequest = isRefresh
    }
}

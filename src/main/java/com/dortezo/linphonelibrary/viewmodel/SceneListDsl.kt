package com.dortezo.linphonelibrary.viewmodel

import me.hgj.mvvmhelper.ext.HttpRequestDsl

internal fun CrmCreateClueModel.configureSceneList(dsl: HttpRequestDsl, loadingXml: Boolean, map: Map<String, Any>) {
    // The map is captured here, so the request reads it when the DSL runs onRequest.
    dsl.onRequest = { requestSceneList(map) }
    dsl.loadingType = if (loadingXml) 1 else 0
    dsl.loadingMessage = "加载中....."
    dsl.requestCode = "crm_php/admin/scene/index"
}

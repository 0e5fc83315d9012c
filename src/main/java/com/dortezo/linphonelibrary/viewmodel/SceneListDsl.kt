/*
 * Sets up an HttpRequestDsl so that the scene-list request runs through requestSceneList, with an
 * optional loading dialog.
 */
package com.dortezo.linphonelibrary.viewmodel

import me.hgj.mvvmhelper.ext.HttpRequestDsl
import me.hgj.mvvmhelper.net.LoadingType

internal fun CrmCreateClueModel.configureSceneList(dsl: HttpRequestDsl, loadingXml: Boolean, map: Map<String, Any>) {
    dsl.onRequest = { requestSceneList(map) }
    // When loadingXml is true, a dialog shows the message below; when false, no loading indicator
    // is shown.
    dsl.loadingType = if (loadingXml) LoadingType.LOADING_DIALOG else LoadingType.LOADING_NULL
    dsl.loadingMessage = "加载中....."
    dsl.requestCode = "crm_php/admin/scene/index"
}

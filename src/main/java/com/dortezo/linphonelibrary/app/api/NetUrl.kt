/*
 * Holds server base addresses set at runtime, fixed paging sizes, storage settings and per-user
 * file paths.
 */
package com.dortezo.linphonelibrary.app.api

import com.dortezo.linphonelibrary.app.ext.CommonInfo
import me.hgj.mvvmhelper.base.appContext

object NetUrl {

    /** 成功*/
    const val SUCCESS_CODE = 200

    var BASE_WEBVIEW_URL = ""
    @JvmField
    var BASE_URL = ""
    var WSS_BASE_URL = ""
    var VERSION_BASE_URL = ""

    // 腾讯云 COS 信息
    const val COS_SECRET_ID = ""
    const val COS_SECRET_KEY = ""
    const val COS_REGION = ""
    const val COS_BUCKET = ""
    const val COS_APP_ID = ""
    const val OSS_BASE_DIR = "sim/"
    const val LIMIT = 20
    const val LIMIT_200 = 200
    /**
     * Both paths are fixed when NetUrl is first touched, using the USER_ID of that moment; a later
     * login does not change them unless they are reassigned.
     */
    var record_info = appContext.filesDir.path + "/record_info_" + CommonInfo.USER_ID + ".txt"
    var call_info = appContext.filesDir.path + "/call_info_" + CommonInfo.USER_ID + ".txt"
}

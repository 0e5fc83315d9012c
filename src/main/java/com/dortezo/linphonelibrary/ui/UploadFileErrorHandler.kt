/*
 * Logs an upload error and shows the user a short failure toast.
 */
package com.dortezo.linphonelibrary.ui

import android.util.Log
import me.hgj.mvvmhelper.ext.toast

internal object UploadFileErrorHandler : ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        Log.i("TAG", "onResult:error ${error}")
        toast("上传失败")
    }
}

/*
 * Acts as the upload failure callback: it logs the throwable under tag "TAG" and shows a fixed
 * toast asking to upload again.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.util.Log

import me.hgj.mvvmhelper.ext.toast

object UploadErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.i("TAG", "onResult:error " + error)
        toast("上传失败，请重新上传")
    }
}

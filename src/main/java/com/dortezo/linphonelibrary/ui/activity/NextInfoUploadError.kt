/*
 * Upload failure callback: logs the Throwable and shows a toast saying the upload failed and
 * should be retried.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.util.Log

import me.hgj.mvvmhelper.ext.toast

internal object NextInfoUploadError : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {

        Log.i("TAG", "onResult:error " + error)
        ("上传失败，请重新上传").toast()
    }
}

/*
 * Acts as a progress callback that only logs each Progress update under tag "TAG" and never
 * touches the UI.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.util.Log

import rxhttp.wrapper.entity.Progress

object UploadProgressLogger : (Progress) -> Unit {

    override fun invoke(progress: Progress) {
        Log.i("TAG", "onResult: progress" + progress)
    }
}

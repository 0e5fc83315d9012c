/*
 * Progress callback for an upload that only logs each Progress update it receives.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.util.Log

import rxhttp.wrapper.entity.Progress

internal object NextInfoProgressListener : Function1<Progress, Unit> {
    override fun invoke(progress: Progress) {
        Log.i("TAG", "onResult: progress" + progress)
    }
}

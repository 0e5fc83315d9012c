/*
 * Logs each upload progress update it receives, using the string form of Progress.
 */
package com.dortezo.linphonelibrary.ui

import android.util.Log
import rxhttp.wrapper.entity.Progress

internal val UploadProgressHandler:(Progress)->Unit= {
    Log.i("TAG","onResult: progress"+it)
}

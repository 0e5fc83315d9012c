package com.dortezo.linphonelibrary.app.util

import android.content.Context

object DisplayUtils {
    /** dp to pixels, rounded. */
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}

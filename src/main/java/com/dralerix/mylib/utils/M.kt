/*
 * Sets an activity's status bar to a colour taken from resources.
 */
package com.dralerix.mylib.utils

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object M {
    /** Paints the activity's status bar with the colour resource [colorRes]. */
    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
        val window = activity.window
        // Clearing the translucent flag and adding the bar-background flag lets the window draw
        // the bar itself, which statusBarColor needs to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}

// Stand-in for MvvmHelper's view and navigation extensions (not served here), written from this app's calls.
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import me.hgj.mvvmhelper.R
import me.hgj.mvvmhelper.base.appContext

/** One click listener for all [views]. */
fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { it?.setOnClickListener { v -> onClick(v) } }
}

/** One click listener for all [views]; a tap within [interval] ms of the last handled one is dropped. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, block: (View) -> Unit) {
    views.forEach { v ->
        v?.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            val last = it.getTag(R.id.mvvm_last_click) as? Long
            if (last != null && now - last < interval) return@setOnClickListener
            it.setTag(R.id.mvvm_last_click, now)
            block(it)
        }
    }
}

@JvmName("setOnclickNoRepeatOf")
fun Array<out View?>.setOnclickNoRepeat(interval: Long = 500, block: (View) -> Unit) =
    setOnclickNoRepeat(*this, interval = interval, block = block)

/** Hides the soft keyboard of [activity]'s focused view. */
fun hideOffKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window?.decorView ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Starts [clz] with [bundle] as extras, from the current activity (or the application). */
fun toStartActivity(clz: Class<*>, bundle: Bundle? = null) {
    val from: Context = currentActivity ?: appContext
    val intent = Intent(from, clz)
    if (bundle != null) intent.putExtras(bundle)
    if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    from.startActivity(intent)
}

/** Starts [intent] from [activity] for a result with [requestCode]. */
fun toStartActivity(activity: Activity, intent: Intent, requestCode: Int) {
    activity.startActivityForResult(intent, requestCode)
}

// Stand-in for MvvmHelper's common extensions (not served here): toast, colours, dp, Gson, current activity and process, countdown, written from this app's calls.
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.TypedValue
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.mvvmhelper.base.MvvmHelper
import me.hgj.mvvmhelper.base.appContext
import java.io.File

/** Shows [message] as a short toast (from any thread). */
fun toast(message: String) {
    val show = Runnable { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

@JvmName("toastThis")
fun String.toast() = toast(this)

fun getColorExt(color: Int): Int = ContextCompat.getColor(appContext, color)

val Int.colorExt: Int
    @JvmName("colorExtOf") get() = getColorExt(this)

/** dp to px */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), appContext.resources.displayMetrics).toInt()

@JvmName("dpOf")
fun Int.getDp(): Int = dp

val gson: Gson by lazy { Gson() }

/** The activity resumed last (or created last), while it lives. */
val currentActivity: Activity? get() = MvvmHelper.activities.lastOrNull()

@JvmName("currentActivityOf")
fun getCurrentActivity(): Activity? = currentActivity

/** This process's name (the package name in the main process). */
fun getCurrentProcessName(): String? {
    if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()?.let { if (it.isNotEmpty()) return it }
    val pid = Process.myPid()
    (appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
        ?.firstOrNull { it.pid == pid }?.let { return it.processName }
    return runCatching { File("/proc/$pid/cmdline").readText().trim('\u0000', ' ', '\n') }.getOrNull()
}

/** Counts down from [total] seconds in [scope]: onTick(total) .. onTick(1) one second apart, then onFinish. */
fun countDownCoroutines(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, scope: CoroutineScope): Job =
    scope.launch {
        for (left in total downTo 1) {
            withContext(Dispatchers.Main) { onTick(left) }
            delay(1000)
        }
        withContext(Dispatchers.Main) { onFinish() }
    }

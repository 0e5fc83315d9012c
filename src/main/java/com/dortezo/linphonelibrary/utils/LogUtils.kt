package com.dortezo.linphonelibrary.utils

import android.util.Log
import com.dortezo.linphonelibrary.LibApplication
import java.io.File

/** Call-state / upload log: each line goes to logcat and is appended to files/log/call_log.txt. */
object LogUtils {
    @JvmStatic
    fun writeLog(text: String) {
        Log.i("LogUtils", text)
        try {
            val dir = File(LibApplication.content.filesDir, "log")
            dir.mkdirs()
            File(dir, "call_log.txt").appendText(text)
        } catch (e: Exception) {
            Log.e("LogUtils", "writeLog failed", e)
        }
    }
}

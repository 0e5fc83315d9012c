package com.dortezo.linphonelibrary.app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** Clipboard copy; also serves com.dortezo.linphonelibrary.utils.CopyUtil (a type alias of this object). */
object CopyUtil {
    /** Puts [text] on the clipboard and toasts "复制成功". */
    fun copyClicks(context: Context, text: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
    }
}

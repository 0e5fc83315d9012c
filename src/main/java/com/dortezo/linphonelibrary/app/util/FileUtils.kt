package com.dortezo.linphonelibrary.app.util

import java.io.File
import java.util.Locale

object FileUtils {
    /** The regular files directly inside [path]; null when it is not a readable directory. */
    fun getFileList(path: String): MutableList<File>? =
        File(path).listFiles()?.filter { it.isFile }?.toMutableList()

    /** A byte count as megabytes with two decimals, e.g. 1572864 -> "1.50MB". */
    fun byteToMB(size: Long): String =
        String.format(Locale.US, "%.2fMB", size / 1024f / 1024f)
}

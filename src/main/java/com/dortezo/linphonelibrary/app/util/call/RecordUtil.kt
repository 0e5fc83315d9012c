package com.dortezo.linphonelibrary.app.util.call

import android.os.Environment
import com.dortezo.linphonelibrary.utils.RomUtils
import java.io.File

/**
 * Finds the directory where the phone's own call recorder stores SIM-call recordings.
 */
object RecordUtil {

    /** Known call-recording folders, relative to external storage; the device's ROM is tried first. */
    private fun candidates(): List<String> {
        val xiaomi = listOf("MIUI/sound_recorder/call_rec")
        val huawei = listOf("Sounds/CallRecord", "record", "Recordings/Call Recordings")
        val oppo = listOf("Music/Recordings/Call Recordings", "Recordings/Call Recordings")
        val vivo = listOf("Record/Call", "录音/通话录音")
        val meizu = listOf("Recorder/call")
        val samsung = listOf("Recordings/Call", "Call")
        val first = when {
            RomUtils.isXiaomi() -> xiaomi
            RomUtils.isHuawei() || RomUtils.isHonor() -> huawei
            RomUtils.isOppo() -> oppo
            RomUtils.isVivo() -> vivo
            RomUtils.isMeizu() -> meizu
            RomUtils.isSamsung() -> samsung
            else -> emptyList()
        }
        return (first + xiaomi + huawei + oppo + vivo + meizu + samsung + "Recordings/Call").distinct()
    }

    /** Absolute path of the first existing call-recording folder, or "" when there is none. */
    fun getSystemRecord(): String {
        val root = Environment.getExternalStorageDirectory()
        for (dir in candidates()) {
            val f = File(root, dir)
            if (f.isDirectory) return f.absolutePath
        }
        return ""
    }
}

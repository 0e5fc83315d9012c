package com.dortezo.linphonelibrary.app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date/time formatting used by lists, uploads and logs. Also serves
 * com.dortezo.linphonelibrary.utils.DateTimeUtil (a type alias of this class).
 */
class DateTimeUtil private constructor() {

    /** Pattern for a format type: 8 = minutes, 14 = day folder (yyyyMMdd), anything else = seconds. */
    private fun pattern(type: Int): String = when (type) {
        8 -> "yyyy-MM-dd HH:mm"
        14 -> "yyyyMMdd"
        else -> "yyyy-MM-dd HH:mm:ss"
    }

    /** Formats epoch milliseconds with the pattern of [type]. */
    fun formatDateTime(ms: Long, type: Int): String =
        SimpleDateFormat(pattern(type), Locale.CHINA).format(Date(ms))

    /** The current time formatted with the pattern of [type]. */
    fun getBaseNowTime(type: Int): String = formatDateTime(System.currentTimeMillis(), type)

    fun getNowLongTime(): Long = System.currentTimeMillis()

    /** Parses "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd HH:mm", "yyyy-MM-dd") into epoch milliseconds; 0 if unparsable. */
    fun dateTimeToMs(str: String): Long {
        for (p in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(p, Locale.CHINA).parse(str.trim())!!.time
            } catch (e: ParseException) {
            }
        }
        return 0L
    }

    /** A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    fun ssToTime(ms: Long): String {
        val total = (if (ms < 0) 0 else ms) / 1000
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    fun ssToTime(ms: Int): String = ssToTime(ms.toLong())

    companion object {
        private val instance = DateTimeUtil()

        @JvmStatic
        fun getInstance(): DateTimeUtil = instance
    }
}

package com.dortezo.linphonelibrary.app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date strings for pickers and day filters. */
object DateUtils {
    /** "yyyy-MM-dd"; null gives "". */
    fun getDateStr(date: Date?): String =
        if (date == null) "" else SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)

    /** "yyyy-MM-dd HH:mm:ss"; null gives "". */
    fun getDateStr2(date: Date?): String =
        if (date == null) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date)

    /** Today as "yyyy-MM-dd". */
    fun getNowDate2(): String = getDateStr(Date())
}

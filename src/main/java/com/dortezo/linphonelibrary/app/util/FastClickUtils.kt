/*
 * Both overloads read and write one shared timestamp, so a click accepted anywhere blocks every
 * caller. Only accepted clicks move the timestamp.
 */
package com.dortezo.linphonelibrary.app.util

/**
 * 快速点击工具类，防止连续点击触发多次事件
 */
object FastClickUtils {
    // 默认防重复点击时间间隔（毫秒）
    private const val TWICE_INTERVAL: Long = 1000

    // 上一次点击时间
    private var sLastClickTime: Long = 0

    /**
     * 判断是否允许点击事件
     * @return true允许点击，false不允许点击
     */
    fun validClick(): Boolean {
        val now = System.currentTimeMillis()
        // The check is strictly greater, so a click exactly 1000 ms later is rejected. The first
        // call passes because the timestamp starts at 0.
        if (now - sLastClickTime > TWICE_INTERVAL) {
            sLastClickTime = now
            return true
        }
        return false
    }

    /**
     * 判断是否允许点击事件
     * @param twiceInterval 重复点击间隔时长（毫秒）
     * @return true允许点击，false不允许点击
     */
    fun validClick(twiceInterval: Long): Boolean {
        val now = System.currentTimeMillis()
        if (now - sLastClickTime > twiceInterval) {
            sLastClickTime = now
            return true
        }
        return false
    }
}

/*
 * Debounces clicks across the whole app: both validClick overloads share one last-accepted
 * timestamp, so a click accepted through either one starts a new window for both.
 */
package com.dortezo.linphonelibrary.utils

object FastClickUtils {
    /**
     * 两次点击按钮之间的点击间隔不能少于1000毫秒
     */
    private const val TWICE_INTERVAL = 1000L
    private var sLastClickTime: Long = 0

    fun validClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // A click exactly 1000 ms after the last accepted one is rejected, and a rejected click
        // leaves the timestamp unchanged.
        if (currentTime - sLastClickTime > TWICE_INTERVAL) {
            sLastClickTime = currentTime
            return true
        } else {
            return false
        }
    }

    fun validClick(twiceInterval: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - sLastClickTime > twiceInterval) {
            sLastClickTime = currentTime
            return true
        } else {
            return false
        }
    }
}

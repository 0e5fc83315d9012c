/*
 * Maps call terminal codes 1 to 3 to display labels; any other code gets the fallback label.
 */
package com.dralerix.crm.app.util.call

object CallTerminalUtils {

    fun getCallTerminal(code: Int): String {
        return when (code) {
            1 -> "网页端"
            2 -> "APP端"
            3 -> "PC软电话"
            else -> "默认"
        }
    }
}

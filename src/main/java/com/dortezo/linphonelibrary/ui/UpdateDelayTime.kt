/*
 * Sets the shared delayTime view's text to a prefixed delay label and redraws it, and does nothing
 * while that view is null.
 */
package com.dortezo.linphonelibrary.ui

import com.dortezo.linphonelibrary.utils.delayTime

internal fun updateDelayTime(str: String) {
    delayTime?.text = "延迟：$str"
    delayTime?.invalidate()
}

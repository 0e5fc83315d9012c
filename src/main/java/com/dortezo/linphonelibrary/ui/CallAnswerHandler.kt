/*
 * Logs a fixed message when invoked and ignores the nullable string it receives.
 */
package com.dortezo.linphonelibrary.ui

import android.util.Log

internal val CallAnswerHandler: (String?) -> Unit = {
    Log.i("电话","callAnswer: ")
}

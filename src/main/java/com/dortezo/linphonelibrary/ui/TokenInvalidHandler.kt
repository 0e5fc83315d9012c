/*
 * Logs a fixed token-invalid message and ignores the Boolean it receives.
 */
package com.dortezo.linphonelibrary.ui

import android.util.Log

internal val TokenInvalidHandler: (Boolean?) -> Unit = {
    Log.i("token","token失效: ")
}

/*
 * Permission-request callback that logs a fixed message on any grant, full or partial, and ignores
 * which permissions were granted.
 */
package com.dortezo.linphonelibrary.ui

import android.util.Log
import com.hjq.permissions.OnPermissionCallback

class RequestPermissionCallback : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        Log.i("权限成功","onGranted: ")
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {

    }

}

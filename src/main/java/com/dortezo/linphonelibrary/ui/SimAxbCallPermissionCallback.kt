/*
 * Handles the result of a phone-call permission request. A full grant starts a direct call to the
 * given number, and any other outcome shows a toast that explains it.
 */
package com.dortezo.linphonelibrary.ui

import android.content.Intent
import android.net.Uri
import com.hjq.permissions.OnPermissionCallback
import me.hgj.mvvmhelper.ext.toast

class SimAxbCallPermissionCallback(private val phone: String, private val that: BaseCallMainActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant stops here with a toast, so the call starts only when allGranted is
        // true.
        if (!allGranted) {
            toast("获取部分权限成功，但部分权限未正常授予")
            return
        }
        // ACTION_CALL dials immediately instead of opening the dialer, and Uri.fromParts puts the
        // number in the tel URI's scheme-specific part.
        val intent = Intent("android.intent.action.CALL", Uri.fromParts("tel", phone, null))
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target activity
        // instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        that.startActivity(intent)
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // doNotAskAgain means the system will not prompt again, so the toast tells the user to
        // grant the permission manually.
        if (doNotAskAgain) {
            toast("被永久拒绝授权，请手动授予拨打电话权限")
        } else {
            toast("获取权限失败")
        }
    }
}

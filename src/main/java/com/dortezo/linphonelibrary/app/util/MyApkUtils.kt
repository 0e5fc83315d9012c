package com.dortezo.linphonelibrary.app.util

import android.content.Context
import android.content.pm.PackageManager

object MyApkUtils {
    /** Whether an app with this package name is installed. */
    fun checkPackInfo(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

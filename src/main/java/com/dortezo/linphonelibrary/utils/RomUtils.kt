/*
 * Each check lower-cases the build's manufacturer and brand and reports whether either one exactly
 * equals one of the given names, so a maker selling under several brand names matches on any of
 * them.
 */
package com.dortezo.linphonelibrary.utils

import android.os.Build
import java.util.Locale

/** Tells the phone maker from Build.MANUFACTURER / Build.BRAND. */
object RomUtils {
    private fun isMaker(vararg names: String): Boolean {
        // A null field becomes an empty string, which matches none of the names; Locale.ROOT keeps
        // lower-casing the same whatever the device language.
        val maker = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)
        val brand = (Build.BRAND ?: "").lowercase(Locale.ROOT)
        return names.any { maker == it || brand == it }
    }

    @JvmStatic fun isHuawei() = isMaker("huawei")
    @JvmStatic fun isHonor() = isMaker("honor")
    @JvmStatic fun isOppo() = isMaker("oppo", "realme", "oneplus")
    @JvmStatic fun isXiaomi() = isMaker("xiaomi", "redmi")
    @JvmStatic fun isVivo() = isMaker("vivo", "iqoo")
    @JvmStatic fun isMeizu() = isMaker("meizu")
    @JvmStatic fun isSamsung() = isMaker("samsung")
}

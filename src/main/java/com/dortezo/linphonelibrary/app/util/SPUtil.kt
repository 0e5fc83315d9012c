package com.dortezo.linphonelibrary.app.util

import android.content.Context
import android.content.SharedPreferences
import com.dortezo.linphonelibrary.LibApplication

/**
 * Session values (token, user_id, exten_number): a SharedPreferences file that logout clears.
 */
object SPUtil : PrefsFile("sp_util")

/**
 * One SharedPreferences file of the app. get() returns the stored value in the type of the default
 * (String, Boolean, Int, Long or Float), or the default when the key is absent.
 */
open class PrefsFile(private val fileName: String) {

    private val sp: SharedPreferences
        get() = LibApplication.content.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun get(key: String, defaultValue: Any): Any {
        val sp = sp
        return when (defaultValue) {
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            else -> sp.getString(key, defaultValue.toString()) ?: defaultValue
        }
    }

    fun clear() {
        sp.edit().clear().apply()
    }
}

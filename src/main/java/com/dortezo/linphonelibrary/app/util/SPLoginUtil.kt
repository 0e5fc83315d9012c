package com.dortezo.linphonelibrary.app.util

/**
 * Device settings (open_record, custom_record_path, clue_auto_call, follow_window_show): a
 * SharedPreferences file of its own, so logout (SPUtil.clear()) keeps them.
 */
object SPLoginUtil : PrefsFile("sp_login")

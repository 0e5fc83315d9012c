package com.dortezo.linphonelibrary.viewmodel

import android.os.Build

/**
 * android版本是否是Q版本及以上
 */
internal fun checkedAndroid_Q() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

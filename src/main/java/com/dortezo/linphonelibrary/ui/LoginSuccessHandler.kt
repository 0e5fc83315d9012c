/*
 * Logs a fixed login-success message and ignores the user info it receives.
 */
package com.dortezo.linphonelibrary.ui

import android.util.Log
import com.dortezo.linphonelibrary.data.model.UserInfoBean

internal val LoginSuccessHandler: (UserInfoBean?) -> Unit = {
    Log.i("登录成功","liveDataInfo: ")
}

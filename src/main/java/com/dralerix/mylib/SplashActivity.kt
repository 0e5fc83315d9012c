/*
 * Splash screen that locks portrait orientation except on API 26, then inflates its layout and
 * applies immersive, edge-to-edge bars. After one second it opens WebViewActivity and finishes
 * itself. The delay runs in the viewModelScope of a CrmUserViewModel bound to this activity.
 * permissionInfo requests call, audio, storage, Bluetooth and overlay permissions, and it also
 * moves on to WebViewActivity, but only when every permission is granted.
 */
package com.dralerix.mylib

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.alvetec.jukeld.databinding.ActivitySplashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.ext.toStartActivity

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private lateinit var mViewModel:CrmUserViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is chosen before super.onCreate; only API 26 (Android O) is left
        // unlocked.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 竖屏
        }
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .init()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The ViewModel survives rotation but is cleared when the activity is finally destroyed,
        // which cancels the delayed launch below.
        mViewModel = ViewModelProvider(this).get(CrmUserViewModel::class.java)
        ImmersionBar.with(this)
            .init()
        initView()
    }

    private fun initView() {
        // Lets content draw behind the status and navigation bars; together with the transparent
        // navigation colour, the splash fills the whole screen.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = option
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.TRANSPARENT
        // Example: the splash appears at time t and WebViewActivity starts at about t + 1000 ms.
        // The splash then finishes, so Back cannot return to it.
        mViewModel.viewModelScope.launch(Dispatchers.IO) {
            delay(1000)
            toStartActivity(WebViewActivity::class.java)
            finish()
        }

    }

    /**
     * Requests nine permissions in one batch. Navigation happens only from onGranted when all is
     * true, so a partial grant or a denial leaves the user on the splash.
     */
    private fun permissionInfo() {
        XXPermissions.with(this)
            // 申请多个权限
            .permission(Manifest.permission.RECORD_AUDIO)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .permission(Manifest.permission.CALL_PHONE)
            .permission(Manifest.permission.READ_CALL_LOG)
            .permission(Manifest.permission.WRITE_CALL_LOG)
            .permission(Manifest.permission.READ_PHONE_NUMBERS)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)//外部存储
            .permission(Manifest.permission.BLUETOOTH_CONNECT)//蓝牙
            .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)//悬浮窗权限
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    Log.i("权限成功", "onGranted: ")
                    if (all) {
                        toStartActivity(WebViewActivity::class.java)
                        finish()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                }
            })
    }
}

/*
 * Plays one video full screen. It reads the title and URL from the launching intent, gives the
 * player view a controller with default controls, and loads the URL asynchronously. Pause and
 * destroy are forwarded to the player.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.os.Bundle
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.app.widget.video.WidgetFactoryFull
import com.dortezo.linphonelibrary.databinding.ActivityCrmVideoBinding
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity

class CrmVideoActivity : BaseActivity<CrmUserViewModel, ActivityCrmVideoBinding>() {
    var currentTitle = ""
    var currentUrl = ""

    override fun onBindViewClick() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras become empty strings, so the title and data source are never null.
        currentTitle = intent.getStringExtra("title") ?: ""
        currentUrl = intent.getStringExtra("url") ?: ""
        mToolbar.initBack(currentTitle) {
            finish()
        }
        val controller = mBind.videoPlayerView.initController()
        controller.setTitle(currentTitle)
        WidgetFactoryFull.bindDefaultControls(controller)
        // 设置视频播放地址
        mBind.videoPlayerView.dataSource = currentUrl
        // 准备播放
        mBind.videoPlayerView.prepareAsync()
    }

    override fun onPause() {
        super.onPause()
        mBind.videoPlayerView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBind.videoPlayerView.onDestroy()
    }

    override fun onBackPressed() {
        // Back only closes the activity when the player reports it can; otherwise the press is
        // ignored here.
        if (mBind.videoPlayerView.isBackPressed) super.onBackPressed()
    }
}

/*
 * Base activity for screens built on BaseVBActivity with a view model and a view binding. It
 * inflates a shared title bar, sets up the immersive status bar and handles request status
 * callbacks. When showToolBar() is true, initImmersionBar reads mToolbar, so getTitleBarView must
 * have assigned it first or the lateinit access throws.
 */
package com.dralerix.crm.app.base

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.widget.CustomToolBar
import me.hgj.mvvmhelper.base.BaseVBActivity
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.net.LoadStatusEntity

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVBActivity<VM, VB>() {
    lateinit var mToolbar: CustomToolBar

    override fun getTitleBarView(): View {
      val view = LayoutInflater.from(this).inflate(R.layout.crm_layout_titlebar_view, null)
        mToolbar = view.findViewById(R.id.customToolBar)
        return view
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected override fun initImmersionBar() {
        if (showToolBar()) {
            mToolbar.setBackgroundResource(R.color.crm_white)
            ImmersionBar.with(this)
                .titleBar(mToolbar)
                .init()
        }
        // Runs on every call, after the title-bar setup when a toolbar is shown, so dark
        // status-bar text is applied in both cases.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Error codes 401, 101 and 302 post true to LiveDataEvent.tokenFail, and postValue works
        // from any thread. Other codes get only the superclass handling.
        if (loadStatus.errorCode == 401 || loadStatus.errorCode == 101 || loadStatus.errorCode == 302) {
            LiveDataEvent.tokenFail.postValue(true)
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
    }

    /**
     * Only hides the loading indicator; unlike the other callbacks here, it does not call super.
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        (this as AppCompatActivity).dismissLoadingExt()
    }
}

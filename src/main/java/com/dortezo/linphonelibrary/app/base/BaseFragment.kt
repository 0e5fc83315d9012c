/*
 * Base fragment for view-binding screens that adds shared handling for when a request fails or
 * returns nothing.
 */
package com.dortezo.linphonelibrary.app.base

import androidx.viewbinding.ViewBinding
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import me.hgj.mvvmhelper.base.BaseVbFragment
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.net.LoadStatusEntity

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVbFragment<VM, VB>() {

    /**
     * 网络请求发生异常回调，参考抽象类实现
     * @param loadStatus LoadStatusEntity
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // After the default error handling, error codes 401, 101 and 302 post true to tokenFail;
        // postValue allows this from any thread.
        if (loadStatus.errorCode == 401 || loadStatus.errorCode == 101 || loadStatus.errorCode == 302) {
            LiveDataEvent.tokenFail.postValue(true)
        }
    }

    /**
     * 请求结果为空的时候回调，如果你不需要处理空布局的显示与隐藏可以不用重写此方法
     * @param loadStatus LoadStatusEntity
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        // Only hides the loading indicator; super is not called.
        dismissLoadingExt()
    }

}

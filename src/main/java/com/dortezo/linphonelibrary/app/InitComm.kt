/*
 * Startup task that installs process-wide defaults for pull-to-refresh layouts and for LoadSir
 * state pages. The SmartRefreshLayout initializer and creators are static hooks, so every refresh
 * layout gets the same scroll, trigger and colour settings. The LoadSir builder registers error,
 * empty and loading pages, with success as the default state.
 */
package com.dortezo.linphonelibrary.app

import com.effective.android.anchors.Task
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.widget.callback.LoadingCallback
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.loadsir.callback.SuccessCallback
import me.hgj.mvvmhelper.loadsir.core.LoadSir
import me.hgj.mvvmhelper.widget.state.BaseEmptyCallback
import me.hgj.mvvmhelper.widget.state.BaseErrorCallback

class InitComm : Task(TASK_ID, true) {

    companion object {
        const val TASK_ID = "2"
    }

    override fun run(name: String) {
        //初始化刷新header，footer
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            //开始设置全局的基本参数，越过头部
            layout.setEnableScrollContentWhenLoaded(true)
            //这里设置了触发上拉加载更多的阈值，代表剩余高度的百分比
            layout.setFooterTriggerRate(0.6f)
        }
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        //配置全局刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context).apply {
                // The header and footer share the crm_black accent, so both ends of a list look
                // alike.
                setAccentColor(getColorExt(R.color.crm_black))
            }
        }
        //配置全局加载更多
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).apply {
                setAccentColor(getColorExt(R.color.crm_black))
            }
        }
        // commit() installs this builder as the global default, so views registered later use
        // these state callbacks.
        LoadSir.beginBuilder()
            .setErrorCallBack(BaseErrorCallback())//错误
            .setEmptyCallBack(BaseEmptyCallback())//空布局
            .setLoadingCallBack(LoadingCallback())//加载中
            .setDefaultCallback(SuccessCallback::class.java)//成功
            .commit()
    }
}

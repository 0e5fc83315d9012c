/*
 * Sets up app-wide libraries when the application is created, then starts a startup task graph
 * only in the app's main process. ARouter and MvvmHelper are initialised in every process, because
 * process filtering happens only afterwards. The companion object holds process-wide mutable
 * state, and `content` must not be read before `onCreate` has assigned it.
 */
package com.dortezo.linphonelibrary

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.effective.android.anchors.AnchorsManager
import com.effective.android.anchors.Project
import com.dortezo.linphonelibrary.app.AppTaskFactory
import me.hgj.mvvmhelper.base.MvvmHelper
import me.hgj.mvvmhelper.ext.getCurrentProcessName

open class LibApplication : Application() {

    companion object {
        lateinit var content: Context

        var activityCount = 0
        var mIsOnBackground = false
    }


    override fun onCreate() {
        super.onCreate()
        // Assigned before any library init so that code running during those calls can already
        // read `content`.
        content = this
        ARouter.init(this)
        MvvmHelper.init(this,true)
        getCurrentProcessName()

        // 判断是否为主进程
        if (getCurrentProcessName() == packageName) {
            // Other processes have a name that differs from the package name, so they skip the
            // task graph.
            onMainProcessInit()

        }
    }

    /**
     * 启动框架
     * 启动任务"1" 到 任务"3"
     * 框架会自动处理它们的依赖关系
     */
    private fun onMainProcessInit() {
        // Tasks "1", "3" and "2" are marked as anchors, which the anchors library waits on before
        // startup continues.
        AnchorsManager.getInstance().debuggable(true).addAnchor("1", "3", "2")
            .start(
                Project.Builder(
                    "app", AppTaskFactory()
                )
                    .add("1")
                    .add("2")
                    .add("3")
                    .build()
            )
    }

}

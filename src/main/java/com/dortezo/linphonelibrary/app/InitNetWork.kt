/*
 * Startup task with id "1" that hands RxHttp a freshly built OkHttp client carrying the shared
 * interceptors, timeouts and cookie store.
 */
package com.dortezo.linphonelibrary.app

import com.effective.android.anchors.Task
import com.dortezo.linphonelibrary.app.api.NetHttpClient
import rxhttp.RxHttpPlugins

class InitNetWork : Task(TASK_ID, true) {
    companion object {
        const val TASK_ID = "1"
    }

    override fun run(name: String) {
        RxHttpPlugins.init(NetHttpClient.defaultOkHttpClient.build())
    }
}

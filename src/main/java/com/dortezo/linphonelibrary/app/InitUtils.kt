/*
 * Startup task with id "3" whose run does nothing.
 */
package com.dortezo.linphonelibrary.app

import com.effective.android.anchors.Task

class InitUtils : Task(TASK_ID, true) {
    companion object {
        const val TASK_ID = "3"
    }

    override fun run(name: String) {

    }
}

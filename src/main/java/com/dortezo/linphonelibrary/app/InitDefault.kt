/*
 * No-op startup task that TaskCreator returns for any unmatched task name.
 */
package com.dortezo.linphonelibrary.app

import com.effective.android.anchors.Task

class InitDefault : Task(TASK_ID, true) {
    companion object {
        const val TASK_ID = "0"
    }

    override fun run(name: String) {

    }
}

/*
 * Maps a task name to a new task instance: "1", "2" and "3" pick the network, common and utils
 * tasks, and any other name falls back to InitDefault.
 */
package com.dortezo.linphonelibrary.app

import com.effective.android.anchors.Task

object TaskCreator : com.effective.android.anchors.TaskCreator {
    /**
     *
     * 映射关系，这个是要修改的地方
     */
    override fun createTask(taskName: String): Task {
        return when (taskName) {
            InitNetWork.TASK_ID -> InitNetWork()
            InitComm.TASK_ID -> InitComm()
            InitUtils.TASK_ID -> InitUtils()
            else -> InitDefault()
        }
    }
}

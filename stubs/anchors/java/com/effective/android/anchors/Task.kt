// Stand-in for the anchors startup library (not served here): a startup task, written from this app's calls.
package com.effective.android.anchors

/** [isAsyncTask] is kept for the callers; this stand-in runs every task on the starting thread. */
abstract class Task @JvmOverloads constructor(val id: String, val isAsyncTask: Boolean = false) {
    /** Runs the task; [name] is its id. */
    abstract fun run(name: String)
}

/** Maps a task id to a new task. */
interface TaskCreator {
    fun createTask(taskName: String): Task
}

// Stand-in for the anchors startup library (not served here): runs a project's startup tasks, written from this app's calls.
package com.effective.android.anchors

import android.util.Log

/**
 * [start] runs every task of the project synchronously on the calling thread in the order they
 * were added, so all tasks (anchors included) are done when it returns.
 */
class AnchorsManager private constructor() {
    private var debuggable = false
    private val anchors = LinkedHashSet<String>()

    fun debuggable(debuggable: Boolean): AnchorsManager = apply { this.debuggable = debuggable }

    fun addAnchor(vararg taskIds: String): AnchorsManager = apply { anchors.addAll(taskIds) }

    @Synchronized
    fun start(project: Project): AnchorsManager = apply {
        for (task in project.tasks) {
            val begin = System.currentTimeMillis()
            task.run(task.id)
            if (debuggable) {
                Log.d(TAG, "${project.name}: task ${task.id} (${task.javaClass.simpleName}) took ${System.currentTimeMillis() - begin} ms")
            }
        }
        val missing = anchors - project.tasks.map { it.id }.toSet()
        if (debuggable && missing.isNotEmpty()) Log.w(TAG, "${project.name}: anchors without a task: $missing")
    }

    companion object {
        private const val TAG = "Anchors"
        private val instance = AnchorsManager()

        @JvmStatic
        fun getInstance(): AnchorsManager = instance
    }
}

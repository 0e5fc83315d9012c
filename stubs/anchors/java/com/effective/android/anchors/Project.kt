// Stand-in for the anchors startup library (not served here): a named group of startup tasks, written from this app's calls.
package com.effective.android.anchors

class Project private constructor(val name: String, val tasks: List<Task>) {

    /** Creates each task id once through [creator]. */
    open class TaskFactory(private val creator: TaskCreator) {
        private val created = HashMap<String, Task>()

        @Synchronized
        fun getTask(id: String): Task = created.getOrPut(id) { creator.createTask(id) }
    }

    /** Tasks run in the order they are added. */
    class Builder(private val name: String, private val factory: TaskFactory) {
        private val tasks = LinkedHashMap<String, Task>()

        fun add(id: String): Builder = apply { tasks.getOrPut(id) { factory.getTask(id) } }

        fun build(): Project = Project(name, tasks.values.toList())
    }
}

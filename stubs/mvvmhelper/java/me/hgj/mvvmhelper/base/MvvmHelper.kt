// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served here): holds the Application and tracks the live activities, written from this app's calls.
package me.hgj.mvvmhelper.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

object MvvmHelper {
    lateinit var app: Application
    var isDebug = false

    /** Activities that are created and not yet destroyed, oldest first. */
    internal val activities = mutableListOf<Activity>()
    private var callbacksFor: Application? = null

    fun init(application: Application, isDebug: Boolean) {
        app = application
        this.isDebug = isDebug
        if (callbacksFor === application) return
        callbacksFor = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.remove(activity); activities.add(activity)
            }
            override fun onActivityResumed(activity: Activity) {
                // the resumed one is the current one
                activities.remove(activity); activities.add(activity)
            }
            override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}

/** The Application given to [MvvmHelper.init]. */
val appContext: Application get() = MvvmHelper.app

@JvmName("appContextOf")
fun getAppContext(): Application = MvvmHelper.app

/*
 * Application that publishes itself as a global context, loads the web, API and WebSocket base
 * URLs into NetUrl from string resources, and initialises the Baidu map SDK with BD09LL
 * coordinates. It also tracks foreground and background itself: a counter rises in
 * onActivityStarted and falls in onActivityStopped. Each switch posts hideFloatingWindowEvent and
 * updates the flag that getIsBackground returns.
 */
package com.dralerix.mylib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.dortezo.linphonelibrary.LibApplication
import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.alvetec.jukeld.R

class App:LibApplication(), Application.ActivityLifecycleCallbacks {
    override fun onCreate() {
        super.onCreate()
        // Assigned first so later startup code can read App.content; reading this lateinit field
        // before onCreate throws.
        content = this
        NetUrl.BASE_WEBVIEW_URL = resources.getString(R.string.base_webview_url)
        NetUrl.BASE_URL = resources.getString(R.string.base_api_url)
        NetUrl.WSS_BASE_URL  =  resources.getString(R.string.base_wss_url)
        registerActivityLifecycleCallbacks(this)
        // Privacy consent is recorded before initialize, and the coordinate type is set only after
        // the SDK is initialised.
        SDKInitializer.setAgreePrivacy(this,true)
        SDKInitializer.initialize(this)
        SDKInitializer.setCoordType(CoordType.BD09LL)
    }

    //当前是否在后台
    fun getIsBackground():Boolean{
        return mIsOnBackground
    }

    override fun onActivityResumed(activity: Activity) {
        // Only a resume that follows a background period posts true, so ordinary resumes do not
        // re-post the event.
        if(mIsOnBackground){
            LiveDataEvent.hideFloatingWindowEvent.value = true
            mIsOnBackground = false
        }else {
            // A resumed activity means the app is in the foreground.
            mIsOnBackground = false
        }
        Log.i("1111111", "onActivityResumed:${mIsOnBackground} ")
    }

    override fun onActivityStopped(activity: Activity) {
        activityCount -= 1
        // Example: with two started activities, stopping one leaves 1 and the app stays in the
        // foreground; stopping the last leaves 0, posts false and marks it as background.
        if (activityCount == 0) {
            //应用进入后台
            LiveDataEvent.hideFloatingWindowEvent.value = false
            mIsOnBackground = true
        } else {
            mIsOnBackground = false
        }
        Log.i("1111111", "onActivityStopped:${mIsOnBackground} ")
    }

    override fun onActivityStarted(activity: Activity) {
        activityCount += 1
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object{
        lateinit var content: Context
    }
}

// Stand-in for MvvmHelper's LoadSir (not served here): the app-wide set of page states and registration of a page view, written from this app's calls.
package me.hgj.mvvmhelper.loadsir.core

import android.view.View
import me.hgj.mvvmhelper.loadsir.callback.Callback
import me.hgj.mvvmhelper.loadsir.callback.SuccessCallback

class LoadSir private constructor(builder: Builder) {
    val errorCallback: Callback? = builder.error
    val emptyCallback: Callback? = builder.empty
    val loadingCallback: Callback? = builder.loading
    /** the state a page shows when it is registered */
    val defaultCallback: Class<out Callback> = builder.default

    /** Wraps [target] (not yet in a parent) in a LoadService's layout; [onReload] runs on a tap on a retry state. */
    fun register(target: View, onReload: (View) -> Unit): LoadService = LoadService(this, target, onReload)

    class Builder internal constructor() {
        internal var error: Callback? = null
        internal var empty: Callback? = null
        internal var loading: Callback? = null
        internal var default: Class<out Callback> = SuccessCallback::class.java

        fun setErrorCallBack(callback: Callback) = apply { error = callback }
        fun setEmptyCallBack(callback: Callback) = apply { empty = callback }
        fun setLoadingCallBack(callback: Callback) = apply { loading = callback }
        fun setDefaultCallback(callback: Class<out Callback>) = apply { default = callback }

        /** makes this the default LoadSir */
        fun commit() {
            instance = LoadSir(this)
        }

        fun build(): LoadSir = LoadSir(this)
    }

    companion object {
        @Volatile
        private var instance: LoadSir? = null

        @JvmStatic
        fun beginBuilder(): Builder = Builder()

        /** the committed LoadSir, or one with only the success state */
        @JvmStatic
        fun getDefault(): LoadSir = instance ?: LoadSir(Builder())
    }
}

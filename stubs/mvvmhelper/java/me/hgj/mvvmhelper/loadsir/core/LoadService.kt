// Stand-in for MvvmHelper's LoadService (not served here): a FrameLayout holding a page and showing one of its states over it, written from this app's calls.
package me.hgj.mvvmhelper.loadsir.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import me.hgj.mvvmhelper.loadsir.callback.Callback
import me.hgj.mvvmhelper.loadsir.callback.SuccessCallback

class LoadService internal constructor(
    private val loadSir: LoadSir,
    private val target: View,
    private val onReload: (View) -> Unit
) {
    /** put this in the page's place */
    val loadLayout: FrameLayout = FrameLayout(target.context).apply {
        layoutParams = target.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The page must have no parent yet, and the caller puts loadLayout in its place; LoadSir
        // itself swaps its layout into the view's old parent.
        addView(target, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    private val stateViews = HashMap<Class<out Callback>, View>()

    /** the state shown now */
    var currentCallback: Class<out Callback> = SuccessCallback::class.java
        private set

    init {
        val d = loadSir.defaultCallback
        when (d) {
            loadSir.loadingCallback?.javaClass -> showLoading()
            loadSir.emptyCallback?.javaClass -> showEmpty()
            loadSir.errorCallback?.javaClass -> showError("")
            else -> showSuccess()
        }
    }

    fun showSuccess() = show(null, null)
    fun showLoading() = show(loadSir.loadingCallback, null)
    fun showEmpty() = show(loadSir.emptyCallback, null)
    fun showError(message: String) = show(loadSir.errorCallback, message)

    /** shows the committed state of this class (SuccessCallback: the page itself) */
    fun showCallback(callback: Class<out Callback>) {
        // A class that was never set on the builder shows the page itself in this stub, while
        // LoadSir throws IllegalArgumentException.
        val c = listOfNotNull(loadSir.loadingCallback, loadSir.emptyCallback, loadSir.errorCallback)
            .firstOrNull { it.javaClass == callback }
        show(c, null)
    }

    private fun show(callback: Callback?, message: String?) {
        val run = Runnable {
            stateViews.values.forEach { it.visibility = View.GONE }
            if (callback == null || callback is SuccessCallback) {
                target.visibility = View.VISIBLE
                currentCallback = SuccessCallback::class.java
                return@Runnable
            }
            val view = stateViews.getOrPut(callback.javaClass) {
                callback.createView(loadLayout.context, loadLayout).also { v ->
                    if (callback.retryOnClick()) v.setOnClickListener { onReload(it) }
                    loadLayout.addView(v, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
            }
            if (message != null) callback.setMessage(view, message)
            target.visibility = View.INVISIBLE
            view.visibility = View.VISIBLE
            currentCallback = callback.javaClass
        }
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) run.run() else loadLayout.post(run)
    }
}

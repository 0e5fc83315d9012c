// Stand-in for MvvmHelper's LoadSir Callback (not served here): one page state (loading, empty, error, ...) drawn from a layout, written from this app's calls.
package me.hgj.mvvmhelper.loadsir.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class Callback {
    /** the state's layout; 0 for a state that shows the page itself */
    protected abstract fun onCreateView(): Int

    /** true: a tap on the state's view asks the page to load again */
    open fun retryOnClick(): Boolean = true

    /** a message for the state (the error text); ignored by default */
    open fun setMessage(view: View, message: String) {}

    open fun createView(context: Context, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(onCreateView(), parent, false)
}

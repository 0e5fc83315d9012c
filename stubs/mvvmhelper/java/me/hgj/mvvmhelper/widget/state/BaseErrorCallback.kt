// Stand-in for MvvmHelper's error-page state (not served here): shows layout_base_error with the error text, written from this app's calls.
package me.hgj.mvvmhelper.widget.state

import android.view.View
import android.widget.TextView
import me.hgj.mvvmhelper.R
import me.hgj.mvvmhelper.loadsir.callback.Callback

class BaseErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_base_error

    override fun setMessage(view: View, message: String) {
        if (message.isNotEmpty()) view.findViewById<TextView>(R.id.state_error_text)?.text = message
    }
}

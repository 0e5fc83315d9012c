// Stand-in for MvvmHelper's empty-page state (not served here): shows layout_base_empty, written from this app's calls.
package me.hgj.mvvmhelper.widget.state

import me.hgj.mvvmhelper.R
import me.hgj.mvvmhelper.loadsir.callback.Callback

class BaseEmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_base_empty
}

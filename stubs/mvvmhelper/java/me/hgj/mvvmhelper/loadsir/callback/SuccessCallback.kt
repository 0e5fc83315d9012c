// Stand-in for MvvmHelper's LoadSir SuccessCallback (not served here): the state that shows the page itself, written from this app's calls.
package me.hgj.mvvmhelper.loadsir.callback

class SuccessCallback : Callback() {
    override fun onCreateView(): Int = 0
    override fun retryOnClick(): Boolean = false
}

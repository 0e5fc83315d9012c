package com.dortezo.linphonelibrary.app.widget.callback

import com.dortezo.linphonelibrary.R
import me.hgj.mvvmhelper.loadsir.callback.Callback

/**
 * The page's loading state (layout_crm_loading); a tap on it does not reload.
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_crm_loading

    override fun retryOnClick(): Boolean = false
}

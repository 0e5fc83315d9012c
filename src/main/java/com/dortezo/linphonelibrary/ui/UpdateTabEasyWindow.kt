/*
 * Hides both floating windows when flag is false, and re-shows the tab window when flag is true.
 */
package com.dortezo.linphonelibrary.ui

import com.dortezo.linphonelibrary.utils.tabeasyWindow

internal fun updateTabEasyWindow(flag: Boolean, that: BaseCallMainActivity) {
    //更新两个window显示
    if (!flag) {
        if (that.easyWindow != null && that.easyWindow!!.isShowing) {
            that.easyWindow!!.cancel()
        }
        if (tabeasyWindow != null && tabeasyWindow!!.isShowing) {
            tabeasyWindow!!.cancel()
        }
    } else {
        // Cancelling first means show is always called on a hidden window, even when the window
        // was already visible.
        tabeasyWindow?.cancel()
        tabeasyWindow?.show()
    }
}

/*
 * Hides the activity's call loading dialog only when it exists and is showing, and swallows any
 * exception that dismissing throws.
 */
package com.dortezo.linphonelibrary.ui

internal fun dismissCallLoadingDialog(that: BaseCallMainActivity) {
    try {
        if (that.callLoadingDialog != null && that.callLoadingDialog!!.isShowing) {
            that.callLoadingDialog!!.dismiss()
        }
    } catch (ex: Exception) {

    }
}

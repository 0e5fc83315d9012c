// Stand-in for MvvmHelper's dialog extensions (not served here): the loading dialog and a two-button message dialog, written from this app's calls.
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import me.hgj.mvvmhelper.R

/** the loading dialog shown now (one at a time) */
private var loadingDialog: Dialog? = null

/** Shows the loading dialog with [message] over this activity. */
fun Activity.showLoadingExt(message: String = "请求网络中...") {
    if (isFinishing || isDestroyed) return
    val shown = loadingDialog
    if (shown != null && shown.ownerActivity !== this) dismissLoadingExt()
    val dialog = loadingDialog ?: Dialog(this, R.style.loadingDialogTheme).apply {
        setContentView(LayoutInflater.from(this@showLoadingExt).inflate(R.layout.layout_loading_view, null))
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setOwnerActivity(this@showLoadingExt)
        setOnDismissListener { if (loadingDialog === this) loadingDialog = null }
        loadingDialog = this
    }
    dialog.findViewById<TextView>(R.id.loading_tips)?.text = message
    if (!dialog.isShowing) dialog.show()
}

fun Fragment.showLoadingExt(message: String = "请求网络中...") {
    activity?.showLoadingExt(message)
}

/** Hides the loading dialog. */
fun Activity.dismissLoadingExt() {
    hideLoadingDialog()
}

fun Fragment.dismissLoadingExt() {
    hideLoadingDialog()
}

private fun hideLoadingDialog() {
    val d = loadingDialog ?: return
    loadingDialog = null
    val owner = d.ownerActivity
    if (d.isShowing && (owner == null || !owner.isDestroyed)) d.dismiss()
}

/** A dialog with [title], [message] and up to two buttons; a null text leaves its button out. */
fun Activity.showDialogMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String? = null,
    negativeAction: () -> Unit = {}
) {
    if (isFinishing || isDestroyed) return
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton(positiveButtonText) { _, _ -> positiveAction() }
        .apply { if (negativeButtonText != null) setNegativeButton(negativeButtonText) { _, _ -> negativeAction() } }
        .show()
}

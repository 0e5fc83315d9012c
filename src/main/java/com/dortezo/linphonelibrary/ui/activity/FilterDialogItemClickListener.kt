/*
 * Handles MultpleDialog callbacks: confirming writes the chosen entries into a TextView as
 * comma-separated text, and cancelling only dismisses; both paths close the dialog.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.util.Log
import android.view.View
import android.widget.TextView

import com.dortezo.linphonelibrary.ui.dialog.MultpleDialog

import kotlin.jvm.internal.Ref

class FilterDialogItemClickListener(
    private val list: Ref.ObjectRef<List<String>>,
    private val textView: View,
    private val dialog: MultpleDialog
) :
    MultpleDialog.OnItemClickListener {
    override fun onItemClick(view: View, posList: List<String>?) {
        Log.i("TAG", "onItemClick: $posList")
        var s1: String = ""
        posList!!.forEach {
            // Positions are string indices into the referenced list; choosing "0","2" from [a, b,
            // c] builds "a,c," before the trailing comma is removed.
            s1 = s1 + list.element.get(it.toInt()) + ","
        }

        if (s1.isNotEmpty()) {
            s1 = s1.substring(0, s1.length - 1)
        }
        (textView as TextView).text = s1
        dialog.dismiss()
    }

    override fun onCanelClick() {
        dialog.dismiss()
    }

}

/*
 * Handles MultpleDialog callbacks by turning the selected positions into a comma-joined label in
 * the given TextView, then dismissing the dialog. Cancel only dismisses the dialog.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.util.Log
import android.view.View
import android.widget.TextView

import com.dortezo.linphonelibrary.ui.dialog.MultpleDialog

import kotlin.jvm.internal.Ref

   /**
    * The list is read through the shared Ref at click time, so a later reassignment of its element
    * is seen.
    */
   internal class FilterItemClickListener(val list: Ref.ObjectRef<List<String>>, val textView: View, val dialog: MultpleDialog) :
        MultpleDialog.OnItemClickListener {


        override fun onItemClick(view: View, posList: List<String>?) {
            Log.i("TAG", "onItemClick: " + posList)
            var text = ""
            // Each entry is parsed as an index into list.element; for example, ["0","2"] over
            // ["A","B","C"] builds "A,C,".
            posList!!.forEach {
                text += list.element[it.toInt()] + ","
            }
            // Drops the trailing comma, so "A,C," becomes "A,C"; an empty selection leaves the
            // text empty.
            if (text.isNotEmpty()) {
                text = text.substring(0, text.length - 1)
            }
            (textView as TextView).text = text
            dialog.dismiss()
        }

        override fun onCanelClick() {
            dialog.dismiss()
        }

    }

/*
 * Acts as a DefaultDecoration configuration callback that calls the vertical() extension on the
 * RecyclerView it holds. It leaves the passed decoration unchanged.
 */
package com.dortezo.linphonelibrary.ui.activity

import androidx.recyclerview.widget.RecyclerView

import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration

class FileDividerConfig(private val view: RecyclerView) :
    Function1<DefaultDecoration, Unit> {

    override fun invoke(divider: DefaultDecoration) {
        view.vertical()
    }
}

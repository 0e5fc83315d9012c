/*
 * Decoration callback for a RecyclerView: when invoked, it applies the vertical extension to the
 * view and leaves the given DefaultDecoration unchanged.
 */
package com.dortezo.linphonelibrary.ui.activity

import androidx.recyclerview.widget.RecyclerView

import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration

internal class AddFileViewDivider(private val view: RecyclerView) : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        view.vertical()

    }
}

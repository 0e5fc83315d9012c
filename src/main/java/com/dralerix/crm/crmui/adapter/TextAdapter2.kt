/*
 * Binds help entries to text rows, showing each name and hiding the line view only on the first
 * row.
 */
package com.dralerix.crm.crmui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.HelpBean

class TextAdapter2 : BaseQuickAdapter<HelpBean, BaseViewHolder>(R.layout.item_text), LoadMoreModule {
    override fun convert(
        holder: BaseViewHolder,
        item: HelpBean
    ) {
        holder.setText(R.id.tv_title, item.name)
        // layoutPosition counts from 0, so only the first row matches and every later row keeps
        // its line visible.
        if (holder.layoutPosition == 0) {
            holder.setGone(R.id.line, true)
        } else {
            holder.setGone(R.id.line, false)
        }

    }
}

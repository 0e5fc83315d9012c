/*
 * Lists string options for a multi-select dialog. A row is drawn as selected, with blue text and a
 * visible tick, when its position appears in itemlist.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R

class DialogMultpleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.crm_item_multple), LoadMoreModule {
    /**
     * Selected rows are held as positions written as decimal strings. For example, "2" marks the
     * third row.
     */
    var itemlist: MutableList<String> = mutableListOf()
    var selPosition = -1
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
        // The check uses the bound row's layoutPosition, so itemlist must be kept in step with the
        // order of data.
        if (itemlist.contains(holder.layoutPosition.toString())) {
            holder.setTextColorRes(R.id.tv_title, R.color.crm_common_blue)
            holder.setGone(R.id.img_sel,false)
        } else {
            holder.setTextColorRes(R.id.tv_title, R.color.crm_black)
            holder.setGone(R.id.img_sel,true)
        }
    }
}

/*
 * Shows sort options as a single-selection list. The pos field holds the selected layout position.
 * The matching row shows the check icon and blue text, and every other row hides the icon and uses
 * the normal text colour.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.ClueSortBean

class ClueSortAdapter : BaseQuickAdapter<ClueSortBean, BaseViewHolder>(R.layout.crm_item_sel_dep,null),
    LoadMoreModule {

    /**
     * A value of -1 matches no row, so nothing is selected. Since convert only reads pos, setting
     * it has no visible effect until the affected rows are rebound.
     */
    var pos = -1
    override fun convert(holder: BaseViewHolder, item: ClueSortBean) {
        holder.setText(R.id.tv_title,item.show_name)
        if (pos == holder.layoutPosition){
            holder.setGone(R.id.img_sel,false)
            holder.setTextColorRes(R.id.tv_title,R.color.crm_common_blue)
        }else{
            holder.setGone(R.id.img_sel,true)
            holder.setTextColorRes(R.id.tv_title,R.color.crm_common_text_color6)
        }
    }
}

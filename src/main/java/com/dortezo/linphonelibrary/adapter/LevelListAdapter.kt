/*
 * Renders level options as selectable chips in crm_item_sel_date. Exactly one row, the one whose
 * position equals pos, gets the selected background and blue text.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R

class LevelListAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.crm_item_sel_date), LoadMoreModule {
    /**
     * -1 matches no bound row, so nothing is highlighted until pos is set and rows are rebound.
     */
    var pos=-1
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title,item)

        // Every other row gets the normal background and text colour, which resets recycled views.
        if(pos==holder.layoutPosition){
            holder.setBackgroundResource(R.id.tv_title,R.drawable.crm_shape_time_sel)
            holder.setTextColorRes(R.id.tv_title,R.color.crm_common_blue)
        }else{
            holder.setBackgroundResource(R.id.tv_title,R.drawable.crm_shape_time_nor)
            holder.setTextColorRes(R.id.tv_title,R.color.crm_common_text_color6)
        }
    }




}

/*
 * Renders scene names as chips in crm_item_sel_date. The row at position pos is drawn selected and
 * every other row is drawn normal.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.SceneBean

class SceneListAdapter : BaseQuickAdapter<SceneBean, BaseViewHolder>(R.layout.crm_item_sel_date), LoadMoreModule {
    /**
     * Starting at 0 means the first scene is highlighted before any choice is made.
     */
    var pos=0
    override fun convert(holder: BaseViewHolder, item: SceneBean) {
        holder.setText(R.id.tv_title,item.name)

        // Both branches set the background and colour, so recycled rows always match the current
        // pos.
        if(pos==holder.layoutPosition){
            holder.setBackgroundResource(R.id.tv_title,R.drawable.crm_shape_time_sel)
            holder.setTextColorRes(R.id.tv_title,R.color.crm_common_blue)
        }else{
            holder.setBackgroundResource(R.id.tv_title,R.drawable.crm_shape_time_nor)
            holder.setTextColorRes(R.id.tv_title,R.color.crm_common_text_color6)
        }
    }




}

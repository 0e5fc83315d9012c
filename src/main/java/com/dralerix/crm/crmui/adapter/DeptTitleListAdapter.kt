/*
 * Binds department titles in order. The last entry hides its arrow and uses black text, while
 * earlier entries show the arrow in the primary colour.
 */
package com.dralerix.crm.crmui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.TreeBean

class DeptTitleListAdapter : BaseQuickAdapter<TreeBean, BaseViewHolder>(
    R.layout.crm_item_department_title
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TreeBean) {
        holder.setText(R.id.tv_title,item.name)
        // With three items, positions 0 and 1 show the arrow and position 2 hides it. When an item
        // is appended, the old last row must be rebound too, or it keeps the last-entry look.
        if(data.size == holder.layoutPosition+1){
            holder.setGone(R.id.img_next,true)
            holder.setTextColor(R.id.tv_title,context.resources.getColor(R.color.crm_black))
        }else{
            holder.setGone(R.id.img_next,false)
            holder.setTextColor(R.id.tv_title,context.resources.getColor(R.color.colorPrimary))
        }
    }


}

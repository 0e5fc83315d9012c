/*
 * Binds title entries to rows and treats the last item differently from the rest. The last item
 * hides img_next and uses crm_black text, while earlier items show img_next with colorPrimary
 * text.
 */
package com.dralerix.crm.crmui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.WySettingBean

class WySettingTitleListAdapter : BaseQuickAdapter<WySettingBean, BaseViewHolder>(R.layout.crm_item_department_title), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WySettingBean) {
        holder.setText(R.id.tv_title,item.name)
        // With 3 items, positions 0 and 1 take the else branch, and position 2 matches because 3
        // == 2 + 1.
        if (data.size == holder.layoutPosition+1){
            holder.setGone(R.id.img_next,true)
            holder.setTextColor(R.id.tv_title,context.resources.getColor(R.color.crm_black))
        }else{
            holder.setGone(R.id.img_next,false)
            holder.setTextColor(R.id.tv_title,context.resources.getColor(R.color.colorPrimary))
        }
    }
}

/*
 * Binds popup list rows that show only a title, with a divider line under every row except the
 * last one.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.HomeTabBean

class CrmPopCallTypeAdapter : BaseQuickAdapter<HomeTabBean, BaseViewHolder>(R.layout.crm_item_pop_calltype), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HomeTabBean) {
        holder.setText(R.id.tv_title,item.title)

        // With 3 entries, only position 2 hides the line. A row that was last before more entries
        // were added keeps its hidden line until it is bound again.
        if(holder.layoutPosition==data.size-1){
            holder.setGone(R.id.line,true)
        }else{
            holder.setGone(R.id.line,false)
        }
    }
}

/*
 * Renders a related-entity row as its display label followed by a colon, then the entity name. The
 * from flag hides the delete icon only when it equals 1, which is how ClueFollowRecordAdapter
 * constructs it.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.RelatedBean

class ClueRelatedAdapter (val from :Int = 0) : BaseQuickAdapter<RelatedBean, BaseViewHolder>(R.layout.crm_item_related,null),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RelatedBean) {
        holder.setText(R.id.tv_title,item.show_types+":")
        holder.setText(R.id.tv_name,item.name)
        if (from == 1){
            holder.setGone(R.id.img_del,true)
        }else{
            holder.setGone(R.id.img_del,false)
        }
    }
}

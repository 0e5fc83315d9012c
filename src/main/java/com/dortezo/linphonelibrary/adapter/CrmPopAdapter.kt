package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.HomeTabBean

/**
 * Each row shows the entry's title and the image resource held in pic_url.
 */
class CrmPopAdapter : BaseQuickAdapter<HomeTabBean, BaseViewHolder>(R.layout.crm_item_pop), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HomeTabBean) {
        holder.setText(R.id.tv_title,item.title)
        holder.setImageResource(R.id.img,item.pic_url)
        // The row position is compared with the last index of data. With 4 entries, only position
        // 3 hides the divider line.
        if(holder.layoutPosition==data.size-1){
            holder.setGone(R.id.line,true)
        }else{
            holder.setGone(R.id.line,false)
        }
    }
}

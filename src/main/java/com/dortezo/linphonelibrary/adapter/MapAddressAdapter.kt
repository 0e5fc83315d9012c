/*
 * Lists map address results with load-more support, writing each entry's title and address into
 * crm_item_map_address.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.MapAddressBean

class MapAddressAdapter() : BaseQuickAdapter<MapAddressBean, BaseViewHolder>(R.layout.crm_item_map_address), LoadMoreModule {
    var pos=-1

    /**
     * Only the two text fields are set, so nothing else in the row changes per item.
     */
    override fun convert(holder: BaseViewHolder, item: MapAddressBean) {
        holder.setText(R.id.tv_title,item.title)
        holder.setText(R.id.tv_address,item.address)
    }




}

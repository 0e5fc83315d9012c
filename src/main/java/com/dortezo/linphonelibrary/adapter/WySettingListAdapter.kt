/*
 * Renders WySettingBean rows in a load-more list, showing each name and a selected or unselected
 * icon chosen from the checked flag.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.WySettingBean

class WySettingListAdapter : BaseQuickAdapter<WySettingBean, BaseViewHolder>(R.layout.crm_item_list_wy_setting),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WySettingBean) {
        holder.setText(R.id.tv_title, item.name)
        // Both branches set the icon, so a recycled row never keeps the previous item's selection
        // icon.
        if (item.checked) {
            holder.setImageResource(R.id.img_sel, R.drawable.ic_sel)
        } else {
            holder.setImageResource(R.id.img_sel, R.drawable.ic_nor)
        }
    }
}

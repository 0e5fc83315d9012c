package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R

/** Rows of MyBottomSheetDialog: one title each. */
class MyCommonBottomAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.crm_item_common_bottom_layout) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
    }
}

/*
 * Shows each customer field as a single "name:value" line, using "--" when the value is null or
 * empty.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.ShowCustomerBean

class ShowCustomerAdapter : BaseQuickAdapter<ShowCustomerBean, BaseViewHolder>(R.layout.item_show_customer), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ShowCustomerBean) {
        var content=item.value
        if(content.isNullOrEmpty()){
            content ="--"
        }
        // For example, a show_name of "Phone" with an empty value gives "Phone:--".
        holder.setText(R.id.tv_content, item.show_name+":"+content)

    }

}

/*
 * Shows customer fields as title and content rows, with "--" used for empty values. A "more" icon
 * appears only on fields whose type can be acted on and that actually hold a value.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.ShowCustomerBean

class CrmShowCustomerAdapter : BaseQuickAdapter<ShowCustomerBean, BaseViewHolder>(R.layout.crm_item_show_customer), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ShowCustomerBean) {
        var content=item.value
        if(content.isNullOrEmpty()){
            content ="--"
        }
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_content, content)

        // The icon shows only for form_type "mobile" or "email" with a non-empty value. The check
        // uses item.value, so the "--" placeholder never turns the icon on.
        if(item.form_type=="mobile"||item.form_type=="email"){
            if(item.value.isNullOrEmpty()){
                holder.setGone(R.id.img_more,true)
            }else{
                holder.setGone(R.id.img_more,false)
            }
        }else{
            holder.setGone(R.id.img_more,true)
        }
    }
}

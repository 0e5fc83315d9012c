/*
 * Binds each CallBackInfoBean to an item_call_back_info row showing its call type name and phone
 * number, and implements LoadMoreModule so the list can page in more records.
 */
package com.dralerix.crm.crmui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.CallBackInfoBean

class CallBackInfoAdapter : BaseQuickAdapter<CallBackInfoBean, BaseViewHolder>(
    R.layout.item_call_back_info
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CallBackInfoBean) {
        holder.setText(R.id.tv_name, item.call_type_name)
        holder.setText(R.id.tv_num, item.phone)


    }

}

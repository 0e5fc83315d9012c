/*
 * Binds each contact row to show the name and a masked mobile number, with "--" for missing
 * values. The status, setting and call views are shown or hidden from the primary flag and from
 * whether a mobile number exists.
 */
package com.dralerix.crm.crmui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.data.model.ContactsListBean

class InfoContactsListAdapter :
    BaseQuickAdapter<ContactsListBean, BaseViewHolder>(R.layout.info_item_contacts_list), LoadMoreModule {
    var contacts_id = ""
    override fun convert(holder: BaseViewHolder, item: ContactsListBean) {
        val name: String?
        if (item.name.isNullOrEmpty()) {
            name = "--"
        } else {
            name = item.name
        }
        holder.setText(R.id.tv_contacts_name, name)
        // When primary is 1, tv_status is shown and tv_setting is hidden; any other value,
        // including 0, does the reverse.
        if (item.primary == 1) {
            holder.setGone(R.id.tv_status, false)
            holder.setGone(R.id.tv_setting, true)
        } else {
            holder.setGone(R.id.tv_status, true)
            holder.setGone(R.id.tv_setting, false)
        }
        // The call icon is hidden when mobile is null or empty, which is the same case that puts
        // "--" into tv_phone below.
        if (item.mobile.isNullOrEmpty()) {
            holder.setGone(R.id.img_call, true)
        } else {
            holder.setGone(R.id.img_call, false)
        }
        val phone = if (item.mobile.isNullOrEmpty()) {
            "--"
        } else {
            HidePhoneUtils.getInstance().HidePhone(item.mobile).toString()
        }
        holder.setText(R.id.tv_phone, phone)
    }
}

/*
 * Binds clue records to rows showing the name, owner, last follow-up time, creation time and
 * module, each after a fixed label prefix.
 */
package com.dralerix.crm.crmui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.CheckClueBean

class CheckClueAdapter : BaseQuickAdapter<CheckClueBean, BaseViewHolder>(
    R.layout.crm_item_check_clue
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CheckClueBean) {
        holder.setText(R.id.tv_clue_name, item.name)
        val owner_user_name = item.owner_user_name
        // Owner, last follow-up time and creation time each fall back to "--" when null or empty,
        // so a missing value still shows a placeholder after its label.
        var str = "--"
        if (!owner_user_name.isNullOrEmpty()) {
            str = item.owner_user_name
        }
        holder.setText(R.id.tv_leader, "负责人：$str")
        //最后跟进
        val last_time = item.last_time
        var str2 = "--"
        if (!last_time.isNullOrEmpty()) {
            str2 = item.last_time
        }
        //创建时间
        val create_time = item.create_time
        var str3 = "--"
        if (!create_time.isNullOrEmpty()) {
            str3 = item.create_time
        }
        holder.setText(R.id.tv_follow_time, "最后跟进时间：$str2")
        holder.setText(R.id.tv_create_time, "创建时间：$str3")
        // The module is inserted as it is, without the placeholder check used for the other
        // fields.
        holder.setText(R.id.tv_module, "模块：${item.module}")
    }
}

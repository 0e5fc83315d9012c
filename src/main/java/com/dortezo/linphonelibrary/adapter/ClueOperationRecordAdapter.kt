/*
 * Binds operation-log entries to rows showing the operator's real name, the content lines joined
 * with newlines, a formatted creation time and an avatar initial.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.util.DateTimeUtil
import com.dortezo.linphonelibrary.app.widget.CharAvatarView
import com.dortezo.linphonelibrary.data.model.FieldRecordBean

class ClueOperationRecordAdapter : BaseQuickAdapter<FieldRecordBean, BaseViewHolder>(R.layout.crm_item_operation_records,null),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FieldRecordBean) {
        holder.setText(R.id.tv_follow_name,item.user_id_info.realname)
        var content = ""
        // Every content line is followed by a newline, so ["a","b"] becomes "a\nb\n". A null
        // content list leaves the text empty.
        item.content?.forEach { content += "$it\n" }
        holder.setText(R.id.tv_content,content)
        // create_time is multiplied by 1000 before formatting, so a stored value of 1 is passed on
        // as 1000. This treats the value as seconds converted to milliseconds.
        holder.setText(R.id.tv_time,DateTimeUtil.getInstance().formatDateTime(item.create_time*1000,0))
        val img = holder.getView<CharAvatarView>(R.id.img_head)
        // As in the follow-record card, the avatar shows the name's last character, and a null or
        // empty name skips setText.
        if (!item.user_id_info.realname.isNullOrEmpty()){
            val txt = item.user_id_info.realname.substring(item.user_id_info.realname.length - 1);
            img.setText(txt)
        }
    }
}

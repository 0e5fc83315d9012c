/*
 * Binds clue list rows: the contact name with a masked mobile number, the owner, the last
 * follow-up time, a level badge, the last-call line, a call-status chip and a selection checkbox.
 * Null or empty text fields fall back to "--" before display. The type field hides the call and
 * notes buttons when it equals 2. isShowCheckbox controls whether the checkbox column appears,
 * while each item's checked flag picks the icon inside it.
 */
package com.dortezo.linphonelibrary.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.data.model.ClueListBean

/**
 * Both type and isShowCheckbox are read only in convert. Changing them requires the rows to be
 * rebound before anything changes on screen.
 */
class CrmBlackClueListAdapter(var type:Int) : BaseQuickAdapter<ClueListBean, BaseViewHolder>(R.layout.crm_item_clue_list,null),
    LoadMoreModule {
    var isShowCheckbox = false
    override fun convert(holder: BaseViewHolder, item: ClueListBean) {
        val contacts = if (item.contacts_name.isNullOrEmpty()) "--" else item.contacts_name
        val mobile = if (item.mobile.isNullOrEmpty()) "--" else item.mobile
        // When the mobile is empty, the "--" marker is also what gets passed to HidePhone.
        holder.setText(R.id.tv_contacts,contacts+" "+HidePhoneUtils.getInstance().HidePhone(mobile))
        val ownerName = if (item.owner_user_name.isNullOrEmpty()) "--" else item.owner_user_name
        holder.setText(R.id.tv_leader,"负责人：$ownerName")
        val lastTime = if (item.last_time.isNullOrEmpty()) "--" else item.last_time
        holder.setText(R.id.tv_follow_time,"最后跟进时间：$lastTime")
        holder.setText(R.id.tv_status,item.level)
        // A clue without a name is titled with its masked mobile, or with the masked "--" when the
        // mobile is empty too.
        if (item.name.isNullOrEmpty()){
            val m = if (item.mobile.isNullOrEmpty()){"--"}else{item.mobile}
            holder.setText(R.id.tv_clue_name,HidePhoneUtils.getInstance().HidePhone(m).toString())
        }else{
            holder.setText(R.id.tv_clue_name,item.name)
        }

        // Every level badge uses the same background, and the badge is hidden when level is null
        // or empty.
        holder.setBackgroundResource(R.id.tv_status, R.drawable.shape_status_7)

        if (item.level.isNullOrEmpty()){
            holder.setGone(R.id.tv_status,true)
        }else{
            holder.setGone(R.id.tv_status,false)
        }

        if (type == 2){
            holder.setGone(R.id.img_call,true)
            holder.setGone(R.id.img_notes,true)
        }else{
            holder.setGone(R.id.img_call,false)
            holder.setGone(R.id.img_notes,false)
        }

        // The last-call line appears only when last_call_time is present and the status is not the
        // "not called" label; in that case tv_blacklist is hidden.
        if (!item.last_call_time.isNullOrEmpty()){
            if (item.call_status == "未呼叫"){
                holder.setGone(R.id.ll_time,true)
            }else{
                // The line is built as the prefix, then the time, then the status in parentheses,
                // for example prefix + "10:00" + "(" + status + ")".
                holder.setText(R.id.tv_time,"上次联系:"+item.last_call_time+"("+item.call_status+")")
                holder.setGone(R.id.ll_time,false)
                holder.setGone(R.id.tv_blacklist,true)
            }
        }else{
            holder.setGone(R.id.ll_time,true)
            holder.setGone(R.id.tv_blacklist,true)
        }
        // The connected and not-connected statuses share the status-2 colours and show the call
        // count with a suffix, so call_nums "3" gives "3呼". The not-called status uses the
        // status-0 colours and shows its own text. Any other status sets nothing on the chip.
        when(item.call_status){
            "已接通" -> {
                holder.setTextColor(R.id.tv_call_status,context.getColor(R.color.common_text_status_2))
                holder.setBackgroundResource(R.id.tv_call_status,R.drawable.shape_status_2)
                holder.setText(R.id.tv_call_status,item.call_nums+"呼")
            }
            "未接通" -> {
                holder.setTextColor(R.id.tv_call_status,context.getColor(R.color.common_text_status_2))
                holder.setBackgroundResource(R.id.tv_call_status,R.drawable.shape_status_2)
                holder.setText(R.id.tv_call_status,item.call_nums+"呼")
            }
            "未呼叫" ->{
                holder.setTextColor(R.id.tv_call_status,context.getColor(R.color.common_text_status_0))
                holder.setBackgroundResource(R.id.tv_call_status,R.drawable.shape_status_0)
                holder.setText(R.id.tv_call_status,item.call_status)
            }
        }
        // The icon always follows item.checked, even while the checkbox itself is hidden.
        val checkbox = holder.getView<ImageView>(R.id.checkbox)
        if (item.checked){
            checkbox.setImageDrawable(context.getDrawable(R.drawable.ic_sel))
        }else{
            checkbox.setImageDrawable(context.getDrawable(R.drawable.ic_nor))
        }

        if (isShowCheckbox){
            holder.setGone(R.id.checkbox,false)
        }else{
            holder.setGone(R.id.checkbox,true)
        }
    }
}

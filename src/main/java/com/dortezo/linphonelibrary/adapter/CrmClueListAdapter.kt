/*
 * Fills one crm_item_clue_list row per clue record in a list that supports load-more paging.
 * convert writes the contact line, owner, last follow-up time, level badge, title, last-call row
 * and call-status badge, putting "--" in place of empty values and passing phone numbers through
 * HidePhoneUtils. The two adapter fields, type and isShowCheckbox, are read on every bind.
 * Changing them only affects rows as they are bound again.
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
 * type is only compared with 2: a value of 2 hides the call icon on every row, and any other value
 * shows it.
 */
class CrmClueListAdapter (var type:Int): BaseQuickAdapter<ClueListBean, BaseViewHolder>(R.layout.crm_item_clue_list), LoadMoreModule {
    /**
     * When true, each bound row shows its checkbox. When false, the checkbox is hidden, though its
     * image is still set from the item.
     */
    var isShowCheckbox =false
    /**
     * Every visibility toggle sets both the shown and the hidden state, because holders are
     * recycled and would otherwise keep the previous item's state.
     */
    override fun convert(holder: BaseViewHolder, item: ClueListBean) {

        var name=item.contacts_name
        if(name.isNullOrEmpty()){
            name="--"
        }

         var mobile=item.mobile
        if(mobile.isNullOrEmpty()){
            mobile="--"
        }
        // The contact line is the name, a space, then the masked mobile. The "--" placeholder also
        // goes through HidePhone.
        holder.setText(R.id.tv_contacts, "$name ${HidePhoneUtils.getInstance().HidePhone(mobile)}")
        var leade=item.owner_user_name
        if(leade.isNullOrEmpty()){
            leade="--"
        }
        holder.setText(R.id.tv_leader,"负责人：${leade}")
        var last_time=item.last_time
        if(last_time.isNullOrEmpty()){
            last_time="--"
        }
        holder.setText(R.id.tv_follow_time,"最后跟进时间：${last_time}")
        // The level text is set even when it is empty. The check below then hides the badge.
        holder.setText(R.id.tv_status, item.level)

        // With no clue name, the title falls back to the masked mobile, and to "--" when the
        // mobile is empty too.
        if(item.name.isNullOrEmpty()){
            var name2=item.mobile
            if(name2.isNullOrEmpty()){
                name2="--"
            }
            holder.setText(R.id.tv_clue_name, "${HidePhoneUtils.getInstance().HidePhone(name2)}")
        }else{
            holder.setText(R.id.tv_clue_name, item.name)
        }

        // Every level gets the same badge background.
        holder.setBackgroundResource(R.id.tv_status,R.drawable.shape_status_7)
        if(item.level.isNullOrEmpty()){
            holder.setGone(R.id.tv_status,true)
        }else{
            holder.setGone(R.id.tv_status,false)
        }
        if(type == 2){
            holder.setGone(R.id.img_call,true)
        }else{
            holder.setGone(R.id.img_call,false)
        }


        // With no last call time, both the time row and the label are hidden. A status of "未呼叫"
        // hides both as well.
        if(item.last_call_time.isNullOrEmpty()){
            holder.setGone(R.id.ll_time,true)
            holder.setGone(R.id.tv_blacklist,true)
        }else{
            if(item.call_status == "未呼叫"){
                holder.setGone(R.id.ll_time,true)
                holder.setGone(R.id.tv_blacklist,true)
                // The label text is cleared as well as hidden, so a recycled view does not carry
                // an earlier item's label.
                holder.setText(R.id.tv_blacklist,"")
            }else{
                // For example, a last_call_time of T and a status of "已接通" give "上次联系:T(已接通)".
                holder.setText(R.id.tv_time,"上次联系:${item.last_call_time}(${item.call_status})")
                holder.setGone(R.id.ll_time,false)

                // The label appears only when there is a call time, the status is not "未呼叫", and
                // call_label is non-empty.
                if(item.call_label.isNullOrEmpty()){
                    holder.setGone(R.id.tv_blacklist,true)
                    holder.setText(R.id.tv_blacklist,"")
                }else{
                    holder.setGone(R.id.tv_blacklist,false)
                    holder.setText(R.id.tv_blacklist,item.call_label)
                }
            }

        }

        // Only these three statuses are styled. "未呼叫" shows its own text, while "已接通" and "未接通"
        // share a colour and background and show the call count. For example, a call_nums of 3
        // gives "3呼".
        when (item.call_status) {
            "未呼叫" -> {
                holder.setTextColor(R.id.tv_call_status,context.getColor(R.color.common_text_status_0))
                holder.setBackgroundResource(R.id.tv_call_status,R.drawable.shape_status_0)
                holder.setText(R.id.tv_call_status, item.call_status)
            }
            "已接通" -> {
                holder.setTextColor(R.id.tv_call_status,context.getColor(R.color.common_text_status_2))
                holder.setBackgroundResource(R.id.tv_call_status,R.drawable.shape_status_2)
                holder.setText(R.id.tv_call_status, "${item.call_nums}呼")
            }
            "未接通" -> {
                holder.setTextColor(R.id.tv_call_status,context.getColor(R.color.common_text_status_2))
                holder.setBackgroundResource(R.id.tv_call_status,R.drawable.shape_status_2)
                holder.setText(R.id.tv_call_status, "${item.call_nums}呼")
            }
        }


        // The checkbox image follows item.checked on every bind, even while the checkbox is
        // hidden.
        var img =holder.getView<ImageView>(R.id.checkbox)
        if(item.checked){
            img.setImageDrawable( context.getDrawable(R.drawable.ic_sel));
        }else{
            img.setImageDrawable( context.getDrawable(R.drawable.ic_nor));
        }
        if(isShowCheckbox){
            holder.setGone(R.id.checkbox,false)
        }else{
            holder.setGone(R.id.checkbox,true)
        }
    }

}

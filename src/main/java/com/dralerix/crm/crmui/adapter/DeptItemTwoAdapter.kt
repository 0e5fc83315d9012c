/*
 * Binds users to the same row layout as DeptItemOneAdapter. It replaces the department icon and
 * arrow with a character avatar, and shows a selection mark driven by checked.
 */
package com.dralerix.crm.crmui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.widget.CharAvatarView
import com.dortezo.linphonelibrary.data.model.UserIdBean

class DeptItemTwoAdapter : BaseQuickAdapter<UserIdBean, BaseViewHolder>(
    R.layout.crm_item_department
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserIdBean) {
        // The title is realname alone when s_name is null or empty; otherwise the two are joined
        // by a hyphen. For example, realname "Ann" with s_name "Ops" gives "Ann-Ops".
        if (item.s_name.isNullOrEmpty()) {
            holder.setText(R.id.tv_title, item.realname)
        } else {
            holder.setText(R.id.tv_title, item.realname + "-" + item.s_name)
        }

        // The layout is shared with DeptItemOneAdapter, so this adapter hides the arrow and the
        // round department icon and shows the character avatar in their place.
        holder.setGone(R.id.next,true)
        holder.setGone(R.id.img_head,false)
        holder.setGone(R.id.img_head2,true)
        val img_head = holder.getView<CharAvatarView>(R.id.img_head)

        val realname = item.realname
        // The avatar shows the last character of realname. A null or empty name clears the
        // avatar text.
        if (!realname.isNullOrEmpty()) {
            val substring = realname.substring(realname.length - 1)
            img_head.setText(substring)
        } else {
            img_head.setText("")
        }

        if(item.checked){
            holder.setImageResource(R.id.img_sel,R.drawable.ic_sel)
        }else{
            holder.setImageResource(R.id.img_sel,R.drawable.ic_nor)
        }
    }


}

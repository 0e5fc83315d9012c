/*
 * Binds department tree nodes to rows that show the node name, a fixed icon loaded through Glide
 * with a circle crop, and a selection mark.
 */
package com.dralerix.crm.crmui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.TreeBean

class DeptItemOneAdapter : BaseQuickAdapter<TreeBean, BaseViewHolder>(
    R.layout.crm_item_department
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TreeBean) {
        holder.setText(R.id.tv_title, item.name)
        val img_head = holder.getView<ImageView>(R.id.img_head2)
        Glide.with(context)
            .load(R.drawable.ic_zuzhi)
            .circleCrop()
            .into(img_head)
        // The mark follows item.checked, which DeptListAdapter flips on the bean itself before
        // refreshing, so the selection is stored in the data.
        if(item.checked){
            holder.setImageResource(R.id.img_sel,R.drawable.ic_sel)
        }else{
            holder.setImageResource(R.id.img_sel,R.drawable.ic_nor)
        }
    }



}

/*
 * Binds file records to image tiles that Glide loads from file_path with a center crop, showing an
 * error drawable if loading fails. The from argument decides whether the delete icon appears.
 */
package com.dralerix.crm.crmui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.FileRecordBean

class ClueImgRecordAdapter(val from:Int=0) : BaseQuickAdapter<FileRecordBean, BaseViewHolder>(
    R.layout.crm_item_img
), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: FileRecordBean) {
        val img = holder.getView<ImageView>(R.id.img)
        Glide.with(context)
            .load(item.file_path)
            .error(R.drawable.crm_ic_pic_error)
            .centerCrop()
            .into(img)

        // A from value of 1 hides the delete icon; 0 (the default) or any other value shows it.
        if(from==1){
            holder.setGone(R.id.img_del,true)
        }else{
            holder.setGone(R.id.img_del,false)
        }
    }



}

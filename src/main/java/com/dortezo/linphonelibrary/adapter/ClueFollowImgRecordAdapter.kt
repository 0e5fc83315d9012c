/*
 * Binds image rows by loading each record's `file_path` into the row's image view with Glide.
 */
package com.dortezo.linphonelibrary.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.FileRecordBean

class ClueFollowImgRecordAdapter(val from: Int = 0) :
    BaseQuickAdapter<FileRecordBean, BaseViewHolder>(R.layout.crm_item_follow_img), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FileRecordBean) {
        // Glide is tied to the adapter's context, and `centerCrop` fills the view by cropping
        // rather than letterboxing.
        Glide.with(context)
            .load(item.file_path)
            .centerCrop()
            .into(holder.getView<ImageView>(R.id.img))

    }

}

/*
 * Binds each VideoBean to an item_video row, showing its title, with load-more paging mixed in
 * through LoadMoreModule.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.VideoBean

class VideoAdapter : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_video),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        holder.setText(R.id.tv_title, item.title)
        // setImageResource takes a drawable resource id, so pic_url holds a local resource id
        // rather than an image address.
        holder.setImageResource(R.id.img_phone, item.pic_url)
    }
}

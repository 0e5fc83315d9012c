/*
 * Lists recording files, showing each file's name, a date and size line, and a checkbox image that
 * reflects whether the file is ticked.
 */
package com.dortezo.linphonelibrary.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.RecordFileBean

class RecordListAdapter : BaseQuickAdapter<RecordFileBean, BaseViewHolder>(R.layout.item_recording_file), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RecordFileBean) {
        holder.setText(R.id.tv_file_name, item.name)
        // The date and size are joined with a hyphen. For example, a date D and a size S give
        // "D-S".
        holder.setText(R.id.tv_time, "${item.date}-${item.size}")
        var img =holder.getView<ImageView>(R.id.checkbox)
        // The image is set on every bind, since recycled holders would otherwise keep another
        // file's tick state.
        if(item.isCheckd){
            img.setImageDrawable( context.getDrawable(R.drawable.ic_sel));
        }else{
            img.setImageDrawable( context.getDrawable(R.drawable.ic_nor));
        }
    }

}

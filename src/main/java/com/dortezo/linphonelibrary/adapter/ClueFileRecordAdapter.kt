/*
 * Binds file rows that show the name and size. The delete icon is hidden when the adapter is built
 * with `from` equal to 1.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.FileRecordBean

class ClueFileRecordAdapter(val from:Int = 0) :
    BaseQuickAdapter<FileRecordBean, BaseViewHolder>(R.layout.crm_item_file), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FileRecordBean) {
        holder.setText(R.id.tv_file_name, item.name)
        holder.setText(R.id.tv_file_size, item.size)
        // Only the value 1 hides the delete icon. The default 0 and any other value show it.
        if (from == 1) {
            holder.setGone(R.id.img_del, true)

        }else{
            holder.setGone(R.id.img_del, false)

        }
    }

}

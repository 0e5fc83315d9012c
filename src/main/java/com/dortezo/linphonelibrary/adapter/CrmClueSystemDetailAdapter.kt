/*
 * Shows each custom field as a title and content pair in crm_item_clue_detail, with load-more
 * support. The field name is the title and its value is the content, with "--" used when the value
 * is null or empty.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.CustomFieldBean

class CrmClueSystemDetailAdapter () : BaseQuickAdapter<CustomFieldBean, BaseViewHolder>(R.layout.crm_item_clue_detail), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CustomFieldBean) {
        holder.setText(R.id.tv_title, item.name)
        var content=item.value
        if(content.isNullOrEmpty()){
            content ="--"
        }
        holder.setText(R.id.tv_content, content)
    }

}

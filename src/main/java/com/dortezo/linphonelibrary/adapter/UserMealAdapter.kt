/*
 * Lists the user's plans, showing each plan's name and its total minutes in item_user_meal.
 */
package com.dortezo.linphonelibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.UserMealBean

class UserMealAdapter : BaseQuickAdapter<UserMealBean, BaseViewHolder>(R.layout.item_user_meal), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserMealBean) {
        holder.setText(R.id.tv_name, item.name)
        // The total gets the minutes suffix appended. For example, a num_total of 120 shows
        // "120分钟".
        holder.setText(R.id.tv_num, "${item.num_total}分钟")

    }

}

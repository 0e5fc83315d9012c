/*
 * Binds call-log rows that show the callee number, time, call type, duration and location. Colour,
 * icon and duration text depend only on whether `duration` is above zero.
 */
package com.dortezo.linphonelibrary.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.CallLogBean
import com.dortezo.linphonelibrary.utils.DateTimeUtil

class CallBacklLogAdapter :
    BaseQuickAdapter<CallLogBean, BaseViewHolder>(R.layout.item_call_log), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CallLogBean) {

        holder.setText(R.id.tv_phone, item.callee_number)
        holder.setText(R.id.tv_time, item.create_time)
        val img_type = holder.getView<ImageView>(R.id.img_type)
        holder.setText(R.id.tv_type, "拨打方式:${item.call_type_name}")
        if (item.duration > 0) {
            holder.setTextColor(R.id.tv_phone, context.getColor(R.color.crm_black))
            img_type.setImageDrawable(context.getDrawable(R.mipmap.ic_incoming_call))
        } else {
            holder.setTextColor(R.id.tv_phone, context.getColor(R.color.common_text_status_1))
            img_type.setImageDrawable(context.getDrawable(R.mipmap.ic_not_received))
        }
        // `duration` is in seconds and is scaled to milliseconds here, so 65 becomes 65000. The
        // result is computed even for zero, but it is shown only when `duration` is positive.
        val ss =  DateTimeUtil.getInstance().ssToTime(item.duration*1000)
        if (item.duration > 0) {
            holder.setText(R.id.tv_duration, ss.toString())
        } else {
            holder.setText(R.id.tv_duration, "00:00")
        }
        // The location is built only when a province is present; otherwise it shows "未知".
        if (!item.provice.isNullOrEmpty()) {
            val pro = item.provice?.replace("省","")
            val city = pro?.replace("市","")

            // Drops the "中国" prefix from the carrier, so "中国移动" becomes "移动". A null carrier
            // becomes an empty string.
            val isp = item.isp?.replace("中国","") ?: ""
            if (city == item.city_county_simple){
                holder.setText(R.id.tv_city_info, "${item.city_county_simple}  ${isp}")

            }else{
                holder.setText(R.id.tv_city_info, "${city}${item.city_county_simple}  ${isp}")

            }

        } else {
            holder.setText(R.id.tv_city_info, "未知")
        }
        // Stores the rendered location text in the bean on the first bind only. Later binds never
        // overwrite a non-empty value.
        if (item.show_city_info.isNullOrEmpty()){
            item.show_city_info = holder.getView<TextView>(R.id.tv_city_info).text.toString()
        }
    }

}

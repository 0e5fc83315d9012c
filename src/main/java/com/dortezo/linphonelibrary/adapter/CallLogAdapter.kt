/*
 * Binds call-log rows with the direction taken into account. Outbound calls show the caller
 * number, and others show the destination number. The number is masked after it is set. Duration,
 * colour and icon depend on `billsec`, and location text and caching follow the same rules as
 * `CallBacklLogAdapter`.
 */
package com.dortezo.linphonelibrary.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.data.model.CallLogBean
import com.dortezo.linphonelibrary.utils.DateTimeUtil

class CallLogAdapter : BaseQuickAdapter<CallLogBean, BaseViewHolder>(R.layout.item_call_log), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CallLogBean) {
        // `flag` is true only when `direction` is exactly "outbound". Any other value, including
        // null, takes the destination-number branch.
        var flag = false
        if (item.direction == "outbound") {
            flag = true
        } else {
            flag = false
        }
        if (flag) {
            holder.setText(R.id.tv_phone, item.caller_id_number)
        } else {
            // A null or empty destination is shown as an empty string rather than "null".
            val destination_number = if (item.destination_number.isNullOrEmpty()){""}else{
                item.destination_number
            }
            holder.setText(R.id.tv_phone, destination_number)
        }
        val tvPhone = holder.getView<TextView>(R.id.tv_phone)
        // Masking reads back the text just set in the view, so it applies to whichever number the
        // branch above chose.
        tvPhone.text = HidePhoneUtils.getInstance().HidePhone(tvPhone.text.toString())

        val img_type = holder.getView<ImageView>(R.id.img_type)
        // `billsec` is in seconds and is converted to milliseconds, so 90 becomes 90000.
        val ss =  DateTimeUtil.getInstance().ssToTime(item.billsec*1000)
        if (item.billsec > 0) {
            holder.setText(R.id.tv_duration, ss.toString())
        } else {
            holder.setText(R.id.tv_duration, "00:00")
        }
        holder.setText(R.id.tv_time, item.created_time)
        holder.setText(R.id.tv_type, "拨打方式:${item.type}")

        // Answered calls (`billsec` > 0) get black text. Outbound calls get `ic_incoming_call` and
        // all others get `ic_out_call`. Unanswered calls get the status colour and
        // `ic_not_received` whatever their direction.
        if (item.billsec > 0) {
            holder.setTextColor(R.id.tv_phone, context.getColor(R.color.crm_black))
            if (item.direction == "outbound") {
                img_type.setImageDrawable(context.getDrawable(R.mipmap.ic_incoming_call))
            } else {
                img_type.setImageDrawable(context.getDrawable(R.mipmap.ic_out_call))
            }
        } else {
            holder.setTextColor(R.id.tv_phone, context.getColor(R.color.common_text_status_1))
            img_type.setImageDrawable(context.getDrawable(R.mipmap.ic_not_received))
        }

        if (!item.provice.isNullOrEmpty()) {
            val pro = item.provice?.replace("省","")
            // Removes "省" and "市" so the province can be compared with `city_county_simple`, which
            // avoids repeating the same name.
            val city = pro?.replace("市","")

            // Drops the "中国" prefix from the carrier, and a null carrier becomes an empty string.
            val isp = item.isp?.replace("中国","") ?: ""
            if (city == item.city_county_simple){
                holder.setText(R.id.tv_city_info, "${item.city_county_simple}  ${isp}")

            }else{
                holder.setText(R.id.tv_city_info, "${city}${item.city_county_simple}  ${isp}")

            }

        } else {
            holder.setText(R.id.tv_city_info, "未知")
        }
        // Caches the displayed location into the bean once. An already filled value is kept.
        if (item.show_city_info.isNullOrEmpty()){
            item.show_city_info = holder.getView<TextView>(R.id.tv_city_info).text.toString()
        }
    }

}

/*
 * Binds custom fields to rows that show the field name and an action icon tinted at bind time.
 * When type is 0 the row gets the add icon in the primary colour; for any other value it gets the
 * delete icon in red.
 */
package com.dralerix.crm.crmui.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.CustomFieldBean

class CrmEditFilterAdapter(var type:Int=0) : BaseQuickAdapter<CustomFieldBean, BaseViewHolder>(
    R.layout.crm_fileter_field_layout
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CustomFieldBean) {
        holder.setText(R.id.tv_name,item.name)
        val img_type = holder.getView<ImageView>(R.id.img_type)

        // type is a var, so after changing it the list must be refreshed before existing rows
        // switch icons.
        if(type==0){
            img_type.setImageDrawable(tintDrawable(context.resources.getDrawable(R.drawable.crm_add_view), context.resources.getColorStateList(R.color.colorPrimary)))
        }else{
            img_type.setImageDrawable(tintDrawable(context.resources.getDrawable(R.drawable.crm_del_view), context.resources.getColorStateList(R.color.common_text_status_red)))
        }
    }

    /**
     * drawable：要着色的图片，colors：要更改的颜色
     */
    private fun tintDrawable(
        drawable: Drawable?,
        colors: ColorStateList?): Drawable {
        // The !! throws if the resource lookup returned null. The wrapped drawable is the one that
        // gets tinted and returned.
        val wrappedDrawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTintList(wrappedDrawable, colors)
        return wrappedDrawable

    }

}

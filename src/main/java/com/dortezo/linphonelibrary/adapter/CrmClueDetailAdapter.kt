/*
 * Renders one CRM custom field per list row: tv_title gets the field's name, and tv_content gets
 * text decoded from the JSON in value, in a shape chosen by form_type. Each branch builds its text
 * in a local string and writes it to tv_content. After the branch, a final pass reads tv_content
 * back, shows "--" when it is empty, strips every space and turns web URLs into links. One Gson
 * instance is shared across all binds.
 */
package com.dortezo.linphonelibrary.adapter

import android.text.TextUtils
import android.text.util.Linkify
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.data.model.BusinessListBean
import com.dortezo.linphonelibrary.data.model.ContactsListBean
import com.dortezo.linphonelibrary.data.model.ContractListBean
import com.dortezo.linphonelibrary.data.model.CustomFieldBean
import com.dortezo.linphonelibrary.data.model.CustomerListBean
import com.dortezo.linphonelibrary.data.model.FileRecordBean
import com.dortezo.linphonelibrary.data.model.LocationBean
import com.dortezo.linphonelibrary.data.model.LocationBean2
import com.dortezo.linphonelibrary.data.model.PositionNameBean
import com.dortezo.linphonelibrary.data.model.TempBean
import com.dortezo.linphonelibrary.data.model.TempBean2
import com.dortezo.linphonelibrary.data.model.UserIdBean
import com.dortezo.linphonelibrary.data.model.WySelect1Bean

/**
 * Binds CustomFieldBean items to the crm_item_clue_detail row layout and mixes in the library's
 * load-more support; convert runs on every bind, often on a recycled holder.
 */
class CrmClueDetailAdapter : BaseQuickAdapter<CustomFieldBean, BaseViewHolder>(R.layout.crm_item_clue_detail), LoadMoreModule {

    /**
     * Reused for every row; each branch passes an explicit TypeToken so generic lists decode with
     * their element type.
     */
    var gson=Gson()

    override fun convert(holder: BaseViewHolder, item: CustomFieldBean) {
        holder.setText(R.id.tv_title, item.name)

        // Despite its name, this is the text builder for every branch; it starts empty so the
        // joins below begin with no leading separator.
        var phone= ""
        // Cleared first, so a branch that sets no text leaves no recycled row's text behind.
        holder.setText(R.id.tv_content, "")
        // form_type decides the JSON shape of value: a single object, an array of objects, an
        // array of strings or plain text.
        when (item.form_type) {
            "single_user" -> {
                var beanU: UserIdBean ? = null
                if (!TextUtils.isEmpty(item.value)) {
                    // value is a single object and its realname is shown; an empty value leaves
                    // the row blank.
                    beanU = gson.fromJson<UserIdBean>(item.value, object : TypeToken<UserIdBean>() {}.type)
                    phone = beanU.realname
                }

                holder.setText(R.id.tv_content, phone)

            }
            "date_interval" -> {
                if (!TextUtils.isEmpty(item.value)) {
                    // A JSON string array such as ["a","b"] becomes "a - b", and later entries are
                    // ignored; with fewer than two entries the row stays blank. The final pass
                    // strips the spaces, so it shows as "a-b".
                    var s: List<String> = gson.fromJson(item.value, object : TypeToken<ArrayList<String> >() {}.type)
                    if (s.size >= 2) {
                        phone = "${s[0]} - ${s[1]}"
                    }
                }
                holder.setText(R.id.tv_content, phone)
            }

            "customer" -> {
                var beanC= ArrayList<CustomerListBean>()
                if (TextUtils.isEmpty(item.value)) {
                }else {
                    // Names are joined with commas and no trailing separator, so names A, B, C
                    // give "A,B,C"; an empty value sets nothing and the row keeps the text cleared
                    // above.
                    beanC = gson.fromJson(item.value, object : TypeToken<ArrayList<CustomerListBean>>() {}.type)
                    beanC.forEachIndexed { index, _ ->
                        phone+=(if(index==beanC.size-1) beanC[index].name.toString() else beanC[index].name +",")
                    }
                    holder.setText(R.id.tv_content, phone)
                }
            }

            "business" -> {
                var beanB= ArrayList<BusinessListBean>()
                // Unlike customer, this branch also treats the literal JSON empty string "" as no
                // value.
                if (TextUtils.isEmpty(item.value)||item.value=="\"\"") {
                }else {
                    beanB = gson.fromJson(item.value, object : TypeToken<ArrayList<BusinessListBean>>() {}.type)
                    beanB.forEachIndexed { index, _ ->
                        phone+=(if(index==beanB.size-1) beanB[index].name.toString() else beanB[index].name +",")
                    }

                }
                holder.setText(R.id.tv_content, phone)
            }

            "contract" -> {
                var beanConT= ArrayList<ContractListBean>()
                if (TextUtils.isEmpty(item.value)) {
                }else {
                    // Joins each contract's num rather than a name, comma-separated like customer.
                    beanConT = gson.fromJson(item.value, object : TypeToken<ArrayList<ContractListBean>>() {}.type)
                    beanConT.forEachIndexed { index, _ ->
                        phone+=(if(index==beanConT.size-1) beanConT[index].num.toString() else beanConT[index].num +",")
                    }

                    holder.setText(R.id.tv_content, phone)
                }
            }

            "contacts" -> {
                var beanCon= ArrayList<ContactsListBean>()
                if (TextUtils.isEmpty(item.value)) {
                }else {
                    beanCon = gson.fromJson(item.value, object : TypeToken<ArrayList<ContactsListBean>>() {}.type)
                    beanCon.forEachIndexed { index, _ ->
                        phone+=(if(index==beanCon.size-1) beanCon[index].name.toString() else beanCon[index].name +",")
                    }

                    holder.setText(R.id.tv_content, phone)
                }
            }

            "user" ->{
                if (!TextUtils.isEmpty(item.value)) {
                    // Only the first entry's username is shown, and any later users are ignored;
                    // an empty array leaves the row blank.
                    val beanU: MutableList<UserIdBean> = gson.fromJson(item.value, object : TypeToken<ArrayList<UserIdBean>>() {}.type)
                    if (beanU.isNotEmpty()){
                        phone = beanU[0].username
                    }
                }
                holder.setText(R.id.tv_content, phone)
            }

            "structure" ->{
                var beanTemp= ArrayList<TempBean>()
                if (TextUtils.isEmpty(item.value)) {
                }else {
                    beanTemp = gson.fromJson(item.value, object : TypeToken<ArrayList<TempBean>>() {}.type)
                    beanTemp.forEachIndexed { index, _ ->
                        phone+=(if(index==beanTemp.size-1) beanTemp[index].name.toString() else beanTemp[index].name +",")
                    }
                }
                holder.setText(R.id.tv_content, phone)
            }

            "mobile" -> {
                // The raw value goes through HidePhoneUtils' HidePhone, and a null result is shown
                // as an empty string.
                holder.setText(R.id.tv_content, HidePhoneUtils.getInstance().HidePhone(item.value)?:"")
            }

            "position" ->{
                var bean= ArrayList<PositionNameBean>()
                if (TextUtils.isEmpty(item.value)||item.value=="\"\"") {
                }else {
                    bean = gson.fromJson(item.value, object : TypeToken<ArrayList<PositionNameBean>>() {}.type)
                    // Position names are concatenated with no separator, so A and B give "AB".
                    bean.forEachIndexed { index, _ ->
                        phone+=bean[index].name
                    }
                }
                holder.setText(R.id.tv_content, phone)
            }

            "wy_select" -> {
                // Any parse failure is swallowed here and tv_content stays cleared.
                try {
                    var beanC = ArrayList<TempBean2>()
                    if (TextUtils.isEmpty(item.value)||item.value=="\"\"") {
                    }else {
                        beanC = gson.fromJson(item.value, object : TypeToken<ArrayList<TempBean2>>() {}.type)
                        // Names are joined with "/" instead of commas, so A, B, C give "A/B/C".
                        beanC.forEachIndexed { index, _ ->
                            phone += (if (index == beanC.size - 1) beanC[index].name.toString() else beanC[index].name + "/")
                        }

                        holder.setText(R.id.tv_content, phone)
                    }
                }catch (e:Exception){

                }
            }

            "wy_select1" -> {
                try {
                    var beanC: WySelect1Bean? = null
                    if (TextUtils.isEmpty(item.value)||item.value=="\"\"") {
                    }else {
                        // value is a single object whose name is shown; as with wy_select, a
                        // thrown exception leaves the row cleared.
                        beanC = gson.fromJson<WySelect1Bean>(item.value, object : TypeToken<WySelect1Bean>() {}.type)
                        holder.setText(R.id.tv_content, beanC.name)
                    }
                }catch (e:Exception){

                }
            }

            "location" -> {
                var beanC: LocationBean ? = null
                if (!TextUtils.isEmpty(item.value)) {
                    // Shows the decoded object's address; an empty value is written through as it
                    // is.
                    beanC = gson.fromJson<LocationBean>(item.value, object : TypeToken<LocationBean>() {}.type)
                    holder.setText(R.id.tv_content, beanC.address)
                }else{
                    holder.setText(R.id.tv_content, item.value)
                }

            }

            "map_address" -> {
                var beanC: LocationBean2? = null
                if (TextUtils.isEmpty(item.value)||item.value=="\"\"") {
                }else {
                    // Only detail_address is shown; an empty value or "" leaves the row blank.
                    beanC = gson.fromJson<LocationBean2>(item.value, object : TypeToken<LocationBean2>() {}.type)
                    phone = beanC.detail_address
                }
                holder.setText(R.id.tv_content, phone)
            }

            "checkbox" -> {
                var beanC: MutableList<String> ? = null
                if (!TextUtils.isEmpty(item.value)) {
                    // value is a JSON array of plain strings, joined with commas, so ["x","y"]
                    // gives "x,y".
                    beanC = gson.fromJson<MutableList<String>>(item.value, object : TypeToken<ArrayList<String>>() {}.type)
                    beanC.forEachIndexed { index, _->
                        phone+=(if(index==beanC.size-1) beanC[index].toString() else beanC[index] +",")
                    }
                }
                holder.setText(R.id.tv_content, phone)
            }

            "file" -> {
                var beanC= ArrayList<FileRecordBean>()
                if (TextUtils.isEmpty(item.value)) {
                }else {
                    // File names are joined with newlines, so each file shows on its own line.
                    beanC = gson.fromJson(item.value, object : TypeToken<ArrayList<FileRecordBean>>() {}.type)
                    beanC.forEachIndexed { index, _ ->
                        phone+=(if(index==beanC.size-1) beanC[index].name.toString() else beanC[index].name +"\n")
                    }

                    holder.setText(R.id.tv_content, phone)

                }

            }

            else -> {

                // For invoice_type, value holds a 1-based index into setting, so "2" shows
                // setting[1]; value must parse as an Int from 1 to setting's size.
                if (item.field=="invoice_type"){
                    if (!TextUtils.isEmpty(item.value)) {
                        phone = item.setting[item.value.toInt() - 1].toString()
                        holder.setText(R.id.tv_content,  phone)
                    }
                }else{
                    // Any other form_type, and other fields in this branch, show value as the raw
                    // text.
                    holder.setText(R.id.tv_content, item.value)
                }
            }
        }

        // The final pass reads back whatever the branch above left in tv_content, including the
        // cleared text when no branch wrote anything.
        val textView=holder.getView<TextView>(R.id.tv_content)
        var  name=textView.text.toString()
        name=if (name.isEmpty()) "--" else textView.text.toString()
        // Removes every space, including those inside names and the " - " of date intervals.
        name=name.replace(" ", "")
        holder.setText(R.id.tv_content, name)
        // Runs after the last setText, because setting text again would replace the link spans
        // that Linkify adds.
        Linkify.addLinks(textView, Linkify.WEB_URLS)
    }
}

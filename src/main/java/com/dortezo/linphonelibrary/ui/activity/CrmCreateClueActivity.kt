/*
 * Builds the create-or-edit form for a lead on top of the contact form. initView sets the lead
 * controller and types before the parent builds the form. initField sends industry (wy_select)
 * fields to addWySelectView and every other field to the parent one at a time. A tap on an
 * industry row opens the picker, and onActivityResult writes the chosen path back to that row.
 * save picks the create or update request, and onRequestSuccess broadcasts the result and closes
 * the form.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.api.ActivityPath
import com.dortezo.linphonelibrary.app.api.ApiUrl
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.DisplayUtils
import com.dortezo.linphonelibrary.data.model.CustomFieldBean
import com.dortezo.linphonelibrary.data.model.TempBean2
import com.dortezo.linphonelibrary.viewmodel.getCreateClue
import com.dortezo.linphonelibrary.viewmodel.requestUpdateClue
import com.dralerix.crm.app.ext.CustomFieldsType
import java.util.ArrayList
import me.hgj.mvvmhelper.ext.hideOffKeyboard
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadingType

/**
 * des：创建 / 编辑线索. The same dynamic form as the contact form, built from the lead fields
 * (controller leads, types crm_leads), with the industry row (wy_select) that opens
 * CrmWySettingActivity; saved through leads/save or leads/update.
 */
class CrmCreateClueActivity : CrmCreateContactsActivity() {

    /**
     * The record-ID key name for leads.
     */
    override val idKey = "leads_id"

    override fun initView(savedInstanceState: Bundle?) {
        // Set before super.initView, so anything it reads from controller and types already holds
        // the lead values.
        controller = "leads"
        types = "crm_leads"
        super.initView(savedInstanceState)
        mToolbar.setCenterTitle(if (action == "save") "创建线索" else "编辑线索")
    }

    /**
     * Each other field is passed to the parent as a one-item list, so rows are added in the list's
     * order with the industry rows among them; a null list throws.
     */
    override fun initField(fieldList: List<CustomFieldBean>?) {
        fieldList!!.forEach { item ->
            if (item.form_type == CustomFieldsType.CREATE_WY_SELECT) addWySelectView(item) else super.initField(listOf(item))
        }
    }

    override fun save(map: MutableMap<String, Any>) {
        mViewModel.rxHttpRequest {
            onRequest = {
                if (action == "save") {
                    // action "save" creates a lead; any other action updates the lead whose ID is
                    // contacts_id.
                    getCreateClue(mViewModel, map)
                } else {
                    // For an update, the record's ID goes into the request under leads_id.
                    map["leads_id"] = contacts_id
                    mViewModel.requestUpdateClue(map)
                }
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            // The request code names the API of the request that was sent.
            requestCode = if (action == "save") ApiUrl.CRM_CREATE_CLUE else ApiUrl.CRM_CLUE_UPDATE
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // Both outcomes broadcast success events and close the form: create shows the text the
        // server returned, update shows a fixed message.
        mViewModel.createClueData.observe(this) {
            if (action == "save") {
                toast(it.toString())
                LiveDataEvent.clueCreateSuccessEvent.value = true
            } else {
                LiveDataEvent.clueUpdateSuccessEvent.value = true
                LiveDataEvent.commonUpdateSuccessEvent.value = true
                toast("修改成功")
            }
            finish()
        }
    }

    /** The industry row: the picked path (TempBean2 list) shown as names joined by "/". */
    private fun addWySelectView(item: CustomFieldBean) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this, 100F)
        )
        // topMargin is in raw pixels, unlike the 100 dp height converted above.
        layoutParams.topMargin = 2
        val rootLayout = inflater?.inflate(R.layout.create_single_selcet, null)!!.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = rootLayout.findViewById<TextView>(R.id.tv_title)
        val ed_content = rootLayout.findViewById<TextView>(R.id.ed_content)
        // is_null 1 marks the field as required and gives it a starred title.
        tv_title.text = if (item.is_null == 1) generateSpannableText("* ${item.name}") else item.name
        ed_content.hint = "请选择${item.name}"
        // A value of "" or the two-character JSON string "\"\"" counts as nothing picked, so the
        // row keeps its hint.
        if (item.value.isNotEmpty() && item.value != "\"\"") {
            // A stored value is a JSON list of TempBean2 shown as names joined by "/" (items named
            // A and B show "A/B") and kept in ValueMap under the field's key.
            val picked: ArrayList<TempBean2> = gson.fromJson(item.value, AddWySelectListType().type)
            ed_content.text = picked.joinToString("/") { it.name.toString() }
            ValueMap[item.field] = picked
        }
        // The tag carries the field, so onActivityResult can find the ValueMap key for whichever
        // row was tapped.
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(this)
            // Records which row the picker's result belongs to, as several industry rows can
            // exist.
            currentAddressView = ed_content
            // The field's wy_setting options go to the picker as a serializable ArrayList, and
            // WYSETTING_RESULT_CODE is used as the request code.
            ARouter.getInstance().build(ActivityPath.CRM_WYSETTING_ACTIVITY)
                .withSerializable("data", ArrayList(item.wy_setting))
                .navigation(this, CommonInfo.WYSETTING_RESULT_CODE)
        }
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This checks resultCode, not requestCode, against WYSETTING_RESULT_CODE.
        if (resultCode == CommonInfo.WYSETTING_RESULT_CODE && data != null) {
            @Suppress("UNCHECKED_CAST")
            val picked = data.getSerializableExtra("data") as List<TempBean2>
            // The row last tapped is the one updated: its text shows the joined names and ValueMap
            // holds the new list.
            val view = currentAddressView as TextView
            view.text = picked.joinToString("/") { it.name.toString() }
            ValueMap[(view.tag as CustomFieldBean).field] = picked
        }
    }
}

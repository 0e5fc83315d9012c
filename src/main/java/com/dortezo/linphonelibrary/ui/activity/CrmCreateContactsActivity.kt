package com.dortezo.linphonelibrary.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.contrarywind.view.WheelView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.ClueFileRecordAdapter
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.app.util.DateTimeUtil
import com.dortezo.linphonelibrary.app.util.DateUtils
import com.dortezo.linphonelibrary.app.util.DisplayUtils
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.app.widget.GlideEngine
import com.dortezo.linphonelibrary.data.model.CustomFieldBean
import com.dortezo.linphonelibrary.data.model.CustomerListBean
import com.dortezo.linphonelibrary.data.model.FileRecordBean
import com.dortezo.linphonelibrary.data.model.LocationBean
import com.dortezo.linphonelibrary.data.model.ResultDataBean
import com.dortezo.linphonelibrary.data.model.TempBean
import com.dortezo.linphonelibrary.data.model.TreeBean
import com.dortezo.linphonelibrary.data.model.UserIdBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmCreateClueBinding
import com.dortezo.linphonelibrary.ui.dialog.MultpleDialog
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.noober.background.view.BLRelativeLayout
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.app.util.CityUtils

import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.hideOffKeyboard
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast

/**
 * des：创建联系人
 */
open class CrmCreateContactsActivity : BaseActivity<CrmCreateClueModel, ActivityCrmCreateClueBinding>(),
    View.OnClickListener {
    /**
     * Value TextView of the row that last started a picker or another screen. onActivityResult
     * casts it to TextView and reads its CustomFieldBean tag, so it must be set before that screen
     * returns a result.
     */
    var currentAddressView: View? = null
    /**
     * Id of the record being edited, read from the extra named by idKey. Casting to String? and
     * then calling toString() turns a missing extra into the text "null". It is sent as action_id
     * when fields are loaded and as contacts_id on update.
     */
    var contacts_id = ""
    /**
     * "save" means create; any other value means edit. initView overwrites it from the "action"
     * extra, and a missing extra becomes the text "null", which is then treated as edit mode.
     */
    var action = "save"
    /**
     * Toolbar title; initView picks the create or edit text based on action.
     */
    var showTitle = "创建联系人"
    /**
     * controller and types are sent with the field definition request in initClueInfo.
     */
    var controller = "contacts"
    var types = "crm_contacts"
    /**
     * Set to true only when the field list arrives. Until then the toolbar save button does
     * nothing, so a half-built form is never posted.
     */
    var loadingCompleated = false
    /**
     * 1 means the screen was opened with a customer already chosen: initView then reads leads_id,
     * customer_name and business_id, and initField prefills the "leads" row with them.
     */
    var from = 0
    /**
     * Created in initView and used by every row builder. The builders inflate with a null parent
     * and set the row's layout params themselves.
     */
    var inflater: LayoutInflater? = null
    var gson = Gson()
    /**
     * customer_name and customer_id are only filled when from == 1. customer_id is read from the
     * "leads_id" extra.
     */
    var customer_name: String = ""
    var customer_id: String = ""
    /**
     * May hold the text "null" when the extra is missing; save checks for that string before
     * sending it.
     */
    var business_id: String = ""
    /**
     * Per-field values that the row text does not show, keyed by CustomFieldBean.field. It holds
     * comma-joined id strings for user, structure, customer and leads rows, a LocationBean for
     * location rows, and the ClueFileRecordAdapter for file rows. saveInfo reads these back
     * instead of the visible text for those types.
     */
    var ValueMap = mutableMapOf<String, Any>()
    /**
     * Media returned by the gallery picker. openPhoto refills it on each pick and removes the
     * first item to upload it.
     */
    var uploadFiles = mutableListOf<LocalMedia>()

    /**
     * Last date string chosen in any showTimeDialog. It is shared by all date pickers and is
     * overwritten each time one is confirmed.
     */
    var nextFollowdateStr = ""

    /** The extra that names the record being edited (the lead form reads leads_id). */
    protected open val idKey = "contacts_id"

    /**
     * Reads the extras, sets up the toolbar, loads the city data, wires the save button, and only
     * then requests the field definitions, so the form is built after all of this is ready.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes the string "null" here rather than an empty string.
        contacts_id = (intent.getStringExtra(idKey) as String?).toString()
        action = intent.getStringExtra("action").toString()
        from = intent.getIntExtra("from", 0)
        // The customer id comes from the "leads_id" extra. initField turns it into the prefilled
        // value of the "leads" row.
        if (from == 1) {
            customer_id = intent.getStringExtra("leads_id").toString()
            customer_name = intent.getStringExtra("customer_name").toString()
            business_id = (intent.getStringExtra("business_id") as String?).toString()
        }
        // Any action other than "save", including the "null" text from a missing extra, shows the
        // edit title.
        showTitle = if (action == "save") {
            "创建联系人"
        } else {
            "编辑联系人"
        }
        // The back arrow only finishes the screen; entered values are not kept.
        mToolbar.initBack(showTitle) {
            finish()
        }
        mToolbar.rightTextView.text = "保存"
        mToolbar.rightTextView.visibility = View.VISIBLE
        inflater = LayoutInflater.from(this)


        //开启地址三极联动初始化
        CityUtils.initJsonData(this@CrmCreateContactsActivity)

        // Ignored until loadingCompleated is set by the field list observer.
        mToolbar.rightTextView.setOnClickListener {
            if (loadingCompleated) {
                saveInfo()
            }
        }
        initClueInfo()
    }

    /**
     * Builds the request for the form's field definitions. In edit mode the record id is added as
     * action_id; the rows built later fill themselves from each field's value.
     */
    private fun initClueInfo() {
        val map = mutableMapOf<String, Any>()
        if (action != "save") {
            map["action_id"] = contacts_id
        }
        map["action"] = action
        map["controller"] = controller
        map["module"] = "crm"
        map["types"] = types
        // module and format are passed through as fixed values.
        map["format"] = "1"
        mViewModel.getCustomFieldInfo(map)
    }

    /**
     * Walks LinearLayoutMain in order and builds one request map. The first required field found
     * empty shows a toast and returns before save is called, so nothing is sent. Later rows are
     * not checked once that happens.
     */
    private fun saveInfo() {
        val map = mutableMapOf<String, Any>()
        for (i in 0 until mBind.LinearLayoutMain.childCount) {
            val view = mBind.LinearLayoutMain.getChildAt(i)
            // Each row must be a LinearLayout whose second child (index 1) is the tagged value
            // view; every row layout this screen inflates is read this way.
            val parentView: View = (view as LinearLayout).getChildAt(1)
            val tags = parentView.tag
            // Rows whose value view carries no tag are skipped. addDescView sets no tag, so
            // description rows add nothing.
            tags?.let {
                var bean = it as CustomFieldBean
                when (bean.form_type) {
                    "file" -> {
                        val madapter = ValueMap[bean.field] as ClueFileRecordAdapter
                        Log.i("TAG", "22222222: ${madapter.data}")
                        val data = madapter.data


                        var strList = data.map { it.file_id }
                        map[bean.field] = strList
                    }
                    "datetime" -> {
                        val str = (parentView as TextView).text.toString()
                        if (str.isNotEmpty()) {
                            map[bean.field] = DateTimeUtil.getInstance().dateTimeToMs(str) / 1000
                        }
                    }
                    "text" -> {
                        val textView = parentView as TextView
                        Log.i("TAG", "saveInfo: ${textView.text}")
                        map[bean.field] = textView.text.toString()
                    }
                    "email" -> {
                        val textView = parentView as TextView
                        Log.i("TAG", "saveInfo: ${textView.text}")
                        map[bean.field] = textView.text.toString()
                    }
                    "mobile" -> {
                        val textView = parentView as TextView
                        if (CommonInfo.HIDE_PHONE_DATA && CommonInfo.IS_COMPANY_SUPER == 0) {
                            val tag = textView.text.toString()
                            val tag2 = bean.value
                            if (tag == HidePhoneUtils.getInstance().HidePhone(tag2)) {
                                map[bean.field] = bean.value
                            } else {
                                map[bean.field] = textView.text.toString()
                            }
                        } else {
                            map[bean.field] = textView.text.toString()
                        }

                    }
                    "boolean_value" -> {
                        val filed = if ((parentView as Switch).isChecked) "1" else "0"
                        map[bean.field] = filed
                    }
                    "customer" -> {
                        val del = (parentView as TextView).text.toString()
                        if (del.isNotEmpty()) {
                            map[bean.field] = ValueMap[bean.field].toString()
                        }
                    }
                    "leads" -> {
                        val del = (parentView as TextView).text.toString()
                        if (del.isNotEmpty()) {
                            map["leads_id"] = ValueMap[bean.field].toString()
                        }
                    }
                    "user" -> {
                        val del = (parentView as TextView).text.toString()
                        if (del.isNotEmpty()) {
                            map[bean.field] = ValueMap[bean.field].toString()
                        }
                    }
                    "structure" -> {
                        val del = (parentView as TextView).text.toString()
                        if (del.isNotEmpty()) {
                            map[bean.field] = ValueMap[bean.field].toString()
                        }
                    }
                    "location", "wy_select" -> {
                        val del = (parentView as TextView).text.toString()
                        if (del.isNotEmpty()) {
                            // The LocationBean (or picked industry list) stored for this field is
                            // sent as a JSON string.
                            map[bean.field] = gson.toJson(ValueMap[bean.field])
                        }
                    }
                    "date_interval" -> {
                        // The row's tag sits on the BLRelativeLayout container, so the two date
                        // TextViews are looked up inside it by id.
                        val rangeLayout = (parentView as BLRelativeLayout)
                        // 查找子视图
                        val startDateTextView =
                            rangeLayout.findViewById<TextView>(R.id.tv_start_date)
                        val endDateTextView = rangeLayout.findViewById<TextView>(R.id.tv_end_date)
                        val startDate = startDateTextView.text.toString()
                        val endDate = endDateTextView.text.toString()
                        // Both dates must be set. If only one is set, nothing is stored for this
                        // field, and a required range then fails the check below.
                        if (startDate.isNotEmpty()) {
                            if (endDate.isNotEmpty()) {
                                map[bean.field] = mutableListOf(startDate, endDate)
                            }
                        }
                    }
                    else -> {
                        val textView = parentView as TextView
                        Log.i("TAG", "saveInfo: ${textView.text}")
                        map[bean.field] = textView.text.toString()
                    }
                }
                // A missing key becomes "null" through toString(), and an empty list becomes "[]".
                // For example, a required date range with only a start date leaves no key, reads
                // as "null", and triggers the toast.
                var ret = map[bean.field].toString()
                if (bean.is_null == 1) {
                    if (ret.isEmpty() || ret == "null" || ret == "[]") {
                        toast(bean.name + " 不能为空")
                        return
                    }
                }

            }
        }
        // Reached only when every required row passed.
        save(map)
        Log.i("TAG", "saveInfo:${map} ")

    }

    /**
     * In edit mode, the record id is added as contacts_id and the update call is used. When
     * creating from a chosen customer, business_id is added only if the extra held a real value
     * and not the "null" text. Subclasses can override this to send a different id key or call a
     * different request.
     */
    protected open fun save(map: MutableMap<String, Any>) {
        if (action != "save") {
            map["contacts_id"] = contacts_id
            mViewModel.getUpdateContacts(map)
        } else {
            if (from == 1) {
                if (!business_id.isNullOrEmpty() && business_id != "null") {
                    map["business_id"] = business_id
                }
            }
            mViewModel.getCreateContacts(map)
        }
    }

    /**
     * Registers both observers once the base request handling succeeds. createContactsData reports
     * the result for both create and update, so action decides which events are raised.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // The field list arrives here: saving is enabled, then the rows are built.
        mViewModel.customFieldData.observe(this@CrmCreateContactsActivity) { list ->
            loadingCompleated = true
            initField(list)
        }
        mViewModel.createContactsData.observe(this@CrmCreateContactsActivity) {
            if (action == "save") {
                // On create, the returned value itself is shown as the toast text.
                toast(it.toString())
                LiveDataEvent.contactsCreateSuccessEvent.value = true
            } else {
                LiveDataEvent.contactsUpdateSuccessEvent.value = true
                LiveDataEvent.commonUpdateSuccessEvent.value = true
                toast("修改成功")
            }
            // Tells the screen that opened this one, with a chosen customer, that a contact was
            // created or updated.
            if (from == 1) {
                LiveDataEvent.createSuccessEvent.value = "contacts"
            }

            // The screen closes after every successful result, in both modes.
            finish()
        }

    }

    /**
     * Maps each field's form_type to the builder that inflates its row, keeping the server's
     * order. Types not listed here get no row. The list must not be null, because of the !!
     * operator.
     */
    protected open fun initField(fieldList: List<CustomFieldBean>?) {
        fieldList!!.forEach { item ->
            when (item.form_type) {
                "text" -> {
                    addSingleLineView(item)
                }
                "mobile" -> {
                    addSingleLineView(item)
                }
                "datetime" -> {
                    addSingleSelectView(item)
                }
                "email" -> {
                    addSingleLineView(item)
                }
                "number" -> {
                    addSingleLineView(item)
                }
                "website" -> {
                    addSingleLineView(item)
                }
                "floatnumber" -> {
                    addSingleLineView(item)
                }
                "percent" -> {
                    addSingleLineView(item)
                }
                "select" -> {
                    addSingleSelectView(item)
                }
                "checkbox" -> {
                    addMultipleSelectView(item)
                }
                "date" -> {
                    addSingleSelectView(item)
                }
                "location" -> {
                    addLocateView(item)
                }
                "textarea" -> {
                    addMultilineTextView(item)
                }
                "user" -> {
                    addPersonnelView(item)
                }
                "structure" -> {
                    addDepartmentView(item)
                }
                "boolean_value" -> {
                    addBooleanView(item)
                }
                "date_interval" -> {
                    addDateRangeView(item)
                }
                "file" -> {
                    addFileView(item)
                }
                "desc_text" -> {
                    addDescView(item)
                }
                "leads" -> {
                    // With a preselected customer, the value is replaced by a one-entry JSON list
                    // in the shape addCustomerView parses, and isSel is set to false so the row is
                    // shown locked. For example, customer_name "A" and customer_id "12" give the
                    // text "A" and a ValueMap entry of "12".
                    if (from == 1) {
                        var map = mutableMapOf<String, Any>()
                        map["name"] = customer_name
                        map["customer_id"] = customer_id
                        var list = mutableListOf<Any>()
                        list.add(map)
                        item.value = gson.toJson(list)
                        item.isSel = false
                    }

                    addCustomerView(item)
                }
            }
        }
    }

    /**
     * Colors only the first character red. Callers pass "* name", so only the asterisk that marks
     * a required field turns red.
     */
    protected fun generateSpannableText(str: String): SpannableString {
        val spannable: SpannableString = SpannableString(str)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.common_text_status_red)),
            0,
            1,
            0
        )
        return spannable
    }

    /**
     * Builds a row with a title, an add button and a file list. The RecyclerView carries the tag
     * so saveInfo finds this row, and the adapter goes into ValueMap so saveInfo can read the
     * current files. An existing value is parsed as a JSON list of FileRecordBean. Tapping a row's
     * delete icon removes that entry; tapping add opens the gallery for one image.
     */
    private fun addFileView(item: CustomFieldBean) {

        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_file, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = rootLayout!!.findViewById<TextView>(R.id.tv_title)
        val img_add_file = rootLayout.findViewById<ImageView>(R.id.img_add_file)
        val rv_file = rootLayout.findViewById<RecyclerView>(R.id.rv_file)
        tv_title.text = item.name
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        rv_file.tag = item
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)
        val mFileAdapter = ClueFileRecordAdapter()
        rv_file.divider {
            setDivider(1, true)
        }
        rv_file.adapter = mFileAdapter
        if (!item.value.isNullOrEmpty()) {
            val fileType = object : TypeToken<List<FileRecordBean>>() {}.type
            val fileData: List<FileRecordBean> = gson.fromJson(item.value, fileType)
            mFileAdapter.setList(fileData)
        }
        ValueMap[item.field] = mFileAdapter
        mFileAdapter.addChildClickViewIds(R.id.img_del)
        mFileAdapter.setOnItemChildClickListener { _, _, position ->
            mFileAdapter.removeAt(position)
        }
        img_add_file.setOnClickListener {
            openPhoto(1, mFileAdapter)
        }
    }


    /**
     * Opens an image-only gallery allowing up to num picks. The result is copied into uploadFiles,
     * and only the first item is passed to next_info for upload; any others stay in uploadFiles.
     * Cancelling does nothing.
     */
    private fun openPhoto(num: Int, madapter: ClueFileRecordAdapter) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setMaxSelectNum(num)
            .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (uploadFiles != null) {
                        val files = result
                        uploadFiles.clear()
                        uploadFiles.addAll(files as MutableList<LocalMedia>)
                        if (uploadFiles.size != 0) {
                            next_info(uploadFiles.removeAt(0), madapter)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Uploads the picked file from its realPath with type "img". The target adapter is passed to
     * the success handler, so the uploaded record lands in the row that started the pick. A null
     * media item throws, because of the !! operator.
     */
    private fun next_info(result: LocalMedia?, madapter: ClueFileRecordAdapter) {
        val filepath = result!!.realPath
        val params: MutableMap<String, String> = LinkedHashMap()
        params["type"] = "img"
        mViewModel.getUploadFile(params, filepath, NextInfoProgressListener, NextInfoUploadSuccess(madapter), NextInfoUploadError)
    }



    /**
     * Shows the field value rendered as HTML. The content view gets no tag, so saveInfo never
     * sends this row.
     */
    private fun addDescView(item: CustomFieldBean) {
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_desc_text, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_content = rootLayout!!.findViewById<TextView>(R.id.tv_content)
        tv_content.text = Html.fromHtml(item.value)
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)
    }

    /**
     * An 80dp row with a switch that is on only when value is exactly "1". saveInfo sends it back
     * as "1" or "0".
     */
    private fun addBooleanView(item: CustomFieldBean) {
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this@CrmCreateContactsActivity, 80F)
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_switch, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = rootLayout!!.findViewById<TextView>(R.id.tv_title)
        val sw_content = rootLayout.findViewById<Switch>(R.id.sw_content)
        tv_title.text = item.name
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        sw_content.isChecked = item.value == "1"
        sw_content.tag = item
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)
    }

    /**
     * A 100dp text row used for text, mobile, email, number, website, floatnumber and percent
     * fields. The input type is chosen by form_type, and mobile rows override it below.
     */
    private fun addSingleLineView(item: CustomFieldBean) {
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this@CrmCreateContactsActivity, 100F)
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_single_line_text, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = rootLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = rootLayout.findViewById<TextView>(R.id.ed_content)
        when (item.form_type) {
            "number" -> {
                ed_content.inputType = InputType.TYPE_CLASS_NUMBER
            }
            "floatnumber" -> {
                ed_content.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
            "percent" -> {
                ed_content.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL;
                val drawable = ContextCompat.getDrawable(this,R.drawable.crm_ic_percent)
                drawable?.setBounds(0,0,drawable.intrinsicWidth,drawable.intrinsicHeight)
                ed_content.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
            }
            else -> {
                ed_content.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
        tv_title.text = item.name
        ed_content.text = item.value
        ed_content.hint = "请输入${item.name}"
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        // The mobile row always starts with the HidePhone form of the stored value. The focus
        // listener exists only when hiding applies, which is the same condition saveInfo checks.
        if (item.form_type == "mobile") {
            ed_content.inputType = InputType.TYPE_CLASS_NUMBER
            ed_content.text = HidePhoneUtils.getInstance().HidePhone(item.value)
            if (CommonInfo.HIDE_PHONE_DATA && CommonInfo.IS_COMPANY_SUPER == 0) {
                ed_content.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFoucs ->
                        Log.i("获取焦点", "addSingleLineView: $hasFoucs")
                        val mobile = ed_content.text.toString().trim()
                        // Gaining focus while the mask is still shown clears it, so the user types
                        // a new number. Leaving focus with an empty field restores the mask, which
                        // saveInfo then maps back to the stored number. For example, if the user
                        // taps and leaves without typing, the original number is kept.
                        if (hasFoucs) {
                            //获得焦点作处理
                            if (mobile == HidePhoneUtils.getInstance().HidePhone(item.value)) {
                                ed_content.text = ""
                            }
                        } else {
                            //失去焦点作处理
                            if (mobile.isEmpty()) {
                                ed_content.text =
                                    HidePhoneUtils.getInstance().HidePhone(item.value)
                            }

                        }

                    }
            }

        }
        ed_content.tag = item
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)

    }

    /**
     * A 120dp multi-line text row. Its text is sent as is through saveInfo's default branch.
     */
    private fun addMultilineTextView(item: CustomFieldBean) {
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this@CrmCreateContactsActivity, 120F)
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_multiline_text, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)

        val tv_title = rootLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = rootLayout.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.text = item.value
        ed_content.hint = "请输入${item.name}"
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        ed_content.tag = item
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)
    }

    /**
     * A tap-to-pick row used for select, date and datetime fields. A tap hides the keyboard and
     * opens the picker that matches form_type: a date-only wheel for date (type 0), a wheel with
     * time for datetime (type 1), or a single-column list for select.
     */
    private fun addSingleSelectView(item: CustomFieldBean) {
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this@CrmCreateContactsActivity, 100F)
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_single_selcet, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = rootLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = rootLayout.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.text = item.value
        ed_content.hint = "请选择${item.name}"
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(this)
            if (item.form_type == "date"){
                showTimeDialog(ed_content,0)
            }
            if (item.form_type == "datetime"){
                showTimeDialog(ed_content,1)
            }
            if (item.form_type == "select"){
                showPicker(ed_content,"")
            }
            if (item.form_type == "checkbox"){
                showFilterDialog(ed_content)
            }
            if (item.form_type == "customer"){
                currentAddressView = ed_content
            }

        }

        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)

    }

    /**
     * Shows the linked customer(s) and keeps their ids in ValueMap. When isSel is false the row is
     * disabled and uses the non-edit background. A tap only records currentAddressView and opens
     * no screen from here.
     */
    private fun addCustomerView(item: CustomFieldBean) {
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this@CrmCreateContactsActivity, 100F)
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_single_selcet, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = rootLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = rootLayout.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        // This raw JSON text is replaced by the joined names further down.
        ed_content.text = item.value
        ed_content.hint = "请选择${item.name}"
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        if (item.isSel) {
            ed_content.isEnabled = true
            ed_content.setBackgroundResource(R.drawable.crm_shape_edit)

        } else {
            ed_content.isEnabled = false
            ed_content.setBackgroundResource(R.drawable.crm_shape_no_edit)
        }
        var contentStr = ""
        var ids = ""
        // Names and customer_ids are each joined with commas, without a trailing comma. For
        // example, [{A,3},{B,5}] shows "A,B" and stores "3,5". When the value is empty, ValueMap
        // keeps nothing for this field.
        if (!item.value.isNullOrEmpty()) {
            val customerType = object : TypeToken<List<CustomerListBean>>() {}.type
            val customerListData: List<CustomerListBean> =
                gson.fromJson(item.value, customerType)
            customerListData.forEachIndexed { index, customerListBean ->
                contentStr +=
                    "${if (index == customerListData.size - 1) customerListData[index].name.toString() else customerListData[index].name + ","}"
                ids += "${if (index == customerListData.size - 1) customerListData[index].customer_id.toString() else customerListData[index].customer_id + ","}"
            }
            ValueMap[item.field] = ids
        }
        ed_content.text = contentStr
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(this)
            currentAddressView = ed_content
        }
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)
    }

    /**
     * A user row. The initial value is a JSON list of UserIdBean: realname values are joined for
     * display and id values are joined into ValueMap. A tap opens the personnel screen in
     * multi-select mode with request code 100002, whose reply onActivityResult writes back into
     * this row.
     */
    private fun addPersonnelView(item: CustomFieldBean) {
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this@CrmCreateContactsActivity, 100F)
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_single_selcet, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = rootLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = rootLayout.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.hint = "请选择${item.name}"
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        var contentStr = ""
        var ids = ""
        if (!item.value.isNullOrEmpty()) {
            val customerType = object : TypeToken<List<UserIdBean>>() {}.type
            val customerListData: List<UserIdBean> =
                gson.fromJson(item.value, customerType)
            customerListData.forEachIndexed { index, customerListBean ->
                contentStr +=
                    "${if (index == customerListData.size - 1) customerListData[index].realname.toString() else customerListData[index].realname + ","}"
                ids += "${if (index == customerListData.size - 1) customerListData[index].id.toString() else customerListData[index].id.toString() + ","}"
            }
            ValueMap[item.field] = ids
        }
        ed_content.text = contentStr
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(this)
            currentAddressView = ed_content
            ARouter.getInstance()
                .build("/crmui/activity/CrmPersonnelManageActivity")
                .withBoolean("isSingle", false).navigation(
                    this,
                    100002
                )
        }
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)

    }

    /**
     * A department row. The initial value is a JSON list of TreeBean: names are shown and ids are
     * stored, both joined with commas. A tap opens the department screen for a single choice
     * without users, using request code 100003.
     */
    private fun addDepartmentView(item: CustomFieldBean) {
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this@CrmCreateContactsActivity, 100F)
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_single_selcet, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = rootLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = rootLayout.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.hint = "请选择${item.name}"
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        var contentStr = ""
        var ids = ""
        if (!item.value.isNullOrEmpty()) {
            val customerType = object : TypeToken<List<TreeBean>>() {}.type
            val customerListData: List<TreeBean> =
                gson.fromJson(item.value, customerType)
            customerListData.forEachIndexed { index, customerListBean ->
                contentStr +=
                    "${if (index == customerListData.size - 1) customerListData[index].name.toString() else customerListData[index].name + ","}"
                ids += "${if (index == customerListData.size - 1) customerListData[index].id.toString() else customerListData[index].id.toString() + ","}"
            }
            ValueMap[item.field] = ids
        }
        ed_content.text = contentStr
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(this)
            currentAddressView = ed_content
            ARouter.getInstance()
                .build("/crmui/activity/CrmDepartmentManageActivity")
                .withBoolean("isSingle", true).withBoolean("isShowUser", false).navigation(
                    this,
                    100003
                )


        }
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)
    }

    /**
     * A checkbox row. The value is a JSON array of the chosen labels, shown joined with commas.
     * saveInfo sends that joined text, and showFilterDialog reads the same text back to preselect
     * options.
     */
    private fun addMultipleSelectView(item: CustomFieldBean) {
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this@CrmCreateContactsActivity, 100F)
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_single_selcet, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = rootLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = rootLayout.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.hint = "请选择${item.name}"
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        var contentStr = ""
        if (!item.value.isNullOrEmpty()) {
            val customerType = object : TypeToken<List<String>>() {}.type
            val customerListData: List<String> =
                gson.fromJson(item.value, customerType)
            customerListData.forEachIndexed { index, customerListBean ->
                contentStr +=
                    "${if (index == customerListData.size - 1) customerListData[index].toString() else customerListData[index] + ","}"
            }
        }
        ed_content.text = contentStr
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(this)
            showFilterDialog(ed_content)
        }

        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)

    }

    /**
     * A 180dp address row whose text comes straight from value. A tap opens the two-level province
     * and city picker.
     */
    private fun addAdressSelectView(item: CustomFieldBean) {

        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this@CrmCreateContactsActivity, 180F)
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_address_selcet, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = rootLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = rootLayout.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.text = item.value
        ed_content.hint = "请选择${item.name}"
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(this)
            showCityPicker(ed_content)

        }
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)
    }

    /**
     * Start and end date pickers inside one container. The value is a JSON string list, used only
     * when it has at least two entries, so a shorter list leaves both dates blank. The container,
     * not the date views, carries the tag that saveInfo looks up.
     */
    private fun addDateRangeView(item: CustomFieldBean) {

        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this@CrmCreateContactsActivity, 100F)
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_date_range, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val ed_content = rootLayout!!.findViewById<BLRelativeLayout>(R.id.ed_content)
        val tv_title = rootLayout.findViewById<TextView>(R.id.tv_title)
        val tv_start_date = rootLayout.findViewById<TextView>(R.id.tv_start_date)
        val tv_end_date = rootLayout.findViewById<TextView>(R.id.tv_end_date)
        tv_title.text = item.name
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        var start_date = ""
        var end_date = ""
        if (!item.value.isNullOrEmpty()) {
            val listType = object : TypeToken<List<String>>() {}.type // 得到泛型类型
            val dateRangeList: List<String> = gson.fromJson(item.value, listType)
            if (dateRangeList.size >= 2) {
                start_date = dateRangeList[0].toString()
                end_date = dateRangeList[1].toString()
            }
        }
        tv_start_date.text = start_date
        tv_end_date.text = end_date
        ed_content.tag = item
        tv_start_date.setOnClickListener {
            hideOffKeyboard(this)
            showTimeDialog(tv_start_date,0)
        }
        tv_end_date.setOnClickListener {
            hideOffKeyboard(this)
            showTimeDialog(tv_end_date,0)
        }
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)

    }

    /**
     * A location row. The value is parsed as a LocationBean: its address is shown and the whole
     * bean is kept in ValueMap, so saveInfo can send it back as JSON. A tap records the row and
     * starts the permission check before the map screen opens.
     */
    private fun addLocateView(item: CustomFieldBean) {
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(this@CrmCreateContactsActivity, 120F)
        )
        layoutParams.topMargin = 2
        val view: View? = inflater?.inflate(R.layout.create_locate_text, null)
        val rootLayout = view?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = rootLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = rootLayout.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.hint = "请选择${item.name}"
        if (item.is_null == 1) {
            tv_title.text = generateSpannableText("* ${item.name}")
        }
        var address = ""
        if (!item.value.isNullOrEmpty()) {
            val listType = object : TypeToken<LocationBean>() {}.type // 得到泛型类型
            val location: LocationBean = gson.fromJson(item.value, listType)

            address = location.address
            ValueMap[item.field] = location
        }
        ed_content.text = address
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(this)
            currentAddressView = ed_content
            startNext()
        }
        rootLayout.layoutParams = layoutParams
        mBind.LinearLayoutMain.addView(rootLayout)

    }

    /**
     * Requests fine location, coarse location and phone state together. The map screen (request
     * code 100001) opens only when all three are granted and CommonInfo.mapChecked is true. A
     * partial grant or a disabled map only shows a toast.
     */
    private fun startNext() {
        XXPermissions.with(this@CrmCreateContactsActivity)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.READ_PHONE_STATE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (!all) {
                        toast("获取部分权限成功，但部分权限未正常授予");
                        return
                    }
                    if (!CommonInfo.mapChecked) {
                        toast("未开通百度地图授权")
                    } else {
                        //有权限
                        val intent = Intent(
                            this@CrmCreateContactsActivity,
                            CrmBdMapActivity::class.java
                        )
                        toStartActivity(
                            this@CrmCreateContactsActivity, intent, 100001
                        )
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // After a permanent denial, the app's permission settings page is opened so
                    // the user can grant access by hand.
                    if (never) {
                        toast("被永久拒绝授权，请手动授予权限")
                        XXPermissions.startPermissionActivity(
                            this@CrmCreateContactsActivity,
                            permissions
                        );
                    } else {
                        toast("获取权限失败")
                    }
                }

            })

    }



    /**
     * Opens the multi-choice dialog for a checkbox row, using bean.setting as the option labels.
     * The current text is split on commas, and matching labels are preselected by their index,
     * passed as strings. For example, setting [A,B,C] with text "C,A" preselects "0" and "2".
     */
    private fun showFilterDialog(textView: View) {
        val bean = textView.tag as CustomFieldBean
        val setting = bean.setting as List<String>
        val textContents = (textView as TextView).text.toString()
        var startList = mutableListOf<String>()
        if (textContents.isNotEmpty()) {
            startList = textContents.split(",").toMutableList()
        }
        val resultList = mutableListOf<String>()
        var i = 0
        setting.forEach {
            if (startList.contains(it)) {
                resultList.add(i.toString() + "")
            }
            i++
        }

        val dialog = MultpleDialog(this, setting, resultList)
        dialog.show()
        dialog.setOnItemClickListener(object : MultpleDialog.OnItemClickListener {
            override fun onCanelClick() = dialog.dismiss()
            // The dialog returns the chosen indices as strings. The text is rebuilt in setting
            // order, not click order, so picking "2" and then "1" from [A,B,C] gives "B,C".
            override fun onItemClick(v: View, arrayList: MutableList<String>?) {
                var i = 0
                var result = ""
                setting.forEach {
                    if (arrayList!!.contains(i.toString())) {
                        result += if (result.isEmpty()) setting[i] else ",${setting[i]}"
                    }
                    i++
                }
                textView.text = result
                dialog.dismiss()
            }
        })
    }



    /**
     * A single-column wheel over bean.setting. The label at the chosen index replaces the row
     * text, and saveInfo sends that label.
     */
    private fun showPicker(view: View, content: String) {
        val bean = view.tag as CustomFieldBean
        val setting = bean.setting as List<String>

        //条件选择器初始化
        val pvCustomOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                (view as TextView).text = setting[options1]
            }
        })
            .setSubmitText("确定") //确定按钮文字
            .setCancelText("取消")
            .setTitleText("请选择") //标题
            .setSubCalSize(14) //确定和取消文字大小
            .setTitleSize(16) //标题文字大小
            .setTitleColor(Color.BLACK) //标题文字颜色
            .setSubmitColor(resources.getColor(R.color.crm_common_blue)) //确定按钮文字颜色
            .setCancelColor(Color.BLACK) //取消按钮文字颜色
            .setContentTextSize(15)
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(1, 1, 1) //设置默认选中项
            .setOutSideCancelable(true)
            .isDialog(false) //是否显示为对话框样式
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .setLineSpacingMultiplier(2.5f)
            .build<Any>()


        pvCustomOptions.setPicker(setting)
        pvCustomOptions.show()
    }

    /**
     * A province-then-city wheel built from the CityUtils lists loaded in initView. The result
     * joins the province and city with no separator; for example, province "P" and city "C" give
     * "PC".
     */
    private fun showCityPicker(textView: View) {
        val pvCustomOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            val tx = CityUtils.provinceBeanList[options1] + CityUtils.cityList[options1][option2]
            (textView as TextView).text = tx
        }
            .setOptionsSelectChangeListener { options1, options2, options3 ->

            }
            .setSubmitText("确定") //确定按钮文字
            .setCancelText("取消")
            .setTitleText("城市选择") //标题
            .setSubCalSize(16) //确定和取消文字大小
            .setTitleSize(18) //标题文字大小
            .setTitleColor(Color.BLACK) //标题文字颜色
            .setSubmitColor(Color.BLACK) //确定按钮文字颜色
            .setCancelColor(Color.BLACK) //取消按钮文字颜色
            .setContentTextSize(16)
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(10, 0, 1) //设置默认选中项
            .setOutSideCancelable(true)
            .isDialog(false) //是否显示为对话框样式
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .setLineSpacingMultiplier(3F)
            .build<Any>()

        pvCustomOptions.setPicker(CityUtils.provinceBeanList, CityUtils.cityList)
        pvCustomOptions.show()
    }



    /**
     * type 1 adds hour, minute and second wheels and formats with DateUtils.getDateStr2; any other
     * type shows only year, month and day and uses getDateStr. For datetime rows, saveInfo parses
     * this text with DateTimeUtil.dateTimeToMs, so the two formats must agree.
     */
    private fun showTimeDialog(textView: TextView,type:Int) {
        var timeStatus = if(type == 1) true else false
        val pvTime = TimePickerBuilder(
            this
        ) { date, v ->
            nextFollowdateStr = if(timeStatus)DateUtils.getDateStr2(date) else DateUtils.getDateStr(date)
            textView.text = nextFollowdateStr
        }
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    timeStatus,
                    timeStatus,
                    timeStatus
                )
            )
            .setCancelText("取消")
            .setCancelColor(Color.BLACK)
            .setSubmitText("确定")
            .setSubmitColor(resources.getColor(R.color.crm_common_blue))
            .setSubCalSize(16)
            .setTitleText("请选择")
            .setTitleColor(Color.BLACK)
            .setTitleSize(20)
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setContentTextSize(20)
            .setTextColorCenter(resources.getColor(R.color.crm_common_blue))
            .setTextColorOut(Color.BLACK)
            .setOutSideColor(getColor(R.color.transparent_50))
            .setDividerColor(getColor(R.color.crm_common_line2))
            .setDividerType(WheelView.DividerType.FILL)
            .setLineSpacingMultiplier(2.5f)
            .isCyclic(false)
            .isCenterLabel(false)
            .build()
        pvTime.show()
    }

    /**
     * Routes each returned result to the row stored in currentAddressView, choosing the handler by
     * request code. resultCode is not checked; only whether data is present matters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100001 comes from the map screen. The picked LocationBean replaces the row text with its
        // address and is stored whole in ValueMap for saveInfo to serialize.
        if (requestCode == 100001 && data != null) {
            val selItem = data.getParcelableExtra<LocationBean>("data")!!
            if (selItem != null) {
                val clueAddressView = currentAddressView as TextView
                val bean = clueAddressView.tag as CustomFieldBean
                clueAddressView.text = selItem.address
                ValueMap[bean.field] = selItem
            }

        }
        // 100002 comes from the personnel screen. Names and ids are each joined with commas, so
        // [{A,1},{B,2}] shows "A,B" and stores "1,2", which saveInfo sends as the field value.
        if (requestCode == 100002 && data != null) {
            var strResult = ""
            var type = ""
            val userList = data.getParcelableArrayListExtra<TempBean>("userInfoList")
            if (userList != null) {
                userList.forEachIndexed { index, item ->
                    strResult += "${if (index == userList.size - 1) userList[index].name.toString() else userList[index].name + ","}"
                    type += "${if (index == userList.size - 1) userList[index].id.toString() else userList[index].id.toString() + ","}"
                }
                val clueAddressView = currentAddressView as TextView
                val bean = clueAddressView.tag as CustomFieldBean
                clueAddressView.text = strResult
                ValueMap[bean.field] = type
            }
            Log.i("dfc", "onActivityResult: $userList")
        }
        // 100003 comes from the department screen. It uses the same joining as above, reading the
        // "depList" extra.
        if (requestCode == 100003 && data != null) {
            var strResult = ""
            var type = ""
            val userList = data.getParcelableArrayListExtra<TempBean>("depList")
            if (userList != null) {
                userList.forEachIndexed { index, item ->
                    strResult += "${if (index == userList.size - 1) userList[index].name.toString() else userList[index].name + ","}"
                    type += "${if (index == userList.size - 1) userList[index].id.toString() else userList[index].id.toString() + ","}"
                }
                val clueAddressView = currentAddressView as TextView
                val bean = clueAddressView.tag as CustomFieldBean
                clueAddressView.text = strResult
                ValueMap[bean.field] = type
            }
            Log.i("dfc", "onActivityResult: $userList")
        }
        // Codes 100005 and 100008 take only the first entry of dataList: its name is shown and its
        // id is stored. The list must contain at least one entry.
        if (requestCode == 100005 || requestCode == 100008) {
            data?.let {
                val isCheckList =
                    data.getSerializableExtra("dataList") as MutableList<ResultDataBean>

                isCheckList?.let {
                    var contentStr = it[0].name
                    var ids = it[0].id
                    val clueAddressView = currentAddressView as TextView
                    val bean = clueAddressView.tag as CustomFieldBean
                    clueAddressView.text = contentStr
                    ValueMap[bean.field] = ids
                }
            }


        }


    }


    /**
     * Required by View.OnClickListener but does nothing; each row sets its own click listener
     * instead.
     */
    override fun onClick(p0: View?) {

    }
}

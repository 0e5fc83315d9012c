/*
 * Collects one follow-up record (content text, a follow type, an optional next follow time,
 * uploaded images and files and, for customer records, linked contacts, business, customer and
 * contract entries) and submits it through the view model. initView reads the intent extras, wires
 * six adapters, pre-fills the form from a passed FollowRecordBean when action is "update", then
 * requests the phrase and follow-type lists. Uploads and relation pickers add rows to the
 * adapters, and saveInfo later reads every adapter back into one request map. The types extra
 * decides whether relations can be added and whether their ids are sent, and action decides
 * between the update and create calls.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.app.Dialog
import android.content.DialogInterface.OnCancelListener
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.ClueFileRecordAdapter
import com.dortezo.linphonelibrary.adapter.ClueRelatedAdapter
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.app.util.DateUtils
import com.dortezo.linphonelibrary.app.widget.GlideEngine
import com.dortezo.linphonelibrary.data.model.AddPicOutBean
import com.dortezo.linphonelibrary.data.model.FileRecordBean
import com.dortezo.linphonelibrary.data.model.FollowRecordBean
import com.dortezo.linphonelibrary.data.model.RelatedBean
import com.dortezo.linphonelibrary.data.model.ResultDataBean
import com.dortezo.linphonelibrary.databinding.ActivityWriteFollowUpBinding
import com.dortezo.linphonelibrary.ui.dialog.MyBottomSheetDialog
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.crmui.adapter.ClueImgRecordAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.hideOffKeyboard
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical

class WriteFollowUpActivity : BaseActivity<CrmCreateClueModel, ActivityWriteFollowUpBinding>() {
    /**
     * Id of the record this follow-up belongs to; it is sent as activity_type_id on save, as
     * module_id on upload and as customer_id to both relation pickers.
     */
    var activity_type_id = ""
    /**
     * Read from the intent but only put into the save map when action is "update".
     */
    var activity_id = ""
    var activity_type = 1
    /**
     * "update" turns on pre-filling and the update call; any other value, including the text
     * "null" from a missing extra, takes the create path.
     */
    var action = "save"
    /**
     * Module key; only "crm_customer" shows the add-related button and makes saveInfo send
     * relation ids.
     */
    var types = "crm_customer"

    /**
     * Set only in update mode, from the intent, and read once in initView to fill the form.
     */
    var followInfoBean: FollowRecordBean? = null

    /**
     * Holds uploaded images; each row's file_id is collected into file_id on save, together with
     * mFileAdapter's rows.
     */
    private val mImgAdapter: ClueImgRecordAdapter by lazy {
        ClueImgRecordAdapter()
    }

    private val mFileAdapter: ClueFileRecordAdapter by lazy {
        ClueFileRecordAdapter()
    }
    /**
     * One adapter per relation kind, so saveInfo can read each kind's id field from its own list.
     */
    private val mContactsAdapter: ClueRelatedAdapter by lazy {
        ClueRelatedAdapter()
    }
    private val mBusinessAdapter: ClueRelatedAdapter by lazy {
        ClueRelatedAdapter()
    }
    private val mCustomerAdapter: ClueRelatedAdapter by lazy {
        ClueRelatedAdapter()
    }
    private val mContractAdapter: ClueRelatedAdapter by lazy {
        ClueRelatedAdapter()
    }

    /**
     * Default common phrases; phraseData replaces the contents in place when it delivers a
     * non-null list, so showTypeDialog shows whatever the list holds when it is opened.
     */
    private var settingList = mutableListOf(
        "电话无人接听",
        "客户无意向",
        "客户意向度适中，后续继续跟进",
        "客户意向度较强，成交几率较大"
    )

    /**
     * Default follow types, replaced in place by followTypeData in the same way as settingList.
     */
    private var typeList = mutableListOf(
        "打电话",
        "发邮件",
        "发短信",
        "见面拜访",
        "活动",
    )

    /**
     * Next follow time as text; the time picker sets it, and saveInfo overwrites it from
     * edNextTime when that view is non-empty, otherwise it keeps the earlier value or "".
     */
    var nextFollowdateStr = ""
    /**
     * Kept in a field so the upload success and error callbacks can dismiss the dialog that
     * showUploadDialog created.
     */
    private var uploadLoadingDialog: Dialog? = null
    /**
     * Buffer for the gallery result; its first item is taken off and uploaded.
     */
    var uploadFiles: MutableList<LocalMedia> = ArrayList()
    /**
     * Order matters: showRelateDialog opens the contacts picker for index 0 and the business
     * picker for index 1.
     */
    private val relatesList= mutableListOf(
        "联系人",
        "商机"
    )

    override fun initView(savedInstanceState: Bundle?) {
        // getStringExtra returns null for a missing key and calling toString on null yields
        // "null", so these fields are never null but can hold the text "null".
        action = intent.getStringExtra("action").toString()
        activity_type_id = intent.getStringExtra("activity_type_id").toString()
        activity_id = intent.getStringExtra("activity_id").toString()
        activity_type = intent.getIntExtra("activity_type", 1)
        types = intent.getStringExtra("types").toString()
        if (types =="crm_customer"){
            mBind.tvAddRelated.visibility = View.VISIBLE
        }else{
            mBind.tvAddRelated.visibility = View.GONE
        }
        if (action == "update") {
            // The cast assumes the caller always passes followInfoBean together with action
            // "update".
            followInfoBean = intent.getSerializableExtra("followInfoBean") as FollowRecordBean
        }
        mToolbar.initBack("写跟进") {
            finish()
        }
        mToolbar.rightTextView.text = "保存"
        mToolbar.rightTextView.isVisible = true
        // The leading asterisk of the label is drawn red by generateSpannableText.
        mBind.tvFollowContent.text = generateSpannableText("*跟进内容")
        //保存
        mToolbar.rightTextView.setOnClickListener {
            saveInfo()
        }

        // Images show in a three-column grid; files and the four relation lists show as vertical
        // lists.
        mBind.rvImg.divider {
            mBind.rvImg.grid(3)
        }.adapter = mImgAdapter

        mBind.rvFile.divider {
            mBind.rvFile.vertical()
        }.adapter = mFileAdapter

        mBind.RvCustomer.divider {
            mBind.RvCustomer.vertical()
        }.adapter = mCustomerAdapter

        mBind.rvContacts.divider {
            mBind.rvContacts.vertical()
        }.adapter = mContactsAdapter

        mBind.rvBusiness.divider {
            mBind.rvBusiness.vertical()
        }.adapter = mBusinessAdapter

        mBind.rvContract.divider {
            mBind.rvContract.vertical()
        }.adapter = mContractAdapter

        // Each adapter's delete icon removes only its own row, and saveInfo sends whatever rows
        // remain.
        mImgAdapter.addChildClickViewIds(R.id.img_del)
        mImgAdapter.setOnItemChildClickListener { adapter, view, position ->
            mImgAdapter.removeAt(position)
        }

        mFileAdapter.addChildClickViewIds(R.id.img_del)
        mFileAdapter.setOnItemChildClickListener { adapter, view, position ->
            mFileAdapter.removeAt(position)
        }

        mContractAdapter.addChildClickViewIds(R.id.img_del)
        mContractAdapter.setOnItemChildClickListener { _, _, position ->
            mContractAdapter.removeAt(position)
        }

        mBusinessAdapter.addChildClickViewIds(R.id.img_del)
        mBusinessAdapter.setOnItemChildClickListener { _, _, position ->
            mBusinessAdapter.removeAt(position)
        }

        mContactsAdapter.addChildClickViewIds(R.id.img_del)
        mContactsAdapter.setOnItemChildClickListener { _, _, position ->
            mContactsAdapter.removeAt(position)
        }

        mCustomerAdapter.addChildClickViewIds(R.id.img_del)
        mCustomerAdapter.setOnItemChildClickListener { _, _, position ->
            mCustomerAdapter.removeAt(position)
        }

        // Pre-fill for update mode; each list is set only when the bean's list is non-null, so a
        // missing list leaves that adapter empty.
        followInfoBean?.let {
            mBind.edContent.text = Editable.Factory.getInstance().newEditable(it.content)
            mBind.edFollowType.text = it.category
            mBind.edNextTime.text = it.next_time
            if (it.imgList != null) {
                mImgAdapter.setList(it.imgList)
            }
            if (it.fileList != null) {
                mFileAdapter.setList(it.fileList)
            }
            val relatedList: MutableList<RelatedBean> = ArrayList()
            if (it.customer_list != null) {
                // Here it is each related bean; types and show_types are set in place so
                // pre-filled rows carry the same kind labels as rows added later in
                // onActivityResult.
                it.customer_list.forEach {
                    it.types = "crm_customer"
                    it.show_types = "客户"
                }
                mCustomerAdapter.setList(it.customer_list)
            }
            if (it.contacts_list != null) {
                it.contacts_list.forEach {
                    it.types = "crm_contacts"
                    it.show_types = "联系人"
                }
                mContactsAdapter.setList(it.contacts_list)
            }
            if (it.business_list != null) {
                it.business_list.forEach {
                    it.types = "crm_business"
                    it.show_types = "商机"
                }
                mBusinessAdapter.setList(it.business_list)
            }
            if (it.contract_list != null) {
                it.contract_list.forEach {
                    it.types = "crm_contract"
                    it.show_types = "合同"
                }
                mContractAdapter.setList(it.contract_list)
            }
        }
        // Both lists are requested after the adapters are ready; their results arrive through the
        // observers registered in onRequestSuccess.
        getPhraseInfo()
    }

    // 保存信息
    private fun saveInfo() {
        // Content is trimmed first, so whitespace-only input counts as empty, shows a toast and
        // sends nothing.
        val s = mBind.edContent.text.toString().trim()
        if (s.isEmpty()) {
            toast("请输入跟进内容")
            return
        }
        if (!mBind.edNextTime.text.isNullOrEmpty()) {
            nextFollowdateStr = mBind.edNextTime.text.toString()
        }
        // These five keys are always sent; next_time may be "" and category is whatever
        // edFollowType shows, possibly empty.
        val map = mutableMapOf<String, Any>()//新建(编辑)
        map["activity_type_id"] = activity_type_id
        map["activity_type"] = activity_type
        map["content"] = s
        map["category"] = mBind.edFollowType.text.toString()
        map["next_time"] = nextFollowdateStr

        val dataList = mImgAdapter.data
        val dataList2 = mFileAdapter.data
        val attachData2 = mContactsAdapter.data
        val attachData3 = mCustomerAdapter.data
        val attachData4 = mContractAdapter.data
        val attachData5 = mBusinessAdapter.data

        //商机
        val businessIds = mutableListOf<Any?>()
        //客户
        val customerIds = mutableListOf<Any?>()
        //合同
        val contractIds = mutableListOf<Any?>()
        //联系人
        val contactIds = mutableListOf<Any?>()
        val fileId = mutableListOf<Any?>()

        // Images are added before files into one list; for example image ids 11 and 12 plus file
        // id 30 give [11, 12, 30], and file_id is left out of the map when the list is empty.
        if (dataList.isNotEmpty()) {
            dataList.forEachIndexed { index, fileRecordBean ->
                fileId.add(fileRecordBean.file_id)
            }
        }
        if (dataList2.isNotEmpty()) {
            dataList2.forEachIndexed { index, fileRecordBean ->
                fileId.add(fileRecordBean.file_id)
            }
        }
        if (fileId.isNotEmpty()) {
            map["file_id"] = fileId
        }

        // Relation ids are collected only for crm_customer; other modules send none, because
        // tvAddRelated is hidden for them in initView.
        if (types =="crm_customer"){
            if (attachData5.isNotEmpty()) {
                attachData5.map {
                    businessIds.add(it.business_id)
                }
            }
            if (attachData3.isNotEmpty()) {
                attachData3.map {
                    customerIds.add(it.customer_id)
                }
            }
            // Contacts ids are joined into a comma string, for example ids 7 and 9 give "7,9"; no
            // comma follows the last id.
            var contactsIdsStr = ""
            if (attachData2.isNotEmpty()) {
                attachData2.forEachIndexed { index, _ ->
                    contactsIdsStr += if (index == attachData2.size - 1) {
                        attachData2[index].contacts_id.toString()
                    } else {
                        attachData2[index].contacts_id.toString() + ","
                    }
                }
            }
            if (attachData4.isNotEmpty()) {
                attachData4.map {
                    contractIds.add(it.contract_id)
                }
            }

            // Unlike the other relation keys, contacts_ids is always sent for customers, as ""
            // when there are no contacts.
            map["contacts_ids"] = contactsIdsStr
            // The customer, business and contract ids are sent as lists and only when non-empty.
            if (customerIds.isNotEmpty()) {
                map["customer_ids"] = customerIds
            }
            if (businessIds.isNotEmpty()) {
                map["business_ids"] = businessIds
            }
            if (contractIds.isNotEmpty()) {
                map["contract_ids"] = contractIds
            }
        }


        // Update mode adds activity_id and calls the update request; every other action calls the
        // create request.
        if (action == "update") {
            map["activity_id"] = activity_id
            mViewModel.getUpdateClueFollowRecord(map)
        } else {
            mViewModel.getCreateClueFollowRecord(map)
        }
    }

    /**
     * The same empty map is passed to both requests.
     */
    private fun getPhraseInfo(){
        val map = mutableMapOf<String, Any>()
        mViewModel.getPhrase(map)
        mViewModel.getFollowType(map)
    }

    //请求成功
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // On createFollowData a toast shows, an empty string is posted to
        // addFollowRecordSuccessEvent so its observers can react, and the screen closes.
        mViewModel.createFollowData.observe(this) {
            toast("添加成功")
            LiveDataEvent.addFollowRecordSuccessEvent.value = ""
            finish()
        }

        // A null result keeps the default phrases; a non-null one replaces them in the same list
        // object the dialog is built from.
        mViewModel.phraseData.observe(this) {
            if (it != null) {
                settingList.clear()
                settingList.addAll(it)
            }
        }

        mViewModel.followTypeData.observe(this) {
            if (it != null) {
                typeList.clear()
                typeList.addAll(it)
            }
        }
    }

    override fun onBindViewClick() {
        // One click handler serves six views and dispatches on the clicked view; every branch
        // except common phrases hides the keyboard before opening its picker.
        setOnclickNoRepeat(
            mBind.edNextTime,
            mBind.edFollowType,
            mBind.tvCommonPhrases,
            mBind.tvAddFile,
            mBind.tvAddPic,
            mBind.tvAddRelated
        ) {
            when (it) {
                //常用语
                mBind.tvCommonPhrases -> {
                    showTypeDialog()
                }

                mBind.edNextTime -> {
                    hideOffKeyboard(this)
                    showTimeDialog(mBind.edNextTime)
                }

                mBind.edFollowType -> {
                    hideOffKeyboard(this)
                    showFollowType()
                }

                mBind.tvAddFile -> {
                    hideOffKeyboard(this)
                    // Both the file and image buttons open the image gallery with a limit of one;
                    // the type only changes the upload's type field and which adapter receives the
                    // result.
                    openPhoto(1, "file")
                }

                mBind.tvAddPic -> {
                    hideOffKeyboard(this)
                    openPhoto(1, "img")
                }

                mBind.tvAddRelated -> {
                    hideOffKeyboard(this)
                    showRelateDialog()
                }

            }
        }

    }

    /**
     * Picking a phrase replaces the whole content text instead of appending to it.
     */
    private fun showTypeDialog() {
        val dialog = MyBottomSheetDialog(
            this,
            R.style.BottomSheetDialog,
            settingList
        )
        dialog.show()
        dialog.setOnItemClickListener(object : MyBottomSheetDialog.OnItemClickListener {
            override fun onItemClick(view: View, pos: Int) {
                mBind.edContent.setText(settingList[pos])
                dialog.dismiss()
            }

            override fun onCanelClick() {
                dialog.dismiss()
            }
        })
    }

    private fun showFollowType() {
        val dialog = MyBottomSheetDialog(
            this,
            R.style.BottomSheetDialog,
            typeList
        )
        dialog.show()
        dialog.setOnItemClickListener(object : MyBottomSheetDialog.OnItemClickListener {
            override fun onItemClick(view: View, pos: Int) {
                // The chosen text is what saveInfo later sends as category.
                mBind.edFollowType.text = typeList[pos]
                dialog.dismiss()
            }

            override fun onCanelClick() {
                dialog.dismiss()
            }
        })
    }

    /**
     * On confirm the picked date goes through DateUtils.getDateStr2, is stored in
     * nextFollowdateStr and shown in the given view; setType enables all six wheels, year through
     * second.
     */
    private fun showTimeDialog(textView: TextView) {
        //时间选择器
        TimePickerBuilder(this) { date, _ ->
            val dateStr2 = DateUtils.getDateStr2(date)
            nextFollowdateStr = dateStr2
            textView.text = nextFollowdateStr
        }
            .setType(
                booleanArrayOf(
                    true, true, true, true, true, true
                )
            )// 默认全部显示
            .setCancelText("取消")//取消按钮文字
            .setCancelColor(Color.BLACK)
            .setSubmitText("确定")//确认按钮文字
            .setSubmitColor(
                resources.getColor(
                    R.color.crm_common_blue
                )
            )//确定按钮文字颜色
            .setSubCalSize(16)
            .setContentTextSize(20) //滚轮文字大小
            .setTitleSize(20) //标题文字大小
            .setTitleText("请选择") //标题文字
            .setTitleColor(Color.BLACK)//标题文字颜色
            .setTextColorCenter(
                resources.getColor(
                    R.color.crm_common_blue
                )
            )
            .setTextColorOut(Color.BLACK)//滚轮文字颜色
            .setTitleBgColor(Color.WHITE)//标题背景颜色
            .setBgColor(Color.WHITE)//滚轮背景颜色
            .setOutSideColor(getColor(R.color.transparent_50))
            .setDividerColor(getColor(R.color.crm_common_line2))
            .setDividerType(WheelView.DividerType.FILL)
            .setLineSpacingMultiplier(2.5f)
            .isCyclic(false)//是否循环滚动
            .isCenterLabel(false)
            .build().show()
    }


    private fun openPhoto(num: Int, type: String) {
        // With a maximum of one pick, the result holds at most one item, so uploadFiles is emptied
        // by the removeAt below.
        PictureSelector
            .create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(num)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (uploadFiles != null) {
                        uploadFiles.clear()
                        uploadFiles.addAll(result)
                        // An empty result uploads nothing and leaves the adapters unchanged.
                        if (uploadFiles.size != 0) {
                            next_info(uploadFiles.removeAt(0), type)
                        }
                    }
                }

                // Cancelling the gallery does nothing.
                override fun onCancel() {

                }
            })

    }

    private fun next_info(result: LocalMedia, type: String) {
        // The local file at realPath is what getUploadFile sends.
        val realPath: String = result.realPath

        val map = mutableMapOf<String, Any>()

        // The type value (img or file) is also what next_info uses to choose the adapter for the
        // returned record.
        map["type"] = type //img 图片file 其他
        map["module"] = types //crm_customer 客户crm_contacts 联系人crm_business 商机crm_contract 合同
        map["module_id"] = activity_type_id //模块ID
        //显示loading
        mViewModel.viewModelScope.launch(Dispatchers.Main) {
            showUploadDialog()
        }
        // getUploadFile takes three callbacks: progress, which only logs; success, which receives
        // the response text; and error.
        mViewModel.getUploadFile(map, realPath, {
            Log.i("TAG", "onResult: progress" + it)
        }, {
            Log.i("TAG", "onResult:success " + it)
            toast("上传成功")
            uploadLoadingDialog?.dismiss()
            // The response JSON is parsed into AddPicOutBean, and its data's file_id, path and
            // name build the new row.
            val bean: AddPicOutBean =
                gson.fromJson(it, object : TypeToken<AddPicOutBean>() {}.type);
            val fileId = bean.data.file_id
            val path = bean.data.path
            val name = bean.data.name

            // Only the id, name and path are filled and every other field is null; the id is what
            // saveInfo later collects into file_id.
            val fileBean = FileRecordBean(
                fileId,
                null,
                name,
                null,
                null,
                null,
                null,
                path,
                null,
                null,
                null,
                null,
                null
            )

            // Images go to the grid adapter and every other type to the file list, each appended
            // after existing rows.
            if (type == "img") {
                mImgAdapter.addData(fileBean)
            } else {
                mFileAdapter.addData(fileBean)
            }
        }, {
            // On error the dialog closes and a retry toast shows; no row is added.
            Log.i("TAG", "onResult:error " + it)
            uploadLoadingDialog?.dismiss()
            toast("上传失败，请重新上传")
        })
    }

    private fun showRelateDialog() {
        val dialog = MyBottomSheetDialog(
            this,
            R.style.BottomSheetDialog,
            relatesList
        )
        dialog.show()
        dialog.setOnItemClickListener(object : MyBottomSheetDialog.OnItemClickListener {
            override fun onItemClick(view: View, pos: Int) {
                // Both pickers receive activity_type_id as customer_id and single-select mode;
                // their request codes 100005 and 100008 are matched in onActivityResult.
                when(pos){
                    0->{
                        ARouter.getInstance().build("/crmui/activity/contacts/CrmSelectContactsActivity")
                            .withBoolean("isSingle", true)
                            .withString("customer_id", activity_type_id)
                            .navigation(this@WriteFollowUpActivity, 100005)
                    }
                    1->{
                        ARouter.getInstance().build("/crmui/activity/business/CrmSelectBusinessActivity")
                            .withString("customer_id", activity_type_id)
                            .withBoolean("isSingle", true)
                            .navigation(this@WriteFollowUpActivity, 100008)
                    }
                }
                // The sheet is dismissed after either choice, and after a position with no branch.
                dialog.dismiss()
            }

            override fun onCanelClick() {
                dialog.dismiss()
            }
        })
    }

    private fun showUploadDialog() {
        // When the activity is finishing no dialog is made, and uploadLoadingDialog keeps its
        // previous value.
        if (!isFinishing) {
            val mLoadingDialog = Dialog(
                this@WriteFollowUpActivity,
                me.hgj.mvvmhelper.R.style.loadingDialogTheme
            )
            // Back cancels the dialog but an outside touch does not; the cancel listener is empty,
            // so the upload keeps running and its callbacks still run.
            mLoadingDialog.setCancelable(true)
            mLoadingDialog.setCanceledOnTouchOutside(false)
            val llLoadingView = LayoutInflater.from(
                applicationContext
            ).inflate(
                me.hgj.mvvmhelper.R.layout.layout_loading_view,
                null
            )
            val tvLoadingTips =
                llLoadingView.findViewById<TextView>(me.hgj.mvvmhelper.R.id.loading_tips)
            tvLoadingTips.text = "上传中，请稍后..."

            mLoadingDialog.setContentView(llLoadingView)
            mLoadingDialog.setOnCancelListener(OnCancelListener {})
            uploadLoadingDialog = mLoadingDialog
            uploadLoadingDialog!!.show()
        }
    }

    /**
     * Colours only the first character red, for example the asterisk in "*跟进内容"; the flags
     * argument is 0.
     */
    private fun generateSpannableText(str: String): SpannableString {
        val spanString = SpannableString(str)
        val span = ForegroundColorSpan(
            resources.getColor(
                R.color.common_text_status_red
            )
        )
        spanString.setSpan(span, 0, 1, 0)
        return spanString
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and a non-null intent are checked, not resultCode; setList
        // replaces existing contacts with the returned selection instead of adding to them.
        if (requestCode == 100005 && data != null) {
            val dataList: MutableList<ResultDataBean>? =
                data.getSerializableExtra("dataList") as MutableList<ResultDataBean>
            if (dataList != null) {
                // Each returned id goes into the first constructor slot, tagged crm_contacts; the
                // business branch below puts it in the fourth slot, tagged crm_business.
                val relatedList: MutableList<RelatedBean> = java.util.ArrayList()
                dataList.forEach {
                    relatedList.add(
                        RelatedBean(
                            it.id,
                            null,
                            null,
                            null,
                            it.name,
                            "crm_contacts",
                            "联系人"
                        )
                    )
                }
                mContactsAdapter.setList(relatedList)
            }
        }

        // Same handling as the contacts branch: the selection replaces all existing business rows.
        if (requestCode == 100008 && data != null) {
            val dataList: MutableList<ResultDataBean>? =
                data.getSerializableExtra("dataList") as MutableList<ResultDataBean>
            if (dataList != null) {
                val relatedList: MutableList<RelatedBean> = java.util.ArrayList()
                dataList.forEach {
                    relatedList.add(
                        RelatedBean(
                            null,
                            null,
                            null,
                            it.id,
                            it.name,
                            "crm_business",
                            "商机"
                        )
                    )
                }
                mBusinessAdapter.setList(relatedList)
            }
        }
    }

    /**
     * The toolbar is needed because initView puts the back action and the save button on it.
     */
    override fun showToolBar(): Boolean {
        return true
    }

}

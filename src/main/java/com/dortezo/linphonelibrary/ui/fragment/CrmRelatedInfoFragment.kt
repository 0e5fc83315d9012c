/*
 * Shows a lead's attachments, change records and linked contacts in three lists inside the clue
 * detail screen, and lets the user delete or upload an attachment, set a primary contact, call or
 * copy a contact number and start creating a contact. The first fetch runs when the fragment first
 * becomes visible, after its view exists. It reads the lead id from the host CrmClueDetailActivity
 * and sends three requests through the view model. Results come back through view model LiveData,
 * and shared LiveDataEvent channels trigger reloads. Every request is keyed by leads_id, so that
 * field must be set before any request is sent.
 */
package com.dortezo.linphonelibrary.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.ClueFileRecordWhiteAdapter
import com.dortezo.linphonelibrary.adapter.ClueOperationRecordAdapter
import com.dortezo.linphonelibrary.app.base.BaseFragment
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.CopyUtil
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.app.widget.GlideEngine
import com.dortezo.linphonelibrary.data.model.ContactsListBean
import com.dortezo.linphonelibrary.data.model.FileRecordBean
import com.dortezo.linphonelibrary.databinding.FragmentCrmRelatedInfoBinding
import com.dortezo.linphonelibrary.ui.activity.CrmClueDetailActivity
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.ext.PhoneDataExt
import com.dralerix.crm.crmui.adapter.InfoContactsListAdapter
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.ext.dp

class CrmRelatedInfoFragment: BaseFragment<CrmCreateClueModel,FragmentCrmRelatedInfoBinding>() {
    /**
     * Becomes true after the first initData call from setUserVisibleHint, so later visibility
     * changes do not refetch and refreshAllDataEvent reloads only after that first load.
     */
    private var isloaded = false
    /**
     * The fragment inflates and keeps its own binding in onCreateView, and every later view access
     * in this class goes through this field.
     */
    private lateinit var binding: FragmentCrmRelatedInfoBinding
    private val mFileAdapter by lazy { ClueFileRecordWhiteAdapter() }
    private val mOperationAdapter by lazy { ClueOperationRecordAdapter() }
    private val mContactsAdapter by lazy { InfoContactsListAdapter() }

    /**
     * Lead id used as module_id, leads_id or action_id in every request. It is filled from the
     * host activity in initData and replaced when clueSwitchEvent fires.
     */
    var leads_id = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View  {
        binding =FragmentCrmRelatedInfoBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        //附件
        binding.rvFile.run {
            divider { vertical()
                divider {
                    this.color = getColorExt(R.color.crm_common_line2)
                    setDivider(1.dp)
                    this.includeVisible = false
                }
            }

            adapter = mFileAdapter
        }

        //操作记录
        binding.rvRecords.run {
            divider { vertical()
                divider {
                    this.color = getColorExt(R.color.crm_common_line2)
                    setDivider(1.dp)
                    this.includeVisible = false
                }
            }

            adapter = mOperationAdapter
        }
        //删除
        mFileAdapter.run {
            addChildClickViewIds(R.id.img_del)
            // The delete request is sent and the row is removed at once, without waiting for the
            // server's reply, so the list shows the deletion even before the request finishes.
            setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.data[position] as FileRecordBean
                val hashMap = LinkedHashMap<String, Any>()
                // The server finds the stored file by module, module_id and save_name together. A
                // null save_name is sent as an empty string.
                hashMap["module"] = "crm_leads"//	是	String	记录来源(business:商机id;leads:咨询id;customer:客户id;contacts:联系人id)
                hashMap["module_id"] = leads_id//	是	String	记录id
                hashMap["save_name"] = bean.save_name ?: ""//	是	String	图片名称
                mViewModel.getDelFile(hashMap)
                mFileAdapter.removeAt(position)

            }

        }
        //关联人
        binding.rvContacts.run {
            divider { vertical()
                divider {
                    this.color = getColorExt(R.color.crm_common_line2)
                    setDivider(1.dp)
                    this.includeVisible = false
                }
            }

            adapter = mContactsAdapter
        }

        mContactsAdapter.run {
            addChildClickViewIds(R.id.tv_setting,R.id.img_call,R.id.img_copy)
            setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.data[position] as ContactsListBean
                // A single listener covers the three clickable child views and branches on the
                // clicked view's id.
                when(view.id){
                    R.id.tv_setting->{

                        val hashMap = LinkedHashMap<String, Any>()
                        hashMap["contacts_id"] = bean.contacts_id//	是	Integer	联系人id
                        hashMap["leads_id"] = leads_id//	是	String	咨询ID
                        // Nothing is refreshed here. The contactsPrimaryData observer reacts to
                        // the reply by posting the refresh events.
                        mViewModel.getContactsSetPrimary(hashMap)

                    }
                    R.id.img_call->{
                        // A contact with no mobile number does nothing on tap.
                        if (bean.mobile.isNullOrEmpty()) {

                        } else {
                            // The call is only prepared when the host is the clue detail activity,
                            // because the caller info is taken from its clueDetail. When
                            // clueDetail is null, every field becomes an empty string, and the
                            // lead id falls back to this fragment's leads_id.
                            if(activity is CrmClueDetailActivity){
                                val currentActivity = requireActivity() as CrmClueDetailActivity
                                val clueDetail = currentActivity.clueDetail
                                PhoneDataExt.instance.setPhoneInfo(clueDetail?.csource.orEmpty(),
                                    bean.mobile,clueDetail?.cid.orEmpty(),clueDetail?.name.orEmpty(),clueDetail?.uid.orEmpty(),
                                    clueDetail?.sid.orEmpty(),clueDetail?.did.orEmpty(),clueDetail?.leads_id ?: leads_id,"","1")
                                // Posting the number on this shared event hands the actual dialing
                                // to whoever observes it. setPhoneInfo must run first so the
                                // observer reads the matching caller info.
                                LiveDataEvent.callPhoneInfoEvent.value = bean.mobile
                            }
                        }
                    }
                    R.id.img_copy->{
                        // The copied text is the masked number from HidePhone, not the raw mobile,
                        // or "--" when there is none.
                        val string = if(bean.mobile.isNullOrEmpty()) "--" else HidePhoneUtils.getInstance().HidePhone(bean.mobile).toString()
                        CopyUtil.copyClicks(appContext,string)
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Data loads only once, and only when both conditions hold: the fragment is visible and
        // its view exists. Without the view check, a hint set before onCreateView would send
        // requests while the adapters are not yet attached.
        if(!isloaded && isVisibleToUser
            && view!=null){
            Log.i("TAG", "lazyLoadData:加载数据")
            initData();
            isloaded =true
        }
    }

    private fun initData() {

        // The cast throws if the host is any other activity, so this fragment must live inside
        // CrmClueDetailActivity.
        val currentActivity = requireActivity() as CrmClueDetailActivity
        leads_id = currentActivity.leads_id

        //获取附件
        val hashMap1 = LinkedHashMap<String, Any>()
        hashMap1["module"] = "crm_leads"// 是 String    所属模块
        hashMap1["module_id"] = leads_id// 是 String  模块id
        hashMap1["by"] = "all"//	是	Integer	类型 all：全部 file：附件 image：图片
        // by = "all" asks for both files and images, so the attachment list shows every kind.
        mViewModel.getFileRecord(hashMap1)

        //操作记录
        val hashMap2 = LinkedHashMap<String, Any>()
        hashMap2["types"] = "crm_leads"//	是	String	类型
        hashMap2["action_id"] = leads_id//	是	Integer	ID

        mViewModel.getFieldRecord(hashMap2)

        //联系人
        val hashMap3 = LinkedHashMap<String, Any>()
        hashMap3["pageType"]="all"// 类型
        hashMap3["leads_id"] = leads_id
        mViewModel.getInfoContactsList(hashMap3)
    }


    private fun setParm(isLazy:Boolean) {
        val hashMap = LinkedHashMap<String, Any>()
        hashMap["crmType"]="crm_leads"//	是	String	类型
        hashMap["type"]= mutableListOf(1)//	是	Array	查询条件：语音记录用[1]
        hashMap["activity_type_id"] = leads_id//	是	Integer	行为ID
        mViewModel.getFollowRecordList(hashMap,true)
    }

    /**
     * requestCode holds the API path of the request that came back empty. Each path maps to the
     * list it feeds, which then shows the shared no-data layout.
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        when(loadStatus.requestCode){
            "crm_php/admin/file/index" -> {
                mFileAdapter.setEmptyView(R.layout.item_no_data_layout)
                mFileAdapter.notifyDataSetChanged()
            }
            "crm_php/crm/contacts/index" -> {
                mContactsAdapter.setEmptyView(R.layout.item_no_data_layout)
            }
            "crm_php/admin/index/fieldRecord" -> {
                mOperationAdapter.setEmptyView(R.layout.item_no_data_layout)
                mOperationAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * All observers are registered here with the fragment as lifecycle owner, so they stop when
     * the fragment is destroyed.
     */
    override fun onRequestSuccess() {



        mViewModel.fieldRecordData.observe(this){
            mOperationAdapter.setList(it)

        }

        mViewModel.fileRecordData.observe(this){
            // Only the list field of the file record response feeds the adapter, and setList
            // replaces the previous rows.
            mFileAdapter.setList(it.list)
        }

        // Switching to another lead replaces leads_id and refetches all three lists right away,
        // whether or not the fragment is visible.
        LiveDataEvent.clueSwitchEvent.observe(this){
            this@CrmRelatedInfoFragment.leads_id =it
            initData()
        }

        LiveDataEvent.refreshAllDataEvent.observe(this){
            if(isloaded){
                initData()
            }
        }

        //联系人新建成功
        LiveDataEvent.contactsCreateSuccessEvent.observe(this){
            val hashMap3 = LinkedHashMap<String, Any>()
            hashMap3["pageType"]="all"// 类型
            hashMap3["leads_id"] = leads_id
            mViewModel.getInfoContactsList(hashMap3)
        }

        mViewModel.contactsPrimaryData.observe(this){
            val hashMap3 = LinkedHashMap<String, Any>()
            hashMap3["pageType"]="all"// 类型
            hashMap3["leads_id"] = leads_id

            // After a primary contact is set, the fragment posts three shared events instead of
            // reloading directly. refreshAllDataEvent then brings this fragment back through
            // initData via its own observer above, once isloaded is true.
            LiveDataEvent.refreshAllDataEvent.setValue("leads")
            LiveDataEvent.clueUpdateSuccessEvent.value = true
            LiveDataEvent.refreshLeadsListEvent.value = ""

        }

        mViewModel.infoContactsListData.observe(this){
            //联系人
            mContactsAdapter.setList(it.list)
        }
    }

    override fun onBindViewClick() {
        arrayOf(binding.tvAddFile, binding.tvCreateContacts).setOnclickNoRepeat {
            when (it) {
                //添加附件
                binding.tvAddFile -> {
                    (requireActivity() as CrmClueDetailActivity).autoCallphonePause()
                    openPhoto(1)
                }
                //新建联系人
                binding.tvCreateContacts -> {
                    if(activity is CrmClueDetailActivity){
                        val currentActivity = requireActivity() as CrmClueDetailActivity
                        val clueDetail = currentActivity.clueDetail

                        if(clueDetail!=null){
                            // When the lead has no name, the masked mobile is passed as
                            // customer_name, so the create screen still shows a label.
                            val customer_name = if (clueDetail.name.isNullOrEmpty())HidePhoneUtils.getInstance().HidePhone(clueDetail.mobile).toString() else clueDetail.name
                            ARouter.getInstance().build("/crmui/activity/CrmCreateContactsActivity")
                                .withString("action", "save")
                                .withInt("from", 1)
                                .withString("leads_id", leads_id)
                                .withString("customer_name",customer_name)
                                .navigation()
                        }
                    }

                }
            }
        }
    }

    private fun openPhoto(numToPic:Int) {
        // The gallery is limited to images and loaded with the Glide engine. The picked items
        // arrive in onResult.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(numToPic)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {

                    // Results are copied into uploadFiles, and the head item is removed and
                    // uploaded. With numToPic set to 1, the list holds at most one item, so it is
                    // empty after the call.
                    uploadFiles.clear()
                    uploadFiles.addAll(result)
                    if (uploadFiles.size != 0) {
                        next_info(uploadFiles.removeAt(0))
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Queue of picked media waiting to be uploaded. It is cleared and refilled each time the
     * gallery returns a result.
     */
    var uploadFiles = mutableListOf<LocalMedia>()

    private fun next_info(result: LocalMedia) {
        // realPath is the file's path on the device, and it is what the upload reads.
        var realPath = result.realPath
        val hashMap2 = LinkedHashMap<String, Any>()
        // The file is uploaded as type img under module crm_leads and the current leads_id, the
        // same keys the file list query uses, so the new file appears in that list.
        hashMap2["type"]="img"//	否	String	文件类型(file:文件；img:图片;image:多图片;image2:多图片[会缩放质量]file2:文件(会缩放质量)),不传默认为img
        hashMap2["module"]="crm_leads"//	是	String	记录来源(business:商机id;leads:咨询id;customer:客户id;contacts:联系人id)
        hashMap2["module_id"]=leads_id//	是	String	记录id

        mViewModel.getUploadFile(hashMap2, realPath,
            { progress -> //onUpload
                Log.i("TAG", "onResult: progress$progress")
            },
            { success ->
                Log.i("TAG", "onResult:success $success")
                //获取附件
                toast("上传成功")
                // On success the attachment list is fetched again with the same parameters as
                // initData, which puts the new file into mFileAdapter through the fileRecordData
                // observer.
                val hashMap1 = LinkedHashMap<String, Any>()
                hashMap1["module"] = "crm_leads"// 是 String    所属模块
                hashMap1["module_id"] = leads_id// 是 String  模块id
                hashMap1["by"] = "all"//	是	Integer	类型 all：全部 file：附件 image：图片

                mViewModel.getFileRecord(hashMap1)
            },
            { error ->
                Log.i("TAG", "onResult:error $error")
                // On failure only a toast is shown, and the list is left as it was.
                toast("上传失败，请重新上传")
            })
    }
}

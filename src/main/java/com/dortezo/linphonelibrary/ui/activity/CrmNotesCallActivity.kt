/*
 * Records a follow-up note for a phone call: the user picks the lead or customer tab, chooses a
 * level option from a three-column grid, types text and saves. Level options for each type are
 * fetched through the view model's field request and cached in leadsList or customerList. Each
 * request pushes its type onto pendingStatus so the single shared response observer knows which
 * list to fill. A successful save sets isAddInfo and finishes the activity; when the screen was
 * opened with from equal to 1, onDestroy then posts a map to LiveDataEvent.autoCallNextPhone.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.LevelListAdapter
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.databinding.ActivityCallNotesBinding
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.base.BaseActivity
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toast

class CrmNotesCallActivity : BaseActivity<CrmCreateClueModel, ActivityCallNotesBinding>() {
    var phone = ""
    var source = ""
    var id = ""
    var from = 0
    /**
     * Starts at 0 to match the lead tab highlighted in initView, and is also sent as record_type
     * on save and as isEffective in startCall.
     */
    var currentSelStatus = 0 //0 线索 1 客户
    val mAdapter: LevelListAdapter by lazy {
        LevelListAdapter()
    }
    /**
     * Set only by the save-success observer and read only in startCall to choose the isEffective
     * value.
     */
    var isAddInfo = false
    var leadsList = mutableListOf<String>()
    var customerList = mutableListOf<String>()
    // Types (0 lead, 1 customer) of the option requests still waiting for a response, oldest first.
    private val pendingStatus = ArrayDeque<Int>()

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives the text "null" here, because toString on a null String? returns
        // that text rather than an empty string.
        phone = intent.getStringExtra("phone").toString()
        source = intent.getStringExtra("source").toString()
        id = intent.getStringExtra("id").toString()
        from = intent.getIntExtra("from", 0)
        mToolbar.initBack("写小记") { finish() }
        initData()
        // Type 2 highlights tvTab3, the lead tab, which agrees with currentSelStatus 0 and the
        // crm_leads request made in initData.
        showCurrentStatus(2)
    }

    private fun initData() {

        mBind.reclerview1.layoutManager = GridLayoutManager(this, 3)
        mBind.reclerview1.adapter = mAdapter
        // -1 means no option is selected; the save button refuses to submit while pos is -1.
        mAdapter.pos = -1
        mAdapter.setOnItemClickListener { adapter, _, i ->
            adapter.data[i] as String
            // Stores the tapped index as the selection and redraws the whole grid rather than only
            // the changed cells.
            mAdapter.pos = i
            mAdapter.notifyDataSetChanged()
        }
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["types"] = "crm_leads"
        // Pushed before the request so that the observer's removeFirstOrNull pairs this response
        // with the lead type.
        pendingStatus.addLast(0)
        mViewModel.getFilterFieldList(map)
    }

    override fun onRequestSuccess() {
        //小记添加回调
        mViewModel.followAddData.observe(this, Observer {
            isAddInfo = true
            toast("添加成功")
            finish()
        })
        //获取配置信息回调
        mViewModel.filterFieldInfoData.observe(this, Observer {
            // Only the first "level" field is used. Its options are appended to the list of the
            // type that was requested.
            val status = pendingStatus.removeFirstOrNull() ?: currentSelStatus
            for (bean in it) {
                if (bean.field == "level") {
                    mBind.tvLevelName.text = bean.name
                    if (bean.setting != null) {
                        for (set in bean.setting) {
                            // Example: the customer tab is tapped, then the lead tab before the
                            // reply arrives, so the queue holds [1]; the reply pops 1 and fills
                            // customerList.
                            if (status == 1) {
                                customerList.add(set as String)
                            } else {
                                leadsList.add(set as String)
                            }
                        }
                    }
                    // In that example status 1 differs from currentSelStatus 0, so the grid keeps
                    // showing leadsList and the customer options wait in the cache.
                    if (status == currentSelStatus) {
                        if (currentSelStatus == 1) {
                            mAdapter.setList(customerList)
                        } else {
                            mAdapter.setList(leadsList)
                        }
                    }
                    break
                }
            }

        })
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // A failed option request gets no response, so its type leaves the queue.
        if (loadStatus.requestCode == "crm_php/admin/index/fields") pendingStatus.removeFirstOrNull()
        super.onRequestError(loadStatus)
    }

    private fun startCall() {
        // Acts only while CURRENT_AUTO_STATUS is 1 and resets it to 0 first, so one close of the
        // screen posts at most one event.
        if (CommonInfo.CURRENT_AUTO_STATUS == 1) {
            CommonInfo.CURRENT_AUTO_STATUS = 0
            val map: MutableMap<String, String> = LinkedHashMap()
            if (isAddInfo) {
                // Example: a note saved on the customer tab posts "1", and one saved on the lead
                // tab posts "0"; closing without saving also posts "0".
                map["isEffective"] = currentSelStatus.toString()
            } else {
                map["isEffective"] = "0"
            }
            LiveDataEvent.autoCallNextPhone.value = map
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // from comes from the "from" intent extra and defaults to 0, so startCall is skipped
        // unless the caller passed 1.
        if (from == 1) {
            startCall()
        }
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(mBind.btnSave, mBind.tvTab1, mBind.tvTab3) {
            if (it === mBind.btnSave) {
                // The level is required; without a selection nothing is sent and the user only
                // sees a toast.
                if (mAdapter.pos == -1) {
                    toast("请选择跟进状态")
                    return@setOnclickNoRepeat
                }
                val map: MutableMap<String, Any> = LinkedHashMap()
                map["phone"] = phone
                map["record_type"] = currentSelStatus
                map["content"] = mBind.edContent.text.toString()
                map["user_id"] = CommonInfo.USER_ID
                if (mAdapter.pos != -1) {
                    if (currentSelStatus == 1) {
                        // pos is reset to -1 on every tab switch, so a selected index always
                        // belongs to the list of the tab now shown.
                        map["level"] = customerList[mAdapter.pos]
                    } else {
                        map["level"] = leadsList[mAdapter.pos]
                    }
                }
                map["leads_id"] = id
                Log.i("dfc", "onBindViewClick: "+map)
                mViewModel.getCallFollowAdd(map)
            } else if (it === mBind.tvTab1) {
                showCurrentStatus(1)
                this.currentSelStatus = 1
                mAdapter.pos = -1
                // Options are fetched only while this list is empty; a filled list is reused with
                // no request. If a reply held no level options, the list stays empty and the next
                // tap fetches again.
                if (customerList.isEmpty()) {
                    val map: MutableMap<String, Any> = LinkedHashMap()
                    map["types"] = "crm_customer"
                    pendingStatus.addLast(1)
                    mViewModel.getFilterFieldList(map)
                } else {
                    mAdapter.setList(customerList)
                }

            } else if (it === mBind.tvTab3) {
                showCurrentStatus(2)
                this.currentSelStatus = 0
                mAdapter.pos = -1
                if (leadsList.isEmpty()) {
                    val map: MutableMap<String, Any> = LinkedHashMap()
                    map["types"] = "crm_leads"
                    pendingStatus.addLast(0)
                    mViewModel.getFilterFieldList(map)
                } else {
                    mAdapter.setList(leadsList)
                }
            }
        }
    }

    /**
     * Type 1 highlights tvTab1, the customer tab; type 2 and every other value highlight tvTab3,
     * the lead tab.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showCurrentStatus(type: Int) {
        when (type) {
            1 -> {
                mBind.tvTab1.background = getDrawable(R.drawable.shape_clue_sel_3)
                mBind.tvTab3.background = getDrawable(R.drawable.shape_clue_nor_3)
                mBind.tvTab1.setTextColor(getColor(R.color.colorPrimary))
                mBind.tvTab3.setTextColor(getColor(R.color.crm_black))
            }
            2 -> {
                mBind.tvTab1.background = getDrawable(R.drawable.shape_clue_nor_3)
                mBind.tvTab3.background = getDrawable(R.drawable.shape_clue_sel_3)
                mBind.tvTab1.setTextColor(getColor(R.color.crm_black))
                mBind.tvTab3.setTextColor(getColor(R.color.colorPrimary))
            }
            else -> {
                mBind.tvTab3.background = getDrawable(R.drawable.shape_clue_sel_3)
                mBind.tvTab1.background = getDrawable(R.drawable.shape_clue_nor_3)
                mBind.tvTab3.setTextColor(getColor(R.color.colorPrimary))
                mBind.tvTab1.setTextColor(getColor(R.color.crm_black))
            }
        }
    }

}

/*
 * Shows a lead's follow-up records in a list and lets the user edit or delete each one from a
 * bottom sheet. onViewCreated reads leads_id from the host CrmClueDetailActivity, sets up the list
 * and starts the first load through the view model. onRequestSuccess wires observers that fill the
 * adapter from followRecordData and reload whenever a record is added, the lead is switched or all
 * data is refreshed. Edit opens the write-follow-up screen by route, while delete removes the row
 * locally and then sends the delete request.
 */
package com.dortezo.linphonelibrary.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import me.hgj.mvvmhelper.net.LoadStatusEntity

import com.alibaba.android.arouter.launcher.ARouter
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.ClueFollowRecordAdapter
import com.dortezo.linphonelibrary.app.base.BaseFragment
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.DataTypeUtils
import com.dortezo.linphonelibrary.data.model.FollowRecordBean
import com.dortezo.linphonelibrary.databinding.FragmentCrmActiveRecordBinding
import com.dortezo.linphonelibrary.ui.CustomContentDialog
import com.dortezo.linphonelibrary.ui.activity.CrmClueDetailActivity
import com.dortezo.linphonelibrary.ui.dialog.MyBottomSheetDialog
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel

import java.io.Serializable

import me.hgj.mvvmhelper.ext.currentActivity
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.vertical

class CrmClueActiveRecordFragment :
    BaseFragment<CrmCreateClueModel, FragmentCrmActiveRecordBinding>() {
    private lateinit var binding: FragmentCrmActiveRecordBinding
    /**
     * Created on first use and reused, so every reload replaces rows in the same adapter through
     * setList.
     */
    private val mAdapter by lazy { ClueFollowRecordAdapter(0) }
    /**
     * Overwritten from the host activity in onViewCreated and again by clueSwitchEvent, and read
     * by setParm on each request.
     */
    var leads_id: String = ""
    /**
     * Order matters: showEditDialog treats position 0 as edit and position 1 as delete.
     */
    private val settingList = mutableListOf("编辑", "删除")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCrmActiveRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be hosted by CrmClueDetailActivity, otherwise this cast throws
        // ClassCastException.
        leads_id = (requireActivity() as CrmClueDetailActivity).leads_id
        binding.rvClue.run {
            divider {
                vertical()
                divider {
                    setColor(getColorExt(R.color.crm_common_line2))
                    setDivider(1.dp)
                    includeVisible = false
                }
            }
        }
        binding.rvClue.adapter = mAdapter
        // Only taps on the img_more view inside a row reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.img_more)
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            (requireActivity() as CrmClueDetailActivity).autoCallphonePause()
            val mode = adapter.data[position] as FollowRecordBean
            showEditDialog(mode, position)
        }
        setParm(true)
    }

    /**
     * The isFrist flag is not read. Each call builds the same request from the current leads_id,
     * so a reload after a lead switch queries the new lead.
     */
    private fun setParm(isFrist: Boolean) {
        val maps = mutableMapOf<String, Any>()
        maps.put("crmType", "crm_leads")
        // type is sent as a list holding the single value 1, not as a plain number.
        maps.put("type", mutableListOf(1));
        maps.put("activity_type_id", leads_id)
        maps.put("module", "leads")
        mViewModel.getFollowRecordList(maps, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onRequestSuccess() {
        // Observers are bound to the fragment, so updates stop when it is destroyed. Each result
        // replaces the whole list.
        mViewModel.followRecordData.observe(this, Observer {
            mAdapter.setList(it.list)
        })
        LiveDataEvent.addFollowRecordSuccessEvent.observe(this, Observer {
            setParm(true)
        })
        LiveDataEvent.clueSwitchEvent.observe(this, Observer {
            leads_id = it
            setParm(true)
        })
        //刷新全部数据
        LiveDataEvent.refreshAllDataEvent.observe(this, Observer {
            setParm(true)
        })
    }

    /**
     * Clears any stale rows before showing the base empty layout, so an empty result never leaves
     * old records visible.
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
    }

    private fun showEditDialog(mode: FollowRecordBean, itemPos: Int) {
        val dialog = MyBottomSheetDialog(
            requireActivity(),
            R.style.BottomSheetDialog, settingList
        )
        dialog.show()
        dialog.setOnItemClickListener(object : MyBottomSheetDialog.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                when (position) {
                    0 -> {
                        // Sends the record's ids and the whole bean to the edit screen in update
                        // mode. activity_type must parse as an integer, or toInt throws.
                        val postcard = ARouter.getInstance()
                            .build("/crmui/activity/clue/WriteFollowUpActivity")
                            .withInt("activity_type", mode.activity_type.toInt())
                            .withString("action", "update")
                            .withString("activity_type_id", mode.activity_type_id)
                            .withString("activity_id", mode.activity_id)
                            .withString(
                                "types", DataTypeUtils.getActivityTypes(
                                    mode.activity_type
                                )
                            )
                        postcard.withSerializable("followInfoBean", mode as Serializable).navigation(
                            requireActivity()
                        )
                    }
                    1 -> {
                        showDelTipDialog(mode, itemPos)
                    }
                }
                // Runs after either choice, so the sheet closes whether the user edits or goes on
                // to the delete confirmation.
                dialog.dismiss()
            }

            override fun onCanelClick() {
                dialog.dismiss()
            }
        })
    }

    fun showDelTipDialog(mode: FollowRecordBean, pos: Int) {
        // If there is no current activity, no confirmation is shown and nothing is deleted.
        currentActivity?.run {
            val mTipDialog = CustomContentDialog(this, false)
            mTipDialog.setOnSureListener {
                // The row is removed at the position captured at click time before the server
                // request is sent, so the list does not wait for the delete result.
                mAdapter.removeAt(pos)
                val maps = mutableMapOf<String, Any>()
                maps.put("activity_id", mode.activity_id)
                mViewModel.getDelFollowRecord(maps)
                mTipDialog.dismiss()
            }
            mTipDialog.setOnCanlceListener {
                mTipDialog.dismiss()
            }
            mTipDialog.setTile("提示")
            mTipDialog.setContent("您确定删除吗？")
            mTipDialog.setOklText("确定")
            mTipDialog.setCancelText("取消")
            // With both settings off, the dialog can only be closed through its sure or cancel
            // button.
            mTipDialog.setCancelable(false)
            mTipDialog.setCanceledOnTouchOutside(false)
            mTipDialog.show()
        }
    }
}

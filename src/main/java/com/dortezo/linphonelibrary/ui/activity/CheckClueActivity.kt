/*
 * Lets the user search existing clues by customer name or by phone number. Pressing the keyboard
 * search action builds a content/type map and passes it to CrmCreateClueModel.getCheckClue.
 * Results come back through checkClueData and fill CheckClueAdapter, or show an empty layout.
 * currentType is state shared by the bottom-sheet picker, which writes it, and every later search,
 * which reads it.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.os.Bundle
import android.view.View
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.databinding.ActivityCheckClueBinding
import com.dortezo.linphonelibrary.ui.dialog.MyBottomSheetDialog
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.crmui.adapter.CheckClueAdapter
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.hideOffKeyboard
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity

class CheckClueActivity : BaseActivity<CrmCreateClueModel, ActivityCheckClueBinding>() {

    private val mAdapter: CheckClueAdapter by lazy { CheckClueAdapter() }

    /**
     * Sent as the type parameter. It starts as name and only the picker changes it: index 0 gives
     * name and index 1 gives phone.
     */
    var currentType = "name"


    /**
     * The order of these labels must match the index cases in showTypeDialog, because the chosen
     * label is read back by the same position.
     */
    private val settingList: MutableList<String> =
        mutableListOf("按客户名称", "按手机号")


    override fun initView(savedInstanceState: Bundle?) {
        //初始化 toolbar
        mToolbar.initBack("查重") {
            finish()
        }

        mBind.apply {
            rvCheck.divider {
                rvCheck.vertical()
            }
            rvCheck.adapter = mAdapter
        }

        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes that action, and
        // any other action falls through with false.
        mBind.edSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == 3) {
                val search_text = mBind.edSearch.text.toString()
                hideOffKeyboard(this)
                // Blank input only shows a toast, so no request is ever sent with empty content.
                if (search_text.isEmpty()) {
                    toast("请输入搜索内容")
                } else {

                    setParm(true)
                }
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

    }



    /**
     * Reads the box text when it is called and pairs it with the last picked type, for example the
     * typed digits plus phone.
     */
    private fun setParm(isRefresh: Boolean) {
        val parms = mutableMapOf<String, String>().apply {
            this["content"] = mBind.edSearch.text.toString()
            this["type"] = currentType
        }
        mViewModel.getCheckClue(parms)
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.checkClueData.observe(this) {
            // An empty result clears the old rows before the empty layout is set, so the previous
            // search's results do not stay on screen.
            if (it.isEmpty()) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
            } else {
                mAdapter.setList(it)
            }
        }

    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
    }





    override fun onBindViewClick() {
        mBind.apply {
            setOnclickNoRepeat(tvType) {
                if (it == tvType) {
                    showTypeDialog()
                }
            }
        }
    }

    private fun showTypeDialog() {
        val bottomSheetDialog =
            MyBottomSheetDialog(this, R.style.BottomSheetDialog, settingList)
        bottomSheetDialog.show()
        bottomSheetDialog.setOnItemClickListener(object :
            MyBottomSheetDialog.OnItemClickListener {
            override fun onCanelClick() {
                bottomSheetDialog.dismiss()
            }

            // Picking a type only updates currentType and the label without searching again, so
            // the new type takes effect on the next search action.
            override fun onItemClick(v: View, pos: Int) {
                when (pos) {
                    0 -> {
                        currentType = "name"
                    }

                    1 -> {
                        currentType = "phone"

                    }
                }

                mBind.tvType.text = settingList[pos]


                bottomSheetDialog.dismiss()
            }
        })
    }
}

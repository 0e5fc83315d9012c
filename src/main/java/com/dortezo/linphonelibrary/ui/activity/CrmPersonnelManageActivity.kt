/*
 * Lets the user pick one or several employees from a list fetched through CrmCreateClueModel and
 * returns the picks to the caller as TempBean items under result code 100002. AllList holds every
 * user received from the view model, and personnelList holds the current selection. Each
 * UserIdBean's checked flag drives the row display and has to stay in step with personnelList.
 * Running a search and clearing the search box both uncheck every user and empty the selection.
 * The isSingle intent extra chooses between single and multiple selection, and single selection is
 * used when the extra is missing.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.data.model.TempBean
import com.dortezo.linphonelibrary.data.model.UserIdBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmPersonnelManageBinding
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.crmui.adapter.DeptItemTwoAdapter
import me.hgj.mvvmhelper.R
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical

class CrmPersonnelManageActivity : BaseActivity<CrmCreateClueModel, ActivityCrmPersonnelManageBinding>() {

    var showTitle = "选择员工"

    /**
     * Current selection, in the order the users were picked, and this order is also the order of
     * the returned list.
     */
    private val personnelList = mutableListOf<UserIdBean>()
    /**
     * Full user list. Search filters it, and clearing the search box restores it.
     */
    private val AllList = mutableListOf<UserIdBean>()
    private val mAdapter: DeptItemTwoAdapter by lazy {
        DeptItemTwoAdapter()
    }

    //是否单选true 单选,false多选
    var isSingle: Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // If the caller does not send "isSingle", single selection is used.
        isSingle = intent.getBooleanExtra("isSingle", true)
        mToolbar.initBack(showTitle) {
            finish()
        }
        mToolbar.rightTextView.visibility = View.VISIBLE
        mToolbar.rightTextView.text = "确定"
        // With nothing selected, the confirm button only shows a toast. Otherwise each selected
        // user becomes TempBean(id, realname) and is returned under "userInfoList" with result
        // code 100002.
        mToolbar.rightTextView.setOnClickListener {
            if (personnelList.size == 0) {
                toast("请选择员工")
                return@setOnClickListener
            }
            val result = arrayListOf<TempBean>()
            personnelList.forEach {
                result.add(TempBean(it.id, it.realname))
            }
            val intent = Intent()
            intent.putParcelableArrayListExtra("userInfoList", result)
            setResult(100002, intent)
            finish()
        }

        mBind.reclerview2.run {
            this.vertical()
            this.adapter = mAdapter
        }
        // The user list is requested with an empty parameter map.
        val map = mutableMapOf<String, Any>()
        mViewModel.getUserListInfo(map)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as UserIdBean
            // The checked flag is flipped first, and the branches below act on the new state.
            item.checked = !item.checked
            if (isSingle) {
                //判断是否选中,
                if (item.checked) {
                    // In single mode the earlier pick is unchecked before it is replaced. For
                    // example, if A is selected and the user taps B, A becomes unchecked and the
                    // selection becomes [B]. If the user taps A again while A is selected, the
                    // selection becomes empty.
                    if (personnelList.size != 0) {
                        personnelList[0].checked = false
                    }
                    personnelList.clear()
                    personnelList.add(item)
                } else {
                    personnelList.clear()
                }
            } else {
                //判断是否选中,
                if (item.checked) {
                    personnelList.add(item)
                } else {
                    // The item is removed from the selection by the equality check of UserIdBean.
                    personnelList.remove(item)
                }
            }
            // The whole list is redrawn because in single mode a second row, the earlier pick, can
            // also change.
            mAdapter.notifyDataSetChanged()
        }

        //按下搜索键发起搜索,
        mBind.edSearch.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                //搜索
                val searchContent = mBind.edSearch.text.toString()
                if (searchContent.isEmpty()) {
                    toast("请输入搜索内容")
                } else {
                    val searchResultList = mutableListOf<UserIdBean>()
                    // A search drops the selection and unchecks all users, so picks do not carry
                    // over between result sets. The name match is a case-sensitive substring test
                    // on realname.
                    personnelList.clear()
                    AllList.forEach {
                        it.checked = false
                        if (it.realname.contains(searchContent)) {
                            searchResultList.add(it)
                        }
                    }
                    // When nothing matches, the adapter's data is cleared in place and the empty
                    // layout is shown.
                    if (searchResultList.isEmpty()) {
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                        mAdapter.setEmptyView(R.layout.layout_base_empty)
                    } else {
                        mAdapter.setList(searchResultList)
                    }
                }
            }

            // This returns true for every editor action, including actions other than search.
            return@setOnEditorActionListener true
        }

        //监听输入框的变化,当为空时恢复数据,
        mBind.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Only an empty box triggers this. Typed text does not filter until the search key is
            // pressed. Restoring the full list also clears the selection and all checks.
            override fun afterTextChanged(p0: Editable?) {
                val searchContent = p0.toString()
                if (searchContent.isEmpty()) {
                    personnelList.clear()
                    AllList.forEach {
                        it.checked = false
                    }
                    mAdapter.setList(AllList)
                }
            }

        })
    }

    /**
     * Each list emitted by userListData is appended to AllList, and the adapter then shows the
     * whole of AllList.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.userListData.observe(this) {
            AllList.addAll(it)
            mAdapter.setList(AllList)
        }
    }
}

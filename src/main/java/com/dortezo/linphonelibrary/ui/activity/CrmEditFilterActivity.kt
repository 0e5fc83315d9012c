/*
 * Lets the user choose which returned custom fields act as filters by moving each tapped field
 * between an added list and a not-added list. initView sets up both lists and asks the view model
 * for fields of the type picked by the "from" extra. onRequestSuccess observes that result and
 * splits it by whether the saved list for the same source holds an entry with the same field key.
 * The right toolbar text publishes the added list through LiveDataEvent.filterInfoEvent and closes
 * the screen.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.data.model.CustomFieldBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmEditFilterBinding
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.app.util.FilterSaveUtils
import com.dralerix.crm.crmui.adapter.CrmEditFilterAdapter
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

/**
 * 编辑筛选项的界面
 */
class CrmEditFilterActivity : BaseActivity<CrmCreateClueModel, ActivityCrmEditFilterBinding>() {

    /**
     * Holds the fields currently chosen as filters; its data is what the confirm action publishes.
     */
    private val mAddAdapter by lazy {
        CrmEditFilterAdapter(1)
    }

    private val mNoAddAdapter by lazy {
        CrmEditFilterAdapter(0)
    }

    var from = ""

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null", which matches no branch below, so the request
        // map stays empty and no saved list is read.
        from = intent.getStringExtra("from").toString()
        //初始化 titleBar
        mToolbar.initBack("编辑筛选项", onBack = {
            finish()
        })
        mToolbar.rightTextView.text = "确认"
        mToolbar.rightTextView.visibility = View.VISIBLE

        mToolbar.rightTextView.setOnClickListener {
            // The published list keeps the added list's current order, including items moved in by
            // taps.
            LiveDataEvent.filterInfoEvent.value = mAddAdapter.data
            finish()
        }

        mBind.rvAdd.vertical().divider {
            //设置分割线的颜色
            setColor(getColorExt(R.color.crm_common_line))
            //设置分割线的尺寸
            setDivider(1.dp)
            setIncludeVisible(true)
            setOrientation(DividerOrientation.VERTICAL)
        }.setAdapter(mAddAdapter)

        mBind.rvNoAdd.vertical().divider {
            //设置分割线的颜色
            setColor(getColorExt(R.color.crm_common_line))
            //设置分割线的尺寸
            setDivider(1.dp)
            setIncludeVisible(true)
            setOrientation(DividerOrientation.VERTICAL)
        }.setAdapter(mNoAddAdapter)

        // A tap appends the item to the end of the other list and removes it here, so each field
        // stays in exactly one of the two lists.
        mAddAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as CustomFieldBean
            mNoAddAdapter.addData(data)
            mAddAdapter.removeAt(position)
            mAddAdapter.notifyDataSetChanged()
            mNoAddAdapter.notifyDataSetChanged()
        }

        mNoAddAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as CustomFieldBean
            mAddAdapter.addData(data)
            mNoAddAdapter.removeAt(position)
            mAddAdapter.notifyDataSetChanged()
            mNoAddAdapter.notifyDataSetChanged()
        }

        // Both lead sources query "crm_leads"; any other source sends an empty map.
        val map1 = mutableMapOf<String, String>()
        when (from) {
            "not_called_leads" -> map1["types"] = "crm_leads"
            "customer" -> map1["types"] = "crm_customer"
            "called_leads" -> map1["types"] = "crm_leads"
        }

        mViewModel.getFilterFieldList(map1)
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        //接口返回的字段中，已保存的显示在已添加列表，其余显示在未添加列表
        mViewModel.filterFieldInfoData.observe(this, Observer {
            // Called and not-called leads read separate saved lists, although they request the
            // same field type.
            var list11: List<CustomFieldBean>? = ArrayList()
            when (from) {
                "not_called_leads" -> list11 = FilterSaveUtils.leadsFilterList
                "customer" -> list11 = FilterSaveUtils.customerFilterList
                "called_leads" -> list11 = FilterSaveUtils.leadsFilterList2
            }

            val addList = ArrayList<CustomFieldBean>()
            val noAddList = ArrayList<CustomFieldBean>()

            if (list11 != null && list11.size != 0) {
                // Order follows the returned fields, but added entries are the saved objects.
                // Example: returned [name, level, phone] with saved [phone] gives added [phone]
                // and not-added [name]; level is dropped unless it was saved.
                it.forEach {
                    var flag = false
                    for (mFieldData in list11!!) {
                        if (it.field == mFieldData.field) {
                            flag = true
                            addList.add(mFieldData)
                            break
                        }
                    }
                    if (!flag && it.field != "call_status" && it.field != "level") {//呼叫状态和级别不出现
                        noAddList.add(it)
                    }
                }

                mAddAdapter.setList(addList)
                mNoAddAdapter.setList(noAddList)

            } else {
                // With nothing saved, lead sources hide call_status and level, while customer
                // shows every returned field; the added list is left unchanged.
                var noAddList = ArrayList<CustomFieldBean>()
                if (from == "not_called_leads" || from == "called_leads") {
                    it.forEach {
                        if (it.field != "call_status" && it.field != "level") {//潜在客户的时候呼叫状态和级别不出现
                            noAddList.add(it)
                        }
                    }
                    mNoAddAdapter.setList(noAddList)
                } else {
                    mNoAddAdapter.setList(it)
                }
            }

        })
    }

}

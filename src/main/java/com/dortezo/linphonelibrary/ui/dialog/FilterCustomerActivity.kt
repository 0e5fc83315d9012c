/*
 * Shows a bottom-anchored panel with two tabbed pages, a sort list and a filter page, and posts
 * the user's choices to a LiveData event chosen by the "from" extra. onCreate reads the starting
 * selections from Intent extras, sizes the window and then builds the tabs. The confirm button
 * reads the selected positions from the fragments' adapters. For some sources it also reads custom
 * field values from the filter fragment's views and writes them back into shared lists in
 * FilterSaveUtils, which reset clears and posts again.
 */
package com.dortezo.linphonelibrary.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.data.model.ClueSortBean
import com.dortezo.linphonelibrary.data.model.CustomFieldBean
import com.dortezo.linphonelibrary.data.model.PositionNameBean
import com.dortezo.linphonelibrary.data.model.SceneBean
import com.dortezo.linphonelibrary.databinding.DialogBottomSheetDepLayoutBinding
import com.dortezo.linphonelibrary.ui.fragment.CrmCustomerFilterFragment
import com.dortezo.linphonelibrary.ui.fragment.CrmCustomerSortFragment
import com.dralerix.crm.app.util.FilterSaveUtils

class FilterCustomerActivity : FragmentActivity(), View.OnClickListener {
    var binding: DialogBottomSheetDepLayoutBinding? = null
    var tvTitle: TextView? = null

    /**
     * Tab labels in the same order as mFragments: index 0 is the sort fragment and index 1 is the
     * filter fragment, and currentPage indexes both.
     */
    private val titles = arrayOf("排序", "高级筛选")
    private val mFragments = ArrayList<Fragment>()
    var depFragment: CrmCustomerSortFragment? = null
    var timeFragment: CrmCustomerFilterFragment? = null
    var sceneList: MutableList<SceneBean> = ArrayList()
    var leadsType = 0
    var tagList: MutableList<String> = ArrayList()
    /**
     * -1 means no scene is selected, and it is also the fallback when the extra is missing.
     */
    var scene_id = -1
    var tagId = -1
    /**
     * Selects which LiveData event receives the result and which FilterSaveUtils list is read,
     * saved or cleared.
     */
    var from = "clue"
    /**
     * Used only to log the built filter as JSON.
     */
    var gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = DialogBottomSheetDepLayoutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        val intent = intent
        if (intent != null) {
            currentPage = intent.getIntExtra("currentPage", 0)
            // These casts target non-null types, so the caller must supply the "data",
            // "clueSortBean", "taglist" and "from" extras; a missing one throws here.
            sceneList = intent.getSerializableExtra("data") as MutableList<SceneBean>
            clueSortBean = intent.getSerializableExtra("clueSortBean") as ClueSortBean
            tagList = intent.getSerializableExtra("taglist") as MutableList<String>
            tagId = intent.getIntExtra("tagId", -1)
            scene_id = intent.getIntExtra("scene_id", -1)
            from = intent.getStringExtra("from")!!
            leadsType = intent.getIntExtra("leadsType", -1)
        }
        Log.i("dfc", "onCreate: ")
        val d = windowManager.defaultDisplay // 获取屏幕宽、高用
        val p = window.attributes // 获取对话框当前的参数值
        // The panel is 60% of the display height; for example, a 2000 px tall display gives
        // p.height = 1200, and the width is the full display width.
        val h = (d.height * 0.6).toInt()
        p.height = h
        p.width = (d.width * 1.0).toInt() // 宽度设置为屏幕
        p.alpha = 1.0f // 设置本身透明度
        p.dimAmount = 0.5f // 设置黑暗度
        window.attributes = p
        window.setGravity(Gravity.BOTTOM) // 设置靠底部对齐
        // Applies the full-width layout and the computed height again after the attributes are
        // set.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, p.height)
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out) // 进入退出动画
        // initTab reads clueSortBean, from, sceneList, tagList and the ids, so it must run after
        // the extras are read.
        initTab()
        initview()
    }

    private fun initTab() {
        // After a rotation the pager shows the fragments the system rebuilt, so those are the ones kept.
        val restored = supportFragmentManager.fragments
        // A new sort fragment needs clueSortBean to be non-null, which the "clueSortBean" extra
        // provides.
        depFragment = restored.filterIsInstance<CrmCustomerSortFragment>().firstOrNull() ?: CrmCustomerSortFragment(clueSortBean!!, from)
        timeFragment = restored.filterIsInstance<CrmCustomerFilterFragment>().firstOrNull() ?: CrmCustomerFilterFragment(scene_id, sceneList, from, tagList, tagId)
        mFragments.add(depFragment!!)
        mFragments.add(timeFragment!!)
        // The order in mFragments fixes the tab positions that currentPage and the adapter
        // positions refer to.
        binding?.crmTableLayout?.setViewPager(binding?.crmViewpager, titles, this, mFragments)
        binding?.crmTableLayout?.currentTab = currentPage
        // Passing false jumps straight to the requested page without a scroll animation.
        binding?.crmViewpager?.setCurrentItem(currentPage, false)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_bottom_out, R.anim.slide_bottom_out) // 退出动画
    }

    /**
     * Declared below their first use, but these are initialised with the instance before onCreate
     * runs, so their position in the class doesn't matter.
     */
    var clueSortBean: ClueSortBean? = null
    var currentPage = 0

    private fun initview() {
        binding?.tvCancel?.setOnClickListener(this)
        binding?.tvReset?.setOnClickListener(this)
        binding?.tvNext?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_Cancel -> finish()
            R.id.tv_Reset -> {
                // -1 marks "nothing selected"; the confirm branch reads -1 as "send defaults".
                depFragment?.mAdapter?.pos = -1
                timeFragment?.mAdapter?.pos = -1
                timeFragment?.mTagAdapter?.pos = (-1)
                depFragment?.mAdapter?.notifyDataSetChanged()
                timeFragment?.mAdapter?.notifyDataSetChanged()
                timeFragment?.mTagAdapter?.notifyDataSetChanged()

                // Resets the stored custom-field values as well as the list selections.
                clearInfo()
            }

            R.id.tv_next -> {
                val map = mutableMapOf<String, Any>()
                //排序
                var bean = ClueSortBean()
                // A selected position indexes the adapter's data; -1 leaves a default-constructed
                // ClueSortBean in the result.
                if (depFragment?.mAdapter?.pos != -1) {
                    bean = (depFragment?.mAdapter!!.data.get(depFragment!!.mAdapter!!.pos))
                }
                //筛选
                var sceneId = -1
                var sceneBean = SceneBean()
                if (timeFragment?.mAdapter?.pos != -1) {
                    // The scene id and the scene bean come from the same selected row, so they
                    // always match.
                    sceneId = timeFragment?.mAdapter!!.data.get(timeFragment!!.mAdapter!!.pos).scene_id
                    sceneBean = timeFragment?.mAdapter!!.data.get(timeFragment!!.mAdapter!!.pos)
                }
                map["scene_id"] = sceneId
                map["clueSortBean"] = bean
                map["sceneBean"] = sceneBean
                // The tag adapter's position goes out as tagId, so "no tag" is sent as -1.
                map["tagId"] = timeFragment?.mTagAdapter?.pos!!

                // Each source posts to its own event, and only "customer", "called_leads" and
                // "not_called_leads" add a "filter" entry. Any other value, such as the default
                // "clue", posts nothing, but the panel still closes.
                when (from) {
                    "visit" -> {
                        LiveDataEvent.visitSortEvent.value = map
                    }

                    "leads" -> {
                        LiveDataEvent.clueSortEvent.value = map
                    }

                    "customer" -> {
                        // Building the filter also overwrites the stored field list for this
                        // source.
                        if (timeFragment != null) map["filter"] = setFieldInfo()

                        LiveDataEvent.customerSortEvent.value = map
                    }

                    "product" -> {
                        LiveDataEvent.productSortEvent.value = map
                    }

                    "contacts" -> {
                        LiveDataEvent.contactsSortEvent.value = map
                    }

                    "business" -> {
                        LiveDataEvent.businessSortEvent.value = map
                    }

                    "contract" -> {
                        LiveDataEvent.contractSortEvent.value = map
                    }

                    "receivables_plan" -> {
                        LiveDataEvent.receivablesPlanSortEvent.value = map
                    }

                    "receivables" -> {
                        LiveDataEvent.receivablesSortEvent.value = map
                    }

                    "invoice" -> {
                        LiveDataEvent.invoiceSortEvent.value = map
                    }

                    "called_leads" -> {
                        if (timeFragment != null) map["filter"] = setFieldInfo()

                        LiveDataEvent.clueCalledSortEvent.value = map
                    }

                    "not_called_leads" -> {
                        if (timeFragment != null) map["filter"] = setFieldInfo()

                        LiveDataEvent.clueNotCalledSortEvent.value = map
                    }
                }
                finish()
            }

            else -> {}
        }
    }

    /**
     * Empties the saved values of the custom fields for the current source and posts that list so
     * the filter page can redraw.
     */
    private fun clearInfo() {
        var fieldList: MutableList<CustomFieldBean> = ArrayList()
        // Starts as a new empty list, so for sources without saved fields the reset event carries
        // an empty list.
        when (from) {
            "not_called_leads" -> {
                fieldList = FilterSaveUtils.leadsFilterList
            }

            "customer" -> {
                fieldList = FilterSaveUtils.customerFilterList
            }

            "called_leads" -> {
                fieldList = FilterSaveUtils.leadsFilterList2
            }
        }
        // Clears the beans in place, so the lists held by FilterSaveUtils lose their values too.
        fieldList.forEach {
            it.valueMap.clear()
            it.saveValue.clear()
        }
        // Posts a new list that holds the same bean objects.
        LiveDataEvent.resetFilterEvent.value = ArrayList(fieldList)
    }

    /**
     * Reads each custom field row of the filter fragment into a request map keyed by field name
     * and saves the beans as this source's stored filter.
     */
    private fun setFieldInfo(): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val fieldList: MutableList<CustomFieldBean> = ArrayList()
        val list3: MutableList<Any> = ArrayList()
        val linearLayoutMain = timeFragment?.binding?.LinearLayoutMain!!
        for (i in 0 until linearLayoutMain.childCount) {
            // Each row is a LinearLayout whose second child is the input view, and that view
            // carries the field's CustomFieldBean as its tag.
            val layout: LinearLayout = linearLayoutMain.getChildAt(i) as LinearLayout
            val childAt: View = layout.getChildAt(1)
            val tag: CustomFieldBean? = childAt.tag as CustomFieldBean?
            if (tag == null)  {
                continue
            }
            val bean = tag
            val list2 = mutableMapOf<String, Any?>()
            // "is" is the default condition; user and structure fields switch to "contains".
            list2["condition"] = "is"
            list2["form_type"] = bean.form_type
            list2["type"] = bean.field
            list2["name"] = bean.name
            when (bean.form_type) {
                "boolean_value" -> {
                    val checkBox = childAt as Switch
                    val isChecked = if (checkBox.isChecked) "1" else "0"
                    list2["value"] = mutableListOf(isChecked)
                    map[bean.field] = list2
                    bean.saveValue = mutableListOf(isChecked)
                }

                "user", "structure" -> {
                    val textview = childAt as TextView
                    val stringlist = textview.text.toString()
                    if (stringlist.isNotEmpty()) {
                        // The bean keeps a comma-joined id string, so "3,7" is sent as ["3","7"],
                        // while saveValue keeps the joined string.
                        list2["value"] = (textview.tag as CustomFieldBean).valueMap?.get(bean.field).toString().split(",")
                        map[bean.field] = list2
                        bean.saveValue = mutableListOf((textview.tag as CustomFieldBean).valueMap?.get(bean.field).toString())
                        list2["condition"] = "contains"
                    }
                }

                "position", "map_address" -> {
                    val textview = childAt as TextView
                    val stringlist = textview.text.toString()
                    if (stringlist.isNotEmpty()) {
                        // The stored value is a list of PositionNameBean; the map finally holds
                        // list2 for this field, whose value wraps that list.
                        val m = (textview.tag as CustomFieldBean).valueMap?.get(bean.field) as MutableList<PositionNameBean>
                        map[bean.field] = m
                        bean.saveValue = mutableListOf(m)
                        list2["value"] = mutableListOf(m)
                        map[bean.field] = list2
                    }
                }

                "datetime" -> {
                    val textview = childAt as TextView
                    val stringlist = textview.text.toString()
                    if (stringlist.isNotEmpty()) {
                        list2["value"] = mutableListOf(stringlist)
                        map[bean.field] = list2
                        bean.saveValue = mutableListOf(stringlist)
                    }
                }

                //文本
                else -> {
                    val textview = childAt as TextView
                    Log.i("TAG", "saveInfo: " + textview.text)
                    if (textview.text.toString().isNotEmpty()) {
                        list2["value"] = mutableListOf(textview.text.toString())
                        map[bean.field] = list2
                        bean.saveValue = mutableListOf(textview.text.toString())
                    }
                }
            }
            // Every tagged bean is saved even when left empty; its saveValue is then left as it
            // was.
            fieldList.add(bean)
        }
        Log.i("TAG", "setFieldInfo: " + gson.toJson(map))
        Log.i("TAG", "setFieldInfo: " + gson.toJson(fieldList))
        // Replaces the shared list's contents in place, so other holders of that list see the new
        // values.
        when (from) {
            "not_called_leads" -> {
                FilterSaveUtils.leadsFilterList.clear()
                FilterSaveUtils.leadsFilterList.addAll(fieldList)
            }

            "customer" -> {
                FilterSaveUtils.customerFilterList.clear()
                FilterSaveUtils.customerFilterList.addAll(fieldList)
            }

            "called_leads" -> {
                FilterSaveUtils.leadsFilterList2.clear()
                FilterSaveUtils.leadsFilterList2.addAll(fieldList)
            }
        }
        // Only fields with a value, plus all boolean fields, appear in the returned map.
        return map
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("TAG", "onActivityResult: ")
        // Passes the returned Intent to userResultEvent only for this request code and only when
        // data is present.
        if (requestCode == 100002) {
            if (data != null) {
                LiveDataEvent.userResultEvent.value = data
            }
        }
    }
}

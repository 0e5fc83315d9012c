/*
 * Builds a filter form for leads or customers inside a fragment, with a three-column scene grid, a
 * three-column tag grid and one input row per CustomFieldBean. initData reads the fragment
 * arguments and picks a stored field list from FilterSaveUtils by the "from" key. initField then
 * turns each bean into a row in LinearLayoutMain, dispatching on form_type. Every input view
 * carries its bean as its tag, so pickers, dialogs and event observers can find the field behind a
 * view. LiveDataEvent observers rebuild the rows when new filter info arrives or the filter is
 * reset, and they write personnel or department picks back into the bean of the last clicked row.
 * binding must exist from onCreateView and inflater from onViewCreated before any row is built.
 */
package com.dortezo.linphonelibrary.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.contrarywind.view.WheelView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.LevelListAdapter
import com.dortezo.linphonelibrary.adapter.SceneListAdapter
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.DateUtils
import com.dortezo.linphonelibrary.app.util.DisplayUtils
import com.dortezo.linphonelibrary.data.model.CustomFieldBean
import com.dortezo.linphonelibrary.data.model.LocationBean
import com.dortezo.linphonelibrary.data.model.PositionNameBean
import com.dortezo.linphonelibrary.data.model.SceneBean
import com.dortezo.linphonelibrary.data.model.TempBean
import com.dortezo.linphonelibrary.databinding.FragmentCrmCustomerFilterBinding
import com.dortezo.linphonelibrary.ui.dialog.MultpleDialog
import com.noober.background.view.BLRelativeLayout
import com.dralerix.crm.app.util.CityUtils
import com.dralerix.crm.app.util.FilterSaveUtils
import me.hgj.mvvmhelper.ext.hideOffKeyboard

/**
 * The public no-argument constructor is the one the system calls when it recreates the fragment;
 * the values then come back from the saved arguments.
 */
class CrmCustomerFilterFragment() : Fragment() {

    /** The values go into the arguments, so the fragment the system rebuilds after a rotation has them too. */
    constructor(
        scene_id: Int,
        scenelist: MutableList<SceneBean>,
        from: String, taglist: MutableList<String>, tagId: Int
    ) : this() {
        arguments = Bundle().apply {
            putInt("scene_id", scene_id)
            // ArrayList(...) copies each list into a Serializable ArrayList, which is what the
            // Bundle stores.
            putSerializable("scenelist", ArrayList(scenelist))
            putString("from", from)
            putStringArrayList("taglist", ArrayList(taglist))
            putInt("tagId", tagId)
        }
    }

    /**
     * Each getter reads the arguments on every access, so it throws through requireArguments when
     * the fragment has no arguments; getInt falls back to 0 for a missing key.
     */
    val scene_id: Int get() = requireArguments().getInt("scene_id")
    /**
     * Unchecked cast: the stored list is assumed to hold only SceneBean items.
     */
    val scenelist: MutableList<SceneBean> get() = requireArguments().getSerializable("scenelist") as MutableList<SceneBean>
    /**
     * The !! throws when the "from" key is missing; initData and the edit button both depend on
     * this value.
     */
    val from: String get() = requireArguments().getString("from")!!
    val taglist: MutableList<String> get() = requireArguments().getStringArrayList("taglist")!!
    /**
     * Used directly as the selected index in the tag grid, not as an id to be searched for.
     */
    val tagId: Int get() = requireArguments().getInt("tagId")
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCrmCustomerFilterBinding
    /**
     * Set in onViewCreated; every add*View method inflates through it, and a null here turns into
     * a NullPointerException at the following !! call.
     */
    var inflater: LayoutInflater? = null
    val mAdapter: SceneListAdapter by lazy { SceneListAdapter() }
    /**
     * Holds the text view of the personnel, department or location row clicked last, so that the
     * userResultEvent observer knows which row and bean receive the returned selection.
     */
    var currentAddressView: View? = null
    var gson = Gson()

    /**
     * One value shared by all date pickers; each confirmed pick overwrites it with the newly
     * formatted date before that date is shown in the tapped view.
     */
    var nextFollowdateStr = ""
    val mTagAdapter:LevelListAdapter by lazy { LevelListAdapter() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCrmCustomerFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflater comes from the activity, not from the onCreateView parameter, and it must
        // be set before initData builds any row.
        inflater = LayoutInflater.from(requireActivity())
        initData()
    }

    private fun initData() {
        // Runs each time the view is created and before any row exists; showCityPicker later reads
        // CityUtils' province, city and district lists to fill its wheels.
        CityUtils.initJsonData(requireActivity())
        // pos stays -1 when no scene has scene_id; with duplicate ids the last match wins, e.g.
        // ids [3,7,7] with scene_id 7 give pos 2.
        var pos = -1
        scenelist?.forEachIndexed { index, sceneBean ->
            if (sceneBean.scene_id == scene_id) {
                pos = index
            }
        }
        binding.rvDep.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvDep.adapter = mAdapter
        mAdapter.pos = pos
        // Unchecked cast of the argument list; the adapter shows the scenes in argument order.
        mAdapter.setList(scenelist as List<SceneBean>)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val sceneBean = adapter.data[position] as SceneBean
            // A click only stores the index in the adapter's pos and redraws every cell; no other
            // field of this class records the chosen scene.
            mAdapter.pos = position
            mAdapter.notifyDataSetChanged()
        }


        // Same three-column grid as the scenes, but here the initial index is tagId itself.
        binding.rvTag.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvTag.adapter = mTagAdapter
        mTagAdapter.pos = tagId
        mTagAdapter.setList(taglist as List<String>)
        mTagAdapter.setOnItemClickListener { adapter, view, position ->
            val level = adapter.data[position] as String
            // As with scenes, the clicked tag index lives only in the adapter's pos.
            mTagAdapter.pos = position
            mTagAdapter.notifyDataSetChanged()
        }


        // Opens the filter editing screen and passes on the same "from" key, so that screen works
        // on the matching field list.
        binding.tvEdit.setOnClickListener(View.OnClickListener {
            ARouter.getInstance()
                .build("/crmui/activity/clue/CrmEditFilterActivity")
                .withString("from", from)
                .navigation()
        })
        // These observers follow the fragment view's lifecycle, not the activity's. The old rows
        // are removed before initField, otherwise every event would append a second copy of the
        // form.
        LiveDataEvent.filterInfoEvent.observe(viewLifecycleOwner) {
            binding.LinearLayoutMain.removeAllViews()
            initField(it)
        }

        // Writes the selected users' names and ids into the field that opened the picker
        LiveDataEvent.userResultEvent.observe(viewLifecycleOwner) {
            // The event carries an Intent; a missing "userInfoList" extra gives null, and then
            // nothing changes.
            val select_user_list: MutableList<TempBean>? =
                it.getParcelableArrayListExtra<TempBean>("userInfoList")
            select_user_list?.let { userList ->
                var name = ""
                var ids = ""
                // Joins names and ids with commas and no trailing comma, e.g. users (A,1) and
                // (B,2) give name "A,B" and ids "1,2"; an empty list writes two empty strings.
                userList.forEachIndexed { index, tempBean ->
                    name += if (index == userList.size - 1) {
                        userList[index].name + ""
                    } else {
                        userList[index].name + ","
                    }
                    ids += if (index == userList.size - 1) {
                        userList[index].id.toString() + ""
                    } else {
                        userList[index].id.toString() + ","
                    }
                }
                // currentAddressView is set by a clicked personnel or department row; the event
                // is ignored when no row was clicked. Its tag must be the row's
                // CustomFieldBean.
                var textview = currentAddressView as? TextView ?: return@let
                // The cast throws unless the row stored its CustomFieldBean as the tag, which
                // addPersonnelView, addDepartmentView and addLocateView all do.
                var item = textview.tag as CustomFieldBean
                textview.text = name
                // The ids go under the field's own key and the display names under "name";
                // addPersonnelView and addDepartmentView read "name" back when the form is
                // rebuilt.
                item.valueMap?.put(item.field, ids)
                item.valueMap?.put("name", name)
            }
        }

        // Only the three known source keys show the edit button and load a stored list; any other
        // key hides the button and builds an empty form.
        val fieldList: List<CustomFieldBean> = when (from) {
            "called_leads" -> {
                binding.tvEdit.visibility = View.VISIBLE
                FilterSaveUtils.leadsFilterList2
            }
            "not_called_leads" -> {
                binding.tvEdit.visibility = View.VISIBLE
                FilterSaveUtils.leadsFilterList
            }
            "customer" -> {
                binding.tvEdit.visibility = View.VISIBLE
                FilterSaveUtils.customerFilterList
            }
            else -> {
                binding.tvEdit.visibility = View.GONE
                mutableListOf()
            }
        }

        // The first build uses the stored list; later builds come only from the two LiveDataEvent
        // observers.
        initField(fieldList)

        // A reset rebuilds the rows from the event's list and then replaces the contents of the
        // stored list for the current source, so a later initData starts from the reset fields.
        LiveDataEvent.resetFilterEvent.observe(viewLifecycleOwner) {
            binding.LinearLayoutMain.removeAllViews()
            initField(it)
            when (from) {
                "called_leads" -> {
                    FilterSaveUtils.leadsFilterList2.clear()
                    FilterSaveUtils.leadsFilterList2.addAll(it)
                }
                "not_called_leads" -> {
                    FilterSaveUtils.leadsFilterList.clear()
                    FilterSaveUtils.leadsFilterList.addAll(it)
                }
                "customer" -> {
                    FilterSaveUtils.customerFilterList.clear()
                    FilterSaveUtils.customerFilterList.addAll(it)
                }
            }
        }
    }

    /**
     * fieldList!! throws on null input; rows are appended in list order, and a form_type with no
     * branch below adds no row.
     */
    private fun initField(fieldList: List<CustomFieldBean>?) {
        // Adds one input row per field according to its form type
        fieldList!!.forEach { item ->
            when (item.form_type) {
                "text" -> {
                    addSingleLineView(item)
                }
                "percent" -> {
                    addSingleLineView(item)
                }
                "deal_status" -> {
                    addSingleSelectView(item)
                }
                "position" -> {
                    addAdressSelectView(item)
                }
                "desc_text" -> {
                    addDescView(item)
                }
                "date_interval" -> {
                    addDateRangeView(item)
                }
                "date" -> {
                    addSingleSelectView(item)
                }
                "boolean_value" -> {
                    Log.i("dfc", "initField: \u5e03\u5c14\u503c")
                    addBooleanView(item)
                }
                "textarea" -> {
                    addMultilineTextView(item)
                }
                "email" -> {
                    addSingleLineView(item)
                }
                "select" -> {
                    addSingleSelectView(item)
                }
                "user" -> {
                    addPersonnelView(item)
                }
                "mobile" -> {
                    addSingleLineView(item)
                }

                "datetime" -> {
                    addSingleSelectView(item)
                }
                "number" -> {
                    addSingleLineView(item)
                }
                "floatnumber" -> {
                    addSingleLineView(item)
                }
                "checkbox" -> {
                    addMultipleSelectView(item)
                }
                "website" -> {
                    addSingleLineView(item)
                }
                "structure" -> {
                    addDepartmentView(item)
                }
                "location" -> {
                    addSingleLineView(item)
                }
                "map_address" -> {
                    addAdressSelectView(item)
                }
            }
        }
    }

    /**
     * Renders the bean's value as HTML in a read-only row; unlike the input rows it keeps
     * wrap-content height and sets no tag.
     */
    private fun addDescView(item: CustomFieldBean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        // topMargin is in pixels, so rows are separated by a 2-pixel gap.
        params.topMargin = 2
        // The row added to the form is the view with id LinearLayout_item found in the inflated
        // layout, and the same pattern is used in every add*View method.
        val LinearLayout = inflater?.inflate(R.layout.create_desc_text, null)
            ?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = LinearLayout!!.findViewById<TextView>(R.id.tv_content)
        tv_title.text = Html.fromHtml(item.value)

        LinearLayout.layoutParams = params
        binding.LinearLayoutMain.addView(LinearLayout)
    }


    /**
     * Switch row with a fixed height of 80 from DisplayUtils.dip2px, applied through the layout
     * params.
     */
    private fun addBooleanView(item: CustomFieldBean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(requireActivity(), 80f),
        )
        params.topMargin = 2
        val LinearLayout = inflater?.inflate(R.layout.create_switch, null)
            ?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val title = LinearLayout!!.findViewById<TextView>(R.id.tv_title)
        val content = LinearLayout!!.findViewById<Switch>(R.id.sw_content)
        title.text = item.name
        // The switch is checked only when the first saved value equals "1"; any other first value
        // unchecks it, and an empty list leaves the layout's initial state.
        item.saveValue?.let {
            if (it.isNotEmpty()) {
                if (it[0] == "1") {
                    content.isChecked = true
                } else {
                    content.isChecked = false
                }
            }

        }

        // The tag lets code holding the switch find its field bean.
        content.tag = item
        LinearLayout.layoutParams = params
        binding.LinearLayoutMain.addView(LinearLayout)

    }


    /**
     * Shared row for text, percent, email, mobile, number, floatnumber, website and location
     * types; only the keyboard type and the percent icon differ between them.
     */
    private fun addSingleLineView(item: CustomFieldBean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(requireActivity(), 100f),
        )
        params.topMargin = 2
        val LinearLayout = inflater?.inflate(R.layout.create_single_line_text, null)
            ?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = LinearLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = LinearLayout!!.findViewById<TextView>(R.id.ed_content)
        // E.g. "number" allows digits only, "floatnumber" and "percent" also allow a decimal
        // point, and every other type gets plain text input.
        when (item.form_type) {
            "number" -> {
                ed_content.inputType = InputType.TYPE_CLASS_NUMBER
            }
            "floatnumber" -> {
                ed_content.inputType =
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            }
            "percent" -> {
                ed_content.inputType =
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                val dra = ContextCompat.getDrawable(requireActivity(), R.drawable.crm_ic_percent);
                dra?.setBounds(0, 0, dra.intrinsicWidth, dra.intrinsicHeight);
                // Percent sign shown at the end of the input
                ed_content.setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null);
            }
            else -> {
                ed_content.inputType = InputType.TYPE_CLASS_TEXT
            }
        }

        tv_title.text = item.name
        // Only the first saved value is prefilled, converted with toString; an empty list leaves
        // the hint visible.
        if (item.saveValue.size != 0) {
            ed_content.text = item.saveValue[0].toString()
        }
        ed_content.hint = "\u8bf7\u8f93\u5165${item.name}"
        // The bean as tag links the typed text back to its field.
        ed_content.tag = item
        LinearLayout.layoutParams = params
        binding.LinearLayoutMain.addView(LinearLayout)

    }

    /**
     * Same pattern as addSingleLineView, but with a taller row of 120 and no input-type switch.
     */
    private fun addMultilineTextView(item: CustomFieldBean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(requireActivity(), 120f),

            )
        params.topMargin = 2
        val LinearLayout = inflater?.inflate(R.layout.create_multiline_text, null)
            ?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = LinearLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = LinearLayout!!.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        if (item.saveValue.size != 0) {
            ed_content.text = item.saveValue[0].toString()
        }
        ed_content.hint = "\u8bf7\u8f93\u5165${item.name}"
        ed_content.tag = item
        LinearLayout.layoutParams = params
        binding.LinearLayoutMain.addView(LinearLayout)
    }

    /**
     * Used for date, datetime, select and deal_status fields; the text view is not typed into, and
     * a click opens the matching picker.
     */
    private fun addSingleSelectView(item: CustomFieldBean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(requireActivity(), 100f),

            )
        params.topMargin = 2
        val LinearLayout = inflater?.inflate(R.layout.create_single_selcet, null)
            ?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = LinearLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = LinearLayout!!.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        if (item.saveValue.size != 0) {
            ed_content.text = item.saveValue[0].toString()
        }
        ed_content.hint = "\u8bf7\u9009\u62e9${item.name}"
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(requireActivity())
            // Date fields get a date-only picker (type 0), while datetime fields also get hour,
            // minute and second wheels (type 1).
            if (item.form_type == "date") {
                showTimeDialog(ed_content, 0)
            }
            if (item.form_type == "datetime") {
                showTimeDialog(ed_content, 1)
            }
            // Both single-choice types read their options from the bean's setting list in
            // showPicker.
            if (item.form_type == "select" || "deal_status" == item.form_type
            ) {
                showPicker(ed_content, "")
            }
            // Checkbox fields are built by addMultipleSelectView in initField, but this branch
            // lets this row open the same multi-select dialog.
            if (item.form_type == "checkbox") {
                showFilterDialog(ed_content)
            }
        }
        LinearLayout.layoutParams = params
        binding.LinearLayoutMain.addView(LinearLayout)

    }

    // Personnel selection
    private fun addPersonnelView(item: CustomFieldBean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(requireActivity(), 100f),
        )
        params.topMargin = 2
        val LinearLayout = inflater?.inflate(R.layout.create_single_selcet, null)
            ?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = LinearLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = LinearLayout!!.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.hint = "\u8bf7\u9009\u62e9${item.name}"
        // The prefill comes from the "name" entry that the userResultEvent observer writes, not
        // from saveValue.
        if (item.valueMap?.get("name") != null) {
            ed_content.text = item.valueMap?.get("name").toString()
        }
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(requireActivity())
            // currentAddressView is set before navigating, so the returned users land in this row;
            // this class gets them through userResultEvent, not through onActivityResult.
            currentAddressView = ed_content
            ARouter.getInstance()
                .build("/crmui/activity/CrmPersonnelManageActivity")
                .withBoolean("isSingle", false)
                .navigation(requireActivity(), 100002)
        }
        LinearLayout.layoutParams = params
        binding.LinearLayoutMain.addView(LinearLayout)
    }

    // Department selection
    private fun addDepartmentView(item: CustomFieldBean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(requireActivity(), 100f),

            )
        params.topMargin = 2
        val LinearLayout = inflater?.inflate(R.layout.create_single_selcet, null)
            ?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = LinearLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = LinearLayout!!.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.hint = "\u8bf7\u9009\u62e9${item.name}"
        if (item.valueMap?.get("name") != null) {
            ed_content.text = item.valueMap?.get("name").toString()
        }
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(requireActivity())
            currentAddressView = ed_content
            // Like the personnel row, but it asks for a single department with users hidden, under
            // request code 100003.
            ARouter.getInstance()
                .build("/crmui/activity/CrmDepartmentManageActivity")
                .withBoolean("isSingle", true)
                .withBoolean("isShowUser", false)
                .navigation(requireActivity(), 100003)
        }
        LinearLayout.layoutParams = params
        binding.LinearLayoutMain.addView(LinearLayout)
    }

    /**
     * The text holds the chosen option names joined by commas, which is the format
     * showFilterDialog parses to preselect options.
     */
    private fun addMultipleSelectView(item: CustomFieldBean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(requireActivity(), 100f),

            )
        params.topMargin = 2
        val LinearLayout = inflater?.inflate(R.layout.create_single_selcet, null)
            ?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = LinearLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = LinearLayout!!.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.hint = "\u8bf7\u9009\u62e9${item.name}"
        if (item.saveValue.size != 0) {
            ed_content.text = item.saveValue[0].toString()
        }
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(requireActivity())
            showFilterDialog(ed_content)
        }
        LinearLayout.layoutParams = params
        binding.LinearLayoutMain.addView(LinearLayout)
    }

    /**
     * Province/city/district selection
     */
    private fun addAdressSelectView(item: CustomFieldBean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(requireActivity(), 100f),
        )
        params.topMargin = 2
        val LinearLayout = inflater?.inflate(R.layout.create_address_selcet2, null)
            ?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = LinearLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = LinearLayout!!.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.hint = "\u8bf7\u8f93\u5165${item.name}"
        // saveValue[0] must be a list of at least three PositionNameBean, or the cast or indexing
        // throws; e.g. names A, B, C show as "A,B,C", and no saved value shows an empty text.
        val name = if (item.saveValue != null && item.saveValue!!.size >= 1) {
            (item.saveValue!![0] as MutableList<PositionNameBean>).let {
                it[0].name + "," + it[1].name + "," + it[2].name
            }
        } else {
            ""
        }
        ed_content.text = name
        ed_content.tag = item
        // Opens the three-level picker, which writes both the text and the bean's valueMap.
        ed_content.setOnClickListener {
            hideOffKeyboard(requireActivity())
            showCityPicker(ed_content)
        }
        LinearLayout.layoutParams = params

        binding.LinearLayoutMain.addView(LinearLayout)
    }

    private fun addDateRangeView(item: CustomFieldBean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(requireActivity(), 100f),
        )
        params.topMargin = 2
        val LinearLayout = inflater?.inflate(R.layout.create_date_range, null)
            ?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val et = LinearLayout!!.findViewById<BLRelativeLayout>(R.id.ed_content)
        val tv_title = LinearLayout.findViewById<TextView>(R.id.tv_title)
        val tv_start_date = LinearLayout.findViewById<TextView>(R.id.tv_start_date)
        val tv_end_date = LinearLayout.findViewById<TextView>(R.id.tv_end_date)
        tv_title.text = item.name
        var start = ""
        var end = ""
        // value is expected to be a JSON array of strings; malformed JSON makes Gson throw, and
        // fewer than two entries leave both ends empty.
        if (item.value.isNullOrEmpty()) {
            start = ""
            end = ""

        } else {
            val type =
                object : TypeToken<ArrayList<String?>?>() {}.type

            val datelist: ArrayList<String> = gson.fromJson(item.value, type)
            if (datelist.size >= 2) {
                start = datelist[0].toString()
                // The end date gets a leading space, e.g. ["a","b"] shows "a" and " b".
                end = " " + datelist[1]
            }
        }
        tv_start_date.text = start
        tv_end_date.text = end
        // The bean goes on the container, not on either date text, so code reading this row must
        // start from the container.
        et.tag = item

        // Both ends use the date-only picker, and a pick changes only the tapped text, not the
        // bean.
        tv_start_date.setOnClickListener {
            hideOffKeyboard(requireActivity())
            showTimeDialog(tv_start_date, 0)
        }

        tv_end_date.setOnClickListener {
            hideOffKeyboard(requireActivity())
            showTimeDialog(tv_end_date, 0)
        }

        LinearLayout.layoutParams = params
        binding.LinearLayoutMain.addView(LinearLayout)
    }

    /*
    Location field
     */
    private fun addLocateView(item: CustomFieldBean) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(requireActivity(), 120f),
        )
        params.topMargin = 2
        val LinearLayout = inflater?.inflate(R.layout.create_locate_text, null)
            ?.findViewById<LinearLayout>(R.id.LinearLayout_item)
        val tv_title = LinearLayout!!.findViewById<TextView>(R.id.tv_title)
        val ed_content = LinearLayout!!.findViewById<TextView>(R.id.ed_content)
        tv_title.text = item.name
        ed_content.hint = "\u8bf7\u9009\u62e9${item.name}"

        var address = ""
        if (item.value.isNullOrEmpty()) {
            address = ""

        } else {
            val type = object : TypeToken<LocationBean?>() {}.type
            val data: LocationBean = gson.fromJson(item.value, type)
            address = data.address
            item.valueMap?.put(item.field, data)
        }

        ed_content.text = address
        ed_content.tag = item
        ed_content.setOnClickListener {
            hideOffKeyboard(requireActivity())
            // A click only marks this row as current and hides the keyboard; it opens no picker.
            currentAddressView = ed_content
        }
        LinearLayout.layoutParams = params
        binding.LinearLayoutMain.addView(LinearLayout)
    }


    /**
     * type 1 means a datetime picker formatted with DateUtils.getDateStr2, and any other value
     * means a date-only picker formatted with getDateStr; the result is written to the text and
     * nextFollowdateStr only, never to a bean.
     */
    private fun showTimeDialog(textView: TextView, type: Int) {
        val timeStatus: Boolean
        if (type == 1) {
            timeStatus = true
        } else {
            timeStatus = false
        }
        val pvTime =
            TimePickerBuilder(requireActivity(),
                OnTimeSelectListener { date, v ->
                    if (timeStatus) {
                        nextFollowdateStr = DateUtils.getDateStr2(date)
                    } else {
                        nextFollowdateStr = DateUtils.getDateStr(date)
                    }
                    textView.text = nextFollowdateStr
                })
                // Hour, minute and second wheels only for datetime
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
                .setCancelText("\u53d6\u6d88")
                .setCancelColor(Color.BLACK)
                .setSubmitText("\u786e\u5b9a")
                .setSubmitColor(resources.getColor(R.color.crm_common_blue))
                .setSubCalSize(16)
                .setTitleText("\u8bf7\u9009\u62e9")
                .setTitleColor(Color.BLACK)
                .setTitleSize(20)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(20)
                .setTextColorCenter(resources.getColor(R.color.crm_common_blue))
                .setTextColorOut(Color.BLACK)
                .setOutSideColor(requireActivity().getColor(R.color.transparent_50))
                .setDividerColor(requireActivity().getColor(R.color.crm_common_line2))
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(2.5f)
                .isCyclic(false)
                .isCenterLabel(false)
                .build()
        // A new picker is built on every click, so no picker state carries over between fields.
        pvTime.show()
    }

    // Single choice picker over the field's options
    private fun showPicker(view: View, str: String) {
        // The options are the bean's setting cast to List<String>; the pick sets only the view's
        // text to the chosen entry and leaves the bean unchanged.
        var item = view.tag as CustomFieldBean
        var list = item.setting as List<String>
        val pvOptions = OptionsPickerBuilder(requireActivity(),
            OnOptionsSelectListener { options1, option2, options3, v ->
                (view as TextView).text = list[options1]
            }
        ).setSubmitText("\u786e\u5b9a")
            .setCancelText("\u53d6\u6d88")
            .setTitleText("\u8bf7\u9009\u62e9")
            .setSubCalSize(14)
            .setTitleSize(16)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(resources.getColor(R.color.crm_common_blue))
            .setCancelColor(Color.BLACK)
            .setContentTextSize(15)
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(1, 1, 1)
            .setOutSideCancelable(true)
            .isDialog(false)
            .isRestoreItem(true)
            .setLineSpacingMultiplier(2.5f)
            .build<String>()
        // A single list fills only the first wheel.
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    // Province/city/district picker
    private fun showCityPicker(textView: View) {
        // The three wheel indexes pick one entry from each CityUtils level, e.g. indexes (1,0,2)
        // take province 1, city 0 of that province and district 2 of that city.
        val pvOptions = OptionsPickerBuilder(requireActivity(),
            OnOptionsSelectListener { options1, option2, options3, v ->
                val province = CityUtils.provinceBeanList[options1]
                val city = CityUtils.cityList[options1][option2]
                val district = CityUtils.districtList[options1][option2][options3]
                (textView as TextView).text = "${province},${city},${district}"
                // valueMap receives three PositionNameBean in province, city, district order, the
                // same order addAdressSelectView reads from saveValue[0].
                val item = textView.tag as CustomFieldBean
                val list = mutableListOf<PositionNameBean>()
                list.add(PositionNameBean(province))
                list.add(PositionNameBean(city))
                list.add(PositionNameBean(district))
                (textView.tag as CustomFieldBean).valueMap?.put(item.field, list)


            }
        ).setOptionsSelectChangeListener { options1, options2, options3 ->

        }
            .setSubmitText("\u786e\u5b9a")
            .setCancelText("\u53d6\u6d88")
            .setTitleText("\u57ce\u5e02\u9009\u62e9")
            .setSubCalSize(16)
            .setTitleSize(18)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(Color.BLACK)
            .setCancelColor(Color.BLACK)
            .setContentTextSize(16)
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(10, 0, 1)
            .setOutSideCancelable(true)
            .isDialog(false)
            .isRestoreItem(true)
            .setLineSpacingMultiplier(3f)
            .build<Any>()
        // The casts assume CityUtils holds plain strings at each of the three nested levels.
        val options1Items: List<String> = CityUtils.provinceBeanList as List<String>
        val options2Items: MutableList<MutableList<String>> =
            CityUtils.cityList as MutableList<MutableList<String>>
        val options3Items: MutableList<MutableList<MutableList<String>>> =
            CityUtils.districtList as MutableList<MutableList<MutableList<String>>>
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()

    }


    /**
     * Multi-select dialog whose state lives in the view text: the current comma-separated names
     * are mapped to option indexes for preselection, and the confirmed indexes are mapped back to
     * names.
     */
    private fun showFilterDialog(textView: View) {
        val item = textView.tag as CustomFieldBean
        val settingList = item.setting as List<String>
        val listSelected = (textView as TextView).text.toString()

        var selectedPosition1 = mutableListOf<String>()
        var selectedPositions2 = mutableListOf<String>()
        // An empty text means nothing is preselected; splitting it would instead yield one empty
        // name.
        if (listSelected.isNotEmpty()) {
            selectedPosition1 = listSelected.split(",") as MutableList<String>
        }
        // Preselect the options already shown in the text
        settingList.forEachIndexed { index, name ->
            if (selectedPosition1.contains(name)) {
                selectedPositions2.add(index.toString() + "")
            }
        }

        val dialog = MultpleDialog(requireActivity(), settingList, selectedPositions2)
        dialog.show()
        dialog.setOnItemClickListener(object : MultpleDialog.OnItemClickListener {
            override fun onItemClick(v: View, posList: MutableList<String>?) {
                Log.i("TAG", "onItemClick: " + posList)
                var name = ""
                // posList!! throws on null, and each entry must parse as an index inside
                // settingList.
                posList!!.forEach {
                    name += settingList[it.toInt()] + ","
                }
                // Removes the trailing comma, e.g. indexes ["0","2"] give "x,z"; an empty
                // selection gives an empty text.
                if (name.isNotEmpty()) {
                    name = name.substring(0, name.length - 1)
                }
                (textView as TextView).text = name

                dialog.dismiss()
            }

            override fun onCanelClick() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Only logs the request code; the personnel and department results are not handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("TAG", "onActivityResult: " + requestCode)
    }

}

/*
 * Shows one CRM lead in detail and lets the user call, copy, transfer, convert, edit or delete it,
 * optionally stepping through a list of lead ids with automatic dialling. initView reads the
 * intent, builds header, tabs and floating windows, then requests the detail. Observers registered
 * in onRequestSuccess fill the header and react to delete, convert, transfer and call events.
 * Auto-calling loops: the auto-call detail request starts a 4-second countdown, whose onFinish
 * dials, and the next autoCallNextPhone event advances currentCluePosition.
 * CommonInfo.CURRENT_AUTO_STATUS and the btnCall label together record whether the loop is paused.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.window.EasyWindow
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.CrmPopAdapter
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.FastClickUtils
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.app.util.SPLoginUtil
import com.dortezo.linphonelibrary.app.util.call.CountdownTimerUtil
import com.dortezo.linphonelibrary.app.widget.popupwindow.FixPopupWindow
import com.dortezo.linphonelibrary.data.model.ClueListBean
import com.dortezo.linphonelibrary.data.model.HomeTabBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmClueDetailBinding
import com.dortezo.linphonelibrary.ui.CustomContentDialog
import com.dortezo.linphonelibrary.ui.fragment.CrmClueActiveRecordFragment
import com.dortezo.linphonelibrary.ui.fragment.CrmClueDetailFragment
import com.dortezo.linphonelibrary.ui.fragment.CrmRelatedInfoFragment
import com.dortezo.linphonelibrary.utils.CopyUtil
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.app.ext.PhoneDataExt
import me.hgj.mvvmhelper.ext.currentActivity
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toast

/**
 * Implements CountdownListener so the auto-call countdown can report ticks to onTick and
 * completion to onFinish on this activity.
 */
class CrmClueDetailActivity : BaseActivity<CrmCreateClueModel, ActivityCrmClueDetailBinding>(),
    CountdownTimerUtil.CountdownListener {
    override fun showToolBar(): Boolean = false
    /**
     * Holds the add-follow-up floating window once it is shown, so tab changes can show or cancel
     * it; stays null until onWindowShow fires.
     */
    var easyWindow: EasyWindow<*>? = null
    /**
     * Filled in initTabInfo in the same order as titles, so index i of both arrays describes the
     * same tab.
     */
    private val mFragments = ArrayList<Fragment>()
    private val titles = arrayOf("活动记录", "详细信息", "相关信息")//添加tablayout title
    var from = 0//0= 页面进入  1=列表进入
    /**
     * Read from the intent; a value of 2 keeps the call icon hidden in setClueData.
     */
    var type=0
    /**
     * Id of the lead currently displayed; every detail request and every action (transfer,
     * convert, delete, follow-up) uses it, so it must be updated before a new request is sent.
     */
    var leads_id = ""
    /**
     * Latest bean delivered by either detail observer; stays null until the first response, which
     * is why click handlers check it before acting.
     */
    var clueDetail: ClueListBean? = null

    private var contentView: View? = null
    private var countdownTimerUtil: CountdownTimerUtil? = null
    /**
     * Ordered lead ids passed in list mode; empty otherwise, which disables every auto-call branch
     * that checks isNotEmpty().
     */
    var idsList = mutableListOf<String>()
    var currentPos = 0
    /**
     * Cleared by the SIM-ringing event while CURRENT_AUTO_STATUS is 1, so the next
     * autoCallNextPhone pauses instead of advancing; reset to true after a normal advance and
     * whenever btnCall is pressed.
     */
    var isNextData = true
    /**
     * Order matters: idsList and the list-mode leads_id are set before any request, and
     * autoCallShow runs last because it reads idsList.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The cast requires the caller to pass leads_id; a missing extra throws here.
        leads_id = intent.getStringExtra("leads_id") as String
        from = intent.getIntExtra("from", 0)
         type = intent.getIntExtra("type", 0)
        if (from == 1) {
            // In list mode the caller must pass "ids"; the first id replaces the leads_id extra
            // because currentCluePosition is still 0 at this point.
            idsList = intent.getStringArrayListExtra("ids")!!
            leads_id = idsList[currentCluePosition]
            showNextFloatingWindow()
            mBind.llBottom.visibility = View.VISIBLE
        } else {
            mBind.llBottom.visibility = View.GONE
        }
        // Pull-to-refresh only: it broadcasts a "leads" refresh to other screens, re-requests this
        // lead, and finishes the spinner at once rather than waiting for the response.
        mBind.listSmartRefresh.setEnableLoadMore(false)
        mBind.listSmartRefresh.setReboundDuration(200)
        mBind.listSmartRefresh.refresh {
            Log.i("TAG", "initView: 刷新数据")
            LiveDataEvent.refreshAllDataEvent.value = "leads"
            getClueDetailInfo()
            mBind.listSmartRefresh.finishRefresh()
        }
        initTopTitleInfo()
        initTabInfo()
        getClueDetailInfo()
        autoCallShow()

    }

    /**
     * Plain detail request; its response goes to clueDetilData, which only redraws the header and
     * does not start a countdown.
     */
    private fun getClueDetailInfo() {
        val map = mutableMapOf<String, Any>()
        map["id"] = leads_id
        mViewModel.getClueDetail(map)
    }

    /**
     * Auto-call variant; its response goes to autoCallClueDetilData, whose observer also starts
     * the dialling countdown, which is what keeps the auto-call loop running.
     */
    private fun getAutoCallClueDetailInfo() {
        val map = mutableMapOf<String, Any>()
        map["id"] = leads_id
        mViewModel.getAutoCallClueDetail(map)
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // An empty leads_id in the response is treated as a missing lead: the user is told and the
        // screen closes.
        mViewModel.clueDetilData.observe(this) {
            if (it.leads_id.isNullOrEmpty()) {
                toast("该线索不存在")
                finish()
                return@observe
            }

            clueDetail = it
            setClueData(it)

        }
        mViewModel.autoCallClueDetilData.observe(this) {
            if (it.leads_id.isNullOrEmpty()) {
                toast("该线索不存在")
                finish()
                return@observe
            }
            clueDetail = it
            setClueData(it)
            startCountdown()

        }
        // Transfer, convert and delete all end the same way: toast, ask the lead list to refresh,
        // then close this screen since the lead no longer belongs here.
        LiveDataEvent.clueTransferSuccessEvent.observe(this) {
            toast("转移成功")
            LiveDataEvent.refreshLeadsListEvent.value = ""
            finish()
        }
        mViewModel.clueToCustomerData.observe(this) {
            toast("转化成功")
            LiveDataEvent.refreshLeadsListEvent.value = ""
            finish()
        }
        mViewModel.clueDelData.observe(this) {
            toast("删除成功")
            LiveDataEvent.refreshLeadsListEvent.value = ""
            finish()
        }
        LiveDataEvent.clueUpdateSuccessEvent.observe(this) {
            getClueDetailInfo()
        }
        // Ignored while the label reads the start-auto-call text, i.e. when auto-calling is paused
        // or was never started.
        LiveDataEvent.autoCallNextPhone.observe(this) {
            if (mBind.btnCall.text == "开始自动呼叫") {
                return@observe
            }
            // An effective call removes the id from the list. Decrementing the position afterwards
            // lets auto_call_next_data's increment land on the element that slid into the old
            // slot. Example: ids [a,b,c] at 0, a removed → [b,c], position -1, next moves to 0 =
            // b. At 2 (c) → [a,b], position 1, which equals size-1, so the loop pauses as last.
            if (it["isEffective"] == "1") {
                idsList.removeAt(currentCluePosition)
                // Removing the only remaining id ends the whole batch and closes the screen.
                if (idsList.isEmpty()) {
                    autoCallphonePause()
                    toast("本次自动呼叫已完成")
                    finish()
                    return@observe
                }
                currentCluePosition -= 1
                if (currentCluePosition >= idsList.size - 1) {
                    autoCallphonePause()
                    Log.i("dfc", "onRequestSuccess:11111111${currentCluePosition} ")
                    toast("已是最后一个")
                    return@observe
                }
                if (isNextData) {
                    auto_call_next_data()
                } else {
                    autoCallphonePause()
                }

            } else {
                if (currentCluePosition >= idsList.size - 1) {
                    autoCallphonePause()
                    Log.i("dfc", "onRequestSuccess:11111111${currentCluePosition} ")
                    toast("已是最后一个")
                    return@observe
                }
                if (isNextData) {
                    auto_call_next_data()
                } else {
                    autoCallphonePause()
                }
            }
            isNextData = true
        }
        LiveDataEvent.pauseAutoCallPhone.observe(this) {
            autoCallphonePause()
        }
        // A ringing SIM while auto status is 1 only defers the pause to the next advance via
        // isNextData; in any other status the loop pauses immediately.
        LiveDataEvent.simRingingActionEvent.observe(this) {
            Log.i("dfc", "测试当前状态: ${CommonInfo.CURRENT_AUTO_STATUS}")
            if (CommonInfo.CURRENT_AUTO_STATUS == 1) {
                isNextData = false
            } else {
                autoCallphonePause()
            }

        }
    }

    /**
     * Maps a lead onto the header, using "--" for every empty text field; the phone is shown
     * through HidePhoneUtils masking.
     */
    private fun setClueData(cludeDetail: ClueListBean?) {
        mBind.tvClueName.text =
            if (cludeDetail?.name.isNullOrEmpty()) "--" else cludeDetail?.name ?: ""
        var phone = if (cludeDetail?.mobile.isNullOrEmpty()) "--" else cludeDetail?.mobile ?: ""

        mBind.tvPhone.text = "联系方式：" + HidePhoneUtils.getInstance().HidePhone(phone)

        if (cludeDetail?.level.isNullOrEmpty()) {
            mBind.tvStatus.text = "--"
            mBind.tvStatus.visibility = View.GONE
        } else {
            mBind.tvStatus.text = cludeDetail?.level ?: ""
            mBind.tvStatus.visibility = View.VISIBLE
        }
        // The call icon needs a real number and is hidden in list mode, where btnCall drives
        // calling instead, and when type is 2.
        if (phone != "--"&&from!=1) {
            if (type==2){
                mBind.imgCall.visibility = View.GONE
            }else{
                mBind.imgCall.visibility = View.VISIBLE
            }

        } else {
            mBind.imgCall.visibility = View.GONE
        }

        var leader =
            if (cludeDetail?.owner_user_name.isNullOrEmpty()) "--" else cludeDetail?.owner_user_name ?: ""
        mBind.tvLeader.text = "负责人：$leader"
        var lastTime =
            if (cludeDetail?.last_time.isNullOrEmpty()) "--" else cludeDetail?.last_time ?: ""
        mBind.tvFollowTime.text = "最后跟进：$lastTime"
        // call_label appears as a badge only when non-empty; otherwise it is cleared and hidden.
        if (cludeDetail?.call_label != null && !cludeDetail?.call_label.isNullOrEmpty()) {
            mBind.tvBlacklist.text = cludeDetail?.call_label ?: ""
            mBind.tvBlacklist.visibility = View.VISIBLE
        } else {
            mBind.tvBlacklist.text = ""
            mBind.tvBlacklist.visibility = View.GONE
        }

    }

    /**
     * Starts with a fully transparent title bar and white-tinted back/more icons; mutate() keeps
     * the alpha change from touching other users of the same background drawable.
     */
    private fun initTopTitleInfo() {
        mBind.rlTop.background.mutate().alpha = 0//透明
        mBind.imgBack.setImageDrawable(
            tintDrawable(
                resources.getDrawable(R.mipmap.crm_ic_back),
                resources.getColorStateList(R.color.crm_white)
            )
        )
        mBind.imgMore.setImageDrawable(
            tintDrawable(
                resources.getDrawable(R.drawable.crm_ic_more),
                resources.getColorStateList(R.color.crm_white)
            )
        )
        // Past a scroll value of 50 the bar background becomes opaque (alpha 255), otherwise
        // transparent; icons are re-tinted white in both states.
        mBind.crmScrollerLayout.setOnVerticalScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX ->
            if (scrollX > 50) {
                mBind.rlTop.background.mutate().alpha = 255//不透明
                mBind.tvTitle.setTextColor(resources.getColor(R.color.crm_white))
                mBind.imgBack.setImageDrawable(
                    tintDrawable(
                        resources.getDrawable(R.mipmap.crm_ic_back),
                        resources.getColorStateList(R.color.crm_white)
                    )
                )
                mBind.imgMore.setImageDrawable(
                    tintDrawable(
                        resources.getDrawable(R.drawable.crm_ic_more),
                        resources.getColorStateList(R.color.crm_white)
                    )
                )
            } else {
                mBind.rlTop.background.mutate().alpha = 0
                mBind.tvTitle.setTextColor(resources.getColor(R.color.crm_white))
                mBind.imgBack.setImageDrawable(
                    tintDrawable(
                        resources.getDrawable(R.mipmap.crm_ic_back),
                        resources.getColorStateList(R.color.crm_white)
                    )
                )
                mBind.imgMore.setImageDrawable(
                    tintDrawable(
                        resources.getDrawable(R.drawable.crm_ic_more),
                        resources.getColorStateList(R.color.crm_white)
                    )
                )
            }
        }
    }

    private fun initTabInfo() {
        mFragments.add(
            CrmClueActiveRecordFragment()
        )
        mFragments.add(
            CrmClueDetailFragment()
        )
        mFragments.add(
            CrmRelatedInfoFragment()
        )
        // Binds the three titles and fragments to the view pager through the tab layout.
        mBind.crmTableLayout.setViewPager(
            mBind.crmViewpager,
            titles,
            this,
            mFragments
        )
        //设置缓存
        mBind.crmViewpager.setOffscreenPageLimit(titles.size)
        mBind.crmViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The add-follow-up window is visible only on the first tab (activity records) and
            // cancelled on the others.
            override fun onPageSelected(position: Int) {
                Log.i("TAG", "onPageSelected: ")
                if (position == 0) {
                    easyWindow?.show()
                } else {
                    easyWindow?.cancel()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                Log.i("TAG", "onPageScrollStateChanged: ")
            }
        })
        // Created after the pager listener is attached, so easyWindow is set by its onWindowShow
        // callback.
        showFloatingWindow()
    }

    /**
     * Clicks pass through setOnclickNoRepeat; btnCall additionally checks
     * FastClickUtils.validClick.
     */
    override fun onBindViewClick() {
        setOnclickNoRepeat(
            mBind.imgMore,
            mBind.imgBack,
            mBind.imgCall,
            mBind.btnCall,
            mBind.imgCopy
        ) {
            when (it) {
                mBind.imgCopy -> {
                    if (clueDetail != null) {
                        val phone = if (clueDetail?.mobile.isNullOrEmpty()) "--" else clueDetail?.mobile ?: ""
                        if (phone != "--") {
                            // Copies the same masked text that the header shows, and only when a
                            // real number exists.
                            CopyUtil.copyClicks(application, "${HidePhoneUtils.getInstance().HidePhone(phone)}")
                        }

                    }

                }
                mBind.imgBack -> {
                    finish()
                }
                // Opening the menu, like dialling manually, pauses any running auto-call loop
                // first.
                mBind.imgMore -> {
                    autoCallphonePause()
                    if (clueDetail != null) {
                        showPopContent()
                    }
                }

                mBind.imgCall -> {
                    autoCallphonePause()
                    if (clueDetail != null) {
                        // Inside run, unqualified names such as leads_id and mobile resolve to the
                        // lead bean, not to the activity's fields.
                        clueDetail?.run {
                            val phone = mobile
                            val name: String = if (this!!.name.isNullOrEmpty()) "" else this.name ?: ""
                            val customerType: String = if (csource.isNullOrEmpty()) "" else csource ?: ""
                            val cId: String = if (cid.isNullOrEmpty()) "" else cid ?: ""
                            val uId: String = if (uid.isNullOrEmpty()) "" else uid ?: ""
                            val sId: String = if (sid.isNullOrEmpty()) "" else sid ?: ""
                            val dId: String = if (did.isNullOrEmpty()) "" else did ?: ""

                            PhoneDataExt.instance. setPhoneInfo(customerType,phone,cId,name,uId,sId,dId,leads_id!!,"","1")

                            // Publishes the number to dial and the lead id as LiveData events for
                            // the call flow to pick up.
                            LiveDataEvent.callPhoneInfoEvent.setValue(this@CrmClueDetailActivity.clueDetail?.mobile)
                            LiveDataEvent.delLeadsInfoEvent.setValue(this@CrmClueDetailActivity.clueDetail?.leads_id)
                        }

                    }
                }
                mBind.btnCall -> {
                    isNextData = true
                    if (!FastClickUtils.validClick()) {
                        return@setOnclickNoRepeat
                    }
                    if (clueDetail != null) {
                        // Batch auto-call only applies when the setting is on and a list was
                        // supplied, and only for call types 0 or 1; otherwise a single call is
                        // placed.
                        if (clueAutoCall && idsList.isNotEmpty()) {
                            if (CommonInfo.CURRENT_CALL_TYPE != 1 && CommonInfo.CURRENT_CALL_TYPE != 0) {
                                toast("此呼叫方式不支持批量呼叫")
                            } else {
                                autoStatusSwitch()
                            }
                        } else {
                            startCallPhone()
                        }
                    }
                }
            }

        }


    }

    /**
     * Leads with a non-empty csource get moreList2 instead of moreList; each item's id selects the
     * action below, and the popup is dismissed after any item tap.
     */
    private fun showPopContent() {
        var datas: MutableList<HomeTabBean> = mutableListOf()
        val isgoodCus = !clueDetail?.csource.isNullOrEmpty()
        datas = if (isgoodCus){
            mViewModel.moreList2.toMutableList()
        }else{
            mViewModel.moreList.toMutableList()
        }

        val layoutInflater = LayoutInflater.from(this)
        contentView = layoutInflater.inflate(R.layout.crm_pop_layout, null)
        var recyclerView: RecyclerView? = null
        recyclerView = contentView?.findViewById(R.id.reclerview1)
        val adapter = CrmPopAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        adapter.setList(datas)

        adapter.setOnItemClickListener { adapter, view, position ->
            val id = (adapter.data[position] as HomeTabBean).id
            when (id) {
                0 -> {//转移线索
                    ARouter.getInstance().build("/crmui/activity/clue/CrmTransferClueActivity")
                        .withString("leads_id", leads_id).navigation(this)
                }

                1 -> {//转化线索
                    showDelTipDialog(1, "您确定转线索吗")
                }

                2 -> {//编辑线索
                    ARouter.getInstance().build("/crmui/activity/clue/CrmCreateClueActivity")
                        .withString("leads_id", leads_id).withString("action", "update")
                        .withString("controller", "leads").withString("types", "crm_leads")
                        .navigation(this)

                }

                3 -> {//删除线索
                    showDelTipDialog(2, "您确定删除该线索吗？")
                }
            }
            FixPopupWindow.dismisspow()
        }
        FixPopupWindow.initPopupView(this, contentView, mBind.imgMore)

    }

    /**
     * type 1 converts the lead, type 2 deletes it; both send leads_id wrapped in a list, and
     * results arrive through clueToCustomerData or clueDelData. Nothing is shown if
     * currentActivity is null.
     */
    private fun showDelTipDialog(type: Int, content: String) {
        if (currentActivity != null) {
            val dialog = CustomContentDialog(currentActivity!!, false)
            //确定
            dialog.setOnSureListener {
                when (type) {
                    1 -> {
                        val map = mutableMapOf<String, Any>()
                        map["leads_id"] = mutableListOf(leads_id)
                        mViewModel.getClueToCustomer(map)
                    }

                    2 -> {
                        val map = mutableMapOf<String, Any>()
                        map["id"] = mutableListOf(leads_id)
                        mViewModel.getClueDel(map)
                    }
                }

                dialog.dismiss()
            }
            dialog.setOnCanlceListener {
                dialog.dismiss()
            }
            dialog.setTile("提示")
            dialog.setContent(content)
            dialog.setOklText("确定")
            dialog.setCancelText("取消")
            // The dialog can only be closed through its two buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * Cached from the clue_auto_call preference by autoCallShow; false until initView reaches that
     * call.
     */
    var clueAutoCall = false
    /**
     * Sets the btnCall label that the rest of the code reads as the auto-call state; rlAutoCall
     * starts hidden in both cases.
     */
    private fun autoCallShow(){
        clueAutoCall = SPLoginUtil.get("clue_auto_call",false) as Boolean
        if (clueAutoCall && idsList.isNotEmpty()){
           mBind.rlAutoCall.visibility = View.GONE
            mBind.btnCall.text = "开始自动呼叫"
        }else{
            mBind.rlAutoCall.visibility = View.GONE
            mBind.btnCall.text = "开始呼叫"
        }
    }
    /**
     * Floating add-follow-up button, placed bottom-right with a 500 offset and draggable; tapping
     * it pauses auto-calling and opens the follow-up editor for the current leads_id.
     */
    private fun showFloatingWindow() {
        val that = this
        EasyWindow.with(this)
            .setContentView(R.layout.crm_add_follow)
            .setGravity(Gravity.END or Gravity.BOTTOM) //表示靠右靠下显示
            .setYOffset(500) //设置 y 轴偏移
            .setDraggable() //设置悬浮窗可拖拽
            .setOnClickListener(R.id.tv_add_follow) { window: EasyWindow<*>, view: View ->
                autoCallphonePause();
                ARouter.getInstance().build("/crmui/activity/clue/WriteFollowUpActivity")
                    .withInt("activity_type", 1).withString("action", "save")
                    .withString("activity_type_id", leads_id).withString("activity_id", "")
                    .withString("types", "crm_leads").navigation(that)
            }.setOnToastLifecycle(object : EasyWindow.OnWindowLifecycle {
                override fun onWindowShow(window: EasyWindow<*>) {
                    easyWindow = window
                }

                override fun onWindowCancel(window: EasyWindow<*>) {

                }
            }).show()
    }

    /**
     * The drawable must be non-null; wrapping lets the tint list apply across API levels.
     */
    private fun tintDrawable(drawable: Drawable?, colors: ColorStateList): Drawable? {
        val wrappedDrawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTintList(wrappedDrawable, colors)
        return wrappedDrawable
    }

    /**
     * Any previous timer is reset before a new 4000 ms one replaces it, so only one countdown
     * drives onFinish at a time.
     */
    private fun startCountdown() {
        countdownTimerUtil?.resetCountdown()
        val totalCountdownTime = 4000L //  4秒
        countdownTimerUtil = CountdownTimerUtil(totalCountdownTime, this)
        countdownTimerUtil!!.startCountdown()
    }

    override fun onTick(remainingTime: String) {
        mBind.tvDuration.text = remainingTime
    }

    /**
     * When the countdown ends, the status flag is set to 1 and the current lead is dialled, which
     * continues the auto-call loop.
     */
    override fun onFinish() {
        Log.i("TAG", "onFinish:倒计时结束 ")
        CommonInfo.CURRENT_AUTO_STATUS = 1
        startCallPhone()
    }

    /**
     * Phone info is stored only when both mobile and the bean's leads_id exist, but the two events
     * are sent in every case, carrying null when no lead is loaded.
     */
    private fun startCallPhone() {
        if (clueDetail != null) {
            clueDetail?.run {
                val phone = mobile

                if (phone != null && leads_id != null) {
                    val name: String = if (this!!.name.isNullOrEmpty()) "" else this.name ?: ""
                    val customerType: String = if (csource.isNullOrEmpty()) "" else csource ?: ""
                    val cId: String = if (cid.isNullOrEmpty()) "" else cid ?: ""
                    val uId: String = if (uid.isNullOrEmpty()) "" else uid ?: ""
                    val sId: String = if (sid.isNullOrEmpty()) "" else sid ?: ""
                    val dId: String = if (did.isNullOrEmpty()) "" else did ?: ""
                    PhoneDataExt.instance. setPhoneInfo(customerType,phone,cId,name,uId,sId,dId,leads_id!!,"","1")
                }
            }

        }
        LiveDataEvent.callPhoneInfoEvent.setValue(this@CrmClueDetailActivity.clueDetail?.mobile)
        LiveDataEvent.delLeadsInfoEvent.setValue(this@CrmClueDetailActivity.clueDetail?.leads_id)
    }

    /**
     * Toggles on the label text: starting shows the countdown area and begins a fresh countdown;
     * pausing stops the countdown and sets the status flag to 1.
     */
    private fun autoStatusSwitch(){
        if (mBind.btnCall.text == "开始自动呼叫"){
            mBind.rlAutoCall.visibility = View.VISIBLE
            startCountdown()
            mBind.btnCall.text = "暂停自动呼叫"
        }else{
            mBind.btnCall.text = "开始自动呼叫"
            mBind.rlAutoCall.visibility = View.GONE
            countdownTimerUtil?.pauseCountdown()
            CommonInfo.CURRENT_AUTO_STATUS = 1

        }
    }
     /**
      * Does nothing outside batch auto-call mode, so it is safe to call from any click that should
      * interrupt dialling.
      */
     fun autoCallphonePause(){
        if (clueAutoCall && idsList.isNotEmpty()){
            mBind.btnCall.text = "开始自动呼叫"
            mBind.rlAutoCall.visibility = View.GONE
            countdownTimerUtil?.pauseCountdown()
            CommonInfo.CURRENT_AUTO_STATUS = 1
        }
    }

    /**
     * Index into idsList of the shown lead; it can briefly become -1 after removing the first id,
     * before auto_call_next_data moves it back to 0.
     */
    var currentCluePosition = 0

    /**
     * List-mode navigator window, bottom-right with a 180 offset; it is not stored in easyWindow,
     * so tab changes do not hide it.
     */
    private fun showNextFloatingWindow() {
        val that = this
        EasyWindow.with(this)
            .setContentView(R.layout.win_clue_layout)
            .setGravity(Gravity.END or Gravity.BOTTOM) //表示靠右靠下显示
            .setYOffset(180) //设置 y 轴偏移
            .setDraggable() //设置悬浮窗可拖拽
            .setOnClickListener(R.id.cv_up) { window: EasyWindow<*>, view: View ->
               that.autoCallphonePause()
                // Previous: pauses the loop, stays put at index 0, otherwise loads the earlier
                // lead with a plain request, then resets any countdown.
                if (currentCluePosition == 0) {
                    toast("已是第一个")
                } else {
                    currentCluePosition -= 1
                    leads_id = idsList[currentCluePosition]
                    LiveDataEvent.clueSwitchEvent.setValue(leads_id)
                    getClueDetailInfo()

                }
               countdownTimerUtil?.resetCountdown()
            }.setOnClickListener(R.id.cv_down) { window: EasyWindow<*>, view: View ->
                that.next_data()
                that.autoCallphonePause()
            }.show()
    }

    /**
     * Manual next: stops at the last index, otherwise advances, announces the new id with
     * clueSwitchEvent and loads it without starting a countdown.
     */
    private fun next_data() {
        if (currentCluePosition == idsList.size - 1) {
            toast("已是最后一个")
        } else {
            currentCluePosition += 1
            leads_id = idsList[currentCluePosition]
            LiveDataEvent.clueSwitchEvent.setValue(leads_id)
            getClueDetailInfo()
        }

    }
    /**
     * Same stepping as next_data but uses the auto-call request, so the loaded lead starts its own
     * countdown.
     */
    private fun auto_call_next_data(){
        if (currentCluePosition == idsList.size - 1) {
            toast("已是最后一个")
        } else {
            currentCluePosition += 1
            leads_id = idsList[currentCluePosition]
            LiveDataEvent.clueSwitchEvent.setValue(leads_id)
            getAutoCallClueDetailInfo()
        }
    }

    /**
     * Clears the shared auto status back to 0 and stops the timer so no callback dials after the
     * screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        CommonInfo.CURRENT_AUTO_STATUS = 0
        countdownTimerUtil?.resetCountdown()
    }


}

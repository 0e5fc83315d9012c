/*
 * Shows the call records for one phone number on one day, with playback of each record's audio and
 * a link to the matching lead. initView reads the number, direction and date from the intent and
 * builds the list, the single VideoPlayer and the adapter callbacks. setParameter and
 * getCallCustomerDetail send requests through CrmUserViewModel, and onRequestSuccess renders the
 * results. The adapter's isPlay and pos fields are the playback state shared by the row click
 * handler, the seek-bar callbacks, the player listener and the refresh, pause and destroy paths.
 * Playback is stopped and isPlay cleared whenever the list reloads or the screen pauses.
 */
package com.dortezo.linphonelibrary.ui.activity.call

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.android.iplayer.listener.OnPlayerEventListener
import com.android.iplayer.model.PlayerState
import com.android.iplayer.widget.VideoPlayer
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.CallLogDetailAdapter
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.app.util.CopyUtil
import com.dortezo.linphonelibrary.app.util.FastClickUtils
import com.dortezo.linphonelibrary.app.util.HidePhoneUtils
import com.dortezo.linphonelibrary.app.util.SPUtil
import com.dortezo.linphonelibrary.data.model.CallLogBean
import com.dortezo.linphonelibrary.databinding.ActivityCallDetailsBinding
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.app.ext.PhoneDataExt

import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.loadListSuccess
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class CallDetailsActivity : BaseActivity<CrmUserViewModel, ActivityCallDetailsBinding>() {
    /**
     * Read from SPUtil in initView and sent as user_id with every list request.
     */
    private var user_id = ""

    //手机号
    var phone = ""
    /**
     * Decides which number field the list request filters on; only "outbound" uses
     * caller_id_number.
     */
    var direction = ""
    var account = ""
    var show_city_info = ""
    /**
     * The day whose records are requested; setParameter expands it into a range from 00:00:00 to
     * 23:59:59.
     */
    var currentDate = ""
    /**
     * Filled with toString() on a nullable extra, so a missing extra becomes the text "null",
     * which the click handlers check for.
     */
    var call_type_id = ""
    var call_type = ""
    private var customerName: String? = null
    /**
     * True while the user drags a row's seek bar; the player's progress listener then skips
     * redrawing that row so the bar is not moved under the finger.
     */
    private var startTracking = false
    /* 视频播放器*/
    private var videoPlayer: VideoPlayer? = null
    /**
     * Total length last reported by the player, used to turn a 0–100 seek-bar value into a seek
     * position.
     */
    var totalDurtions: Long = 0
    /**
     * The adapter's isPlay and pos say whether a record is playing and which row owns the player.
     */
    private val mAdapter: CallLogDetailAdapter by lazy {
        CallLogDetailAdapter()
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to an empty string when SPUtil holds no user_id.
        user_id = SPUtil.get("user_id", "") as String
        mToolbar.initBack("通话详情") {
            finish()
        }

        //接受类型
        val intent = intent
        // phone, direction, account, show_city_info and currentDate are required: a missing extra
        // throws a NullPointerException here.
        phone = intent.getStringExtra("phone")!!
        direction = intent.getStringExtra("direction")!!
        account = intent.getStringExtra("account")!!
        show_city_info = intent.getStringExtra("show_city_info")!!
        currentDate = intent.getStringExtra("currentDate")!!
        call_type = intent.getStringExtra("call_type").toString()
        call_type_id = intent.getStringExtra("call_type_id").toString()
        // The player must exist before the list callbacks below are registered, since they read
        // it.
        initeVideoPlayer()

        mBind.tvPhone.text = HidePhoneUtils.getInstance().HidePhone(phone)
        mBind.tvCityInfo.text = show_city_info

        // Refresh and load-more both stop playback and clear isPlay, because reloaded rows may no
        // longer match the saved pos.
        mBind.listSmartRefresh.refresh {
            setParameter(true)
            if (videoPlayer != null) {
                if (videoPlayer!!.isPlaying) {
                    videoPlayer!!.onStop()
                }
            }

            mAdapter.isPlay = false

        }.loadMore {
            setParameter(false)
            if (videoPlayer != null) {
                if (videoPlayer!!.isPlaying) {

                    videoPlayer!!.onStop()
                }
            }
            mAdapter.isPlay = false

        }


        mBind.listRecyclerView.vertical().divider {
            setColor(getColorExt(R.color.crm_common_line))
            setDivider(1.dp)
            includeVisible = true
            orientation = DividerOrientation.VERTICAL
        }.adapter = mAdapter

        // Loads the first page at once; later pages come from loadMore with shouldRefresh false.
        setParameter(true)
        // Only these two child views fire the click listener below.
        mAdapter.addChildClickViewIds(R.id.img_play, R.id.img_more)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as CallLogBean
            when (view.id) {
                R.id.img_play->{

                    // While longSignStatus is 1, playback is refused with a toast.
                    if (CommonInfo.longSignStatus == 1) {
                        toast("正在长签中")
                        return@setOnItemChildClickListener
                    }

                    // Tapping play while a record is playing stops and redraws the playing row.
                    // Tapping the same row stops it. Tapping another row that has a recording
                    // switches playback to that row.
                    if (mAdapter.isPlay) {
                        mAdapter.isPlay = false
                        mAdapter.notifyItemChanged(mAdapter.pos)
                        if (videoPlayer != null) {
                            videoPlayer!!.onStop()
                        }

                        if (position != mAdapter.pos) {
                            if (!data.record_filename.isNullOrEmpty()) {
                                mAdapter.isPlay = true
                                mAdapter.pos = position
                                mAdapter.notifyItemChanged(mAdapter.pos)
                                play_voice(data.record_filename,position)


                            }
                        }
                    }else{

                        // Nothing is playing, so the tapped row starts if it has a recording; rows
                        // without record_filename are ignored.
                        if (!data.record_filename.isNullOrEmpty()) {
                            mAdapter.isPlay = true
                            mAdapter.pos = position
                            mAdapter.notifyItemChanged(mAdapter.pos)
                            play_voice(data.record_filename,position)


                        }
                    }
                }
                R.id.img_more->{
                    if (!data.record_filename.isNullOrEmpty()) {
                        // Copies the recording file name through CopyUtil; rows without one do
                        // nothing.
                        CopyUtil.copyClicks(this,data.record_filename)
                    }
                }
            }
        }
        mAdapter.setOnProgressCallBack(object :
            CallLogDetailAdapter.onProgressCallBack{
            override fun onProgress(
                progress: Int,
                pos: Int
            ) {
                // The drag has ended, so progress redraws resume.
                startTracking = false
                if (videoPlayer != null&&pos==mAdapter.pos ) {
                    // Integer step per percent: a total of 125000 gives 1250, so progress 40 seeks
                    // to 50000.
                    val time=(totalDurtions/100)
                    videoPlayer!!.onResume()
                    Log.i("4444",
                            "onProgress:" + progress*time + " "
                    )
                    // The seek is applied only when the dragged row is the one that owns the
                    // player.
                    videoPlayer!!.seekTo(progress*time,true)
                }
            }

            // Pauses only if the touched row owns the player; the seek in onProgress resumes it.
            override fun onStartTrackingTouch(pos: Int) {  //触摸滑动
                startTracking = true
                if (videoPlayer != null&&pos==mAdapter.pos ) {
                    videoPlayer!!.onPause()
                }
            }

        })
        if (phone.isNotEmpty()){
            // The lead lookup is keyed by call_type_id, not by the phone argument; its result
            // arrives through leadsDetailData in onRequestSuccess.
            getCallCustomerDetail(phone)
        }
    }

    private fun getCallCustomerDetail(phone: String) {
        var request = mutableMapOf<String, Any>()
        request["id"]=call_type_id
        mViewModel.getLeadsDetail(request)
    }

    private fun initeVideoPlayer() {
        videoPlayer = VideoPlayer(this)
        // Passes true to setMobileNetwork before any source is set.
        videoPlayer!!.setMobileNetwork(true)
        videoPlayer?.setOnPlayerActionListener(
            object : OnPlayerEventListener() {
                override fun onProgress(
                    currentDurtion: Long,
                    totalDurtion: Long
                ) {
                    super.onProgress(currentDurtion, totalDurtion)
                    // Stores the total for the seek math and writes both values into the row at
                    // mAdapter.pos, which the adapter draws as its progress.
                    totalDurtions = totalDurtion
                    mAdapter.data[mAdapter.pos].progress=currentDurtion
                    mAdapter.data[mAdapter.pos].totalProgress=totalDurtion
                    if (!startTracking) {
                        mAdapter.notifyItemChanged(mAdapter.pos)
                    }

                    Log.i(
                        "TAG",
                        "onProgress:" + currentDurtion + " ====" + totalDurtion
                    )
                }

                override fun onPlayerState(state: PlayerState?, message: String?) {
                    super.onPlayerState(state, message)
                    when (state) {
                        // On completion or destroy the row's progress is reset to 0, so the next
                        // play of that row starts from the beginning.
                        PlayerState.STATE_DESTROY, PlayerState.STATE_COMPLETION->{
                            mAdapter.isPlay = false
                            mAdapter.data[mAdapter.pos].progress=0L
                            mAdapter.notifyDataSetChanged()
                        }
                        // On error only isPlay is cleared; the row keeps its saved progress.
                        PlayerState.STATE_ERROR -> {
                            mAdapter.isPlay = false
                            mAdapter.notifyDataSetChanged()
                        }
                        else -> run { }
                    }
                }
            }
        )
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(mBind.btnCall, mBind.tvCustomerInfo) {
            if (it == mBind.btnCall) {
                // Two guards come first: FastClickUtils rejects rapid repeats, and longSignStatus
                // 1 blocks the call.
                if (!FastClickUtils.validClick()) {
                    return@setOnclickNoRepeat
                }

                if (CommonInfo.longSignStatus == 1) {
                    toast("正在长签中")
                    return@setOnclickNoRepeat
                }

                val params = mutableMapOf<String, String>()
                params["currentPhone"] = phone
                params["currentId"] = ""
                // The text "null" left by toString() is turned into an empty id and a call type of
                // "0" before the number is handed to PhoneDataExt.
                PhoneDataExt.instance.setPhoneInfo(
                    "",
                    phone ,
                    "",
                    customerName.orEmpty(),
                    "",
                    "",
                    "",
                    if (call_type_id=="null") "" else call_type_id,

                    "",
                    if (call_type=="null") "0" else call_type
                )
                // Publishing the number on callPhoneInfoEvent is how this screen asks for the call
                // to be placed; the screen itself does not dial.
                LiveDataEvent.callPhoneInfoEvent.value = phone
            } else if (it == mBind.tvCustomerInfo) {
                // Opens the lead detail route with leads_id, but only when a real call_type_id was
                // passed in.
                if (call_type_id.isNotEmpty() && call_type_id != "null"){

                //线索，客户详情
                    ARouter.getInstance()
                        .build("/crmui/activity/clue/CrmClueDetailActivity")
                        .withString("leads_id", call_type_id)
                        .navigation()
                }else{
                    toast("未获取线索信息")
                }
            }
        }
    }


    private fun play_voice(record_filename: String?,position: Int) {
        // Resumes from the progress saved on the row at mAdapter.pos, so the click handler must
        // set pos before calling this.
        videoPlayer?.setDataSource(record_filename)
        videoPlayer?.seekTo(mAdapter.data[mAdapter.pos].progress)
        videoPlayer?.prepareAsync()

    }


    /**
     * 设置参数
     */
    private fun setParameter(shouldRefresh: Boolean) {
        val filter: MutableMap<String, Any> = LinkedHashMap()
        // For a date D the filter is [[">=", "D 00:00:00"], ["<=", "D 23:59:59"]], which covers
        // the whole day.
        filter["created_time"] = mutableListOf(mutableListOf(">=", "$currentDate 00:00:00"),
                mutableListOf("<=", "$currentDate 23:59:59"))


        var request2 = mutableMapOf<String, Any>()
        request2["direction"]=direction
        // An outbound call matches on caller_id_number; any other direction matches on
        // destination_number.
        if (direction=="outbound"){
            request2["caller_id_number"]=phone
        }else{
            request2["destination_number"]=phone
        }
        request2["user_id"]=user_id
        request2["filter"]=filter
        mViewModel.getList(request2, shouldRefresh)
    }

    override fun onRequestSuccess() {
        // A lead with code 200 sets customerName and shows the customer link; any other code hides
        // the link.
        mViewModel.leadsDetailData.observe(this, Observer { response->

            if (response.code == 200) {
                customerName = response.data.name
                if (!customerName.isNullOrEmpty()){
                    // The name is added in brackets after the masked number only when it differs
                    // from the raw number.
                    if (phone==customerName){
                        mBind.tvPhone.text =HidePhoneUtils.getInstance().HidePhone(phone)
                    }else{
                        mBind.tvPhone.text = HidePhoneUtils.getInstance().HidePhone(phone)+"("+customerName+")"
                    }
                }
                mBind.tvCustomerInfo.visibility = View.VISIBLE
            } else {
                mBind.tvCustomerInfo.visibility = View.GONE

            }
        })
        // Each page of records is handed to the adapter, which also ends the refresh or load-more
        // state.
        mViewModel.listData.observe(this, Observer { response ->
            mAdapter.loadListSuccess(response, mBind.listSmartRefresh)
        })

        mViewModel.customerInfoData.observe(this, Observer { response ->

            if (!response.isNullOrEmpty()) {
                // Takes the first "name" field whose value is non-empty; if none is found,
                // customerName keeps its earlier value.
                for (customerBean in response) {
                    if (customerBean.field == "name") {
                        if (!customerBean.value.isNullOrEmpty()) {
                            customerName = customerBean.value
                            break
                        }
                    }
                }
                if (!customerName.isNullOrEmpty()){
                    if (phone==customerName){
                        mBind.tvPhone.text =HidePhoneUtils.getInstance().HidePhone(phone)
                    }else{
                        mBind.tvPhone.text = HidePhoneUtils.getInstance().HidePhone(phone)+"("+customerName+")"
                    }
                }
                mBind.tvCustomerInfo.visibility = View.VISIBLE
            } else {
                mBind.tvCustomerInfo.visibility = View.GONE
            }
        })

    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only errors whose requestCode matches this path clear the list and show the empty view;
        // other errors are ignored here.
        if (loadStatus.requestCode == "admin/seats.Seats/cdrlist") {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            mBind.listSmartRefresh.finishRefresh()
            mBind.listSmartRefresh.finishRefreshWithNoMoreData()
            mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
        }

    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        super.onRequestEmpty(loadStatus)
        // An empty result clears the rows, ends refreshing with no more data and shows the base
        // empty layout.
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mBind.listSmartRefresh.finishRefresh()
        mBind.listSmartRefresh.finishRefreshWithNoMoreData()
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)

    }

    override fun onPause() {
        super.onPause()
        // Stops audio when the screen leaves the foreground and redraws every row so no play icon
        // stays active.
        if (videoPlayer != null) {
            if (videoPlayer!!.isPlaying) {
                videoPlayer!!.onStop()
                mAdapter.isPlay = false
                mAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (videoPlayer != null) {
            // Releases the player when the activity is destroyed.
            videoPlayer!!.onRelease()
        }

    }
}

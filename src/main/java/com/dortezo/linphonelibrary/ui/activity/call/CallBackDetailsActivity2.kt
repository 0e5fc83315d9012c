/*
 * Shows the call history for one phone number, lets the user play each call's recording inside its
 * row, and offers a call-back button and a link to the linked lead. initView reads the number and
 * call type from the launching intent, builds a single VideoPlayer used for every recording, and
 * sets up the paged list; refresh, load-more and the first load all go through setParameter. The
 * adapter's isPlay and pos fields record which row, if any, is playing; the player callbacks write
 * progress into the CallLogBean at pos, and the row's seek bar callbacks pause and seek the same
 * player. onRequestSuccess observes the list and customer-info results, onPause stops playback and
 * onDestroy releases the player.
 */
package com.dortezo.linphonelibrary.ui.activity.call

import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.android.iplayer.listener.OnPlayerEventListener
import com.android.iplayer.model.PlayerState
import com.android.iplayer.widget.VideoPlayer
import com.dortezo.linphonelibrary.R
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
import com.dralerix.crm.crmui.adapter.CallBackLogDetailAdapter
import me.hgj.mvvmhelper.entity.BasePage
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

class CallBackDetailsActivity2 : BaseActivity<CrmUserViewModel, ActivityCallDetailsBinding>() {

    /**
     * Last total duration reported by the player; the seek callback turns a 0–100 bar value into a
     * position with it.
     */
    var totalDurtions : Long = 0L

    private var videoPlayer : VideoPlayer? = null

    /**
     * True while the user is dragging a row's seek bar, so player progress updates do not rebind
     * that row mid-drag.
     */
    private var startTracking: Boolean = false

    /**
     * Read from SPUtil in initView and sent with every list request.
     */
    private var user_id: String = ""

    /**
     * Filled from the customer-info result; used in the phone label and passed along when calling
     * back.
     */
    private var customerName: String? = ""

    /**
     * Besides the rows, the adapter holds isPlay and pos, the shared state for the single row
     * whose recording is loaded.
     */
    private val mAdapter: CallBackLogDetailAdapter by lazy { CallBackLogDetailAdapter() }

    var phone : String = ""

    /**
     * Filled by string interpolation in initView, so a missing extra becomes the literal text
     * "null", which onBindViewClick checks for.
     */
    var show_city_info : String = ""

    var call_type_id : String = ""

    var call_type : String = ""

    override fun initView(savedInstanceState: Bundle?) {
        user_id = SPUtil.get("user_id", "") as String

        mToolbar.initBack("通话详情"){
            finish()
        }

        val intent = intent

        // phone and show_city_info must be present in the intent; the !! assertion throws
        // otherwise.
        phone = intent.getStringExtra("phone")!!
        show_city_info = intent.getStringExtra("show_city_info")!!
        call_type = "${intent.getStringExtra("call_type")}"
        call_type_id = "${intent.getStringExtra("call_type_id")}"

        // The player must exist before the list and its callbacks start using it.
        initeVideoPlayer()

        mBind.tvPhone.text = HidePhoneUtils.getInstance().HidePhone(phone)

        mBind.tvCityInfo.text = show_city_info
        // Refresh reloads the first page; playback is stopped and isPlay cleared because the rows
        // are about to be replaced.
        mBind.listSmartRefresh.refresh {
            setParameter(true)
            if (videoPlayer != null && videoPlayer?.isPlaying!!) {
                videoPlayer!!.onStop()
            }
            mAdapter.isPlay = false
        }.loadMore {
            setParameter(false)
            if (videoPlayer != null && videoPlayer?.isPlaying!!) {
                videoPlayer!!.onStop()
            }
            mAdapter.isPlay = false
        }

        mBind.listRecyclerView.vertical().divider {
            setColor(getColorExt(R.color.crm_common_line))
            setDivider(1.dp)
            setIncludeVisible(true)
            setOrientation(DividerOrientation.VERTICAL)
        }.adapter = mAdapter
        // First load of the list, before any pull-to-refresh.
        setParameter(true)

        mAdapter.run {
            addChildClickViewIds(R.id.img_play, R.id.img_more)
            setOnItemChildClickListener { adapter, view, pos ->
                var data = adapter.data[pos] as CallLogBean
                when (view.id) {
                    R.id.img_play -> {
                        // While longSignStatus is 1, playback is refused with a toast.
                        if (CommonInfo.longSignStatus == 1){
                            toast("正在长签中")
                            return@setOnItemChildClickListener
                        }
                        // Tapping while something plays stops it and redraws the old row; a
                        // different row with a URL then starts. E.g. row 2 playing, tap row 5: row
                        // 2 stops, pos becomes 5, row 5 plays; tapping row 5 again only stops it.
                        if (isPlay) {
                            isPlay = false
                            notifyItemChanged(mAdapter.pos)
                            videoPlayer?.onStop()
                            if (pos != mAdapter.pos) {
                                // Rows without a record_url are never made the current row.
                                if (!data?.record_url.isNullOrEmpty()) {
                                    isPlay = true
                                    mAdapter.pos = pos
                                    notifyItemChanged(mAdapter.pos)
                                    // pos is set before play_voice, which reads the stored
                                    // progress at mAdapter.pos.
                                    play_voice(data!!.record_url.toString(), pos)
                                }
                            }
                        } else {
                            if (!data?.record_url.isNullOrEmpty()) {
                                isPlay = true
                                mAdapter.pos = pos
                                notifyItemChanged(mAdapter.pos)

                                play_voice(data!!.record_url.toString(), pos)
                            }
                        }
                    }

                    R.id.img_more -> {
                        if (!data?.record_url.isNullOrEmpty()) {
                            // Copies the row's recording URL.
                            CopyUtil.copyClicks(this@CallBackDetailsActivity2,data.record_url)
                        }
                    }
                }
            }

            setOnProgressCallBack(object : CallBackLogDetailAdapter.onProgressCallBack {
                override fun onProgress(progress: Int, pos: Int) {
                    startTracking = false
                    if (videoPlayer != null){
                        if (pos == mAdapter.pos) {
                            // Integer maths: totalDurtions 200000 and progress 50 give
                            // (200000/100)*50 = 100000; the remainder of the division by 100 is
                            // dropped.
                            val positions = (totalDurtions / 100) * progress
                            // Resumes the player that onStartTrackingTouch paused, then seeks.
                            videoPlayer!!.onResume()
                            Log.i("4444", "onProgress:" + positions + " ")
                            videoPlayer!!.seekTo(positions, true)
                        }
                    }
                }

                override fun onStartTrackingTouch(pos: Int) {
                    startTracking = true
                    if (videoPlayer != null){
                        // Only the loaded row controls the player; dragging another row's bar has
                        // no effect on playback.
                        if (pos == mAdapter.pos) {
                            videoPlayer!!.onPause()
                        }
                    }
                }
            })
        }


        // Asks for customer details; the answer arrives through customerInfoData in
        // onRequestSuccess.
        if (phone!!.isNotEmpty()){
            getCallCustomerDetail(phone)
        }
    }

    private fun getCallCustomerDetail(phone: String) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["phone"] = phone
        mViewModel.getCrmCustomerInfo(map)
    }

    private fun initeVideoPlayer(){
        videoPlayer = VideoPlayer(this)
        videoPlayer!!.setMobileNetwork(true)
        videoPlayer!!.setOnPlayerActionListener(object : OnPlayerEventListener() {
            override fun onProgress(currentDurtion: Long, totalDurtion: Long) {
                super.onProgress(currentDurtion, totalDurtion)
                // Progress and total are stored on the current row's bean so its bar can be
                // redrawn from them.
                totalDurtions = totalDurtion
                (mAdapter.data[mAdapter.pos] as CallLogBean).setProgress(currentDurtion)
                (mAdapter.data[mAdapter.pos] as CallLogBean).setTotalProgress(totalDurtion)
                // While a drag is active the bean still updates but the row is not redrawn.
                if (!startTracking!!) {
                    mAdapter.notifyItemChanged(mAdapter.pos)
                }
                Log.i("TAG", "onProgress:" + currentDurtion + " ====" + totalDurtion)
            }

            override fun onPlayerState(state: PlayerState?, message: String?) {
                super.onPlayerState(state, message)
                when (state) {
                    // On completion or destroy the current row's progress is reset to 0, so the
                    // next play_voice seek starts from the beginning.
                    PlayerState.STATE_DESTROY, PlayerState.STATE_COMPLETION -> {
                        mAdapter.isPlay = false
                        (mAdapter.data[mAdapter.pos] as CallLogBean).setProgress(0)
                        mAdapter.notifyDataSetChanged()
                    }
                    // On error isPlay is cleared but the stored progress is kept.
                    PlayerState.STATE_ERROR -> {
                        mAdapter.isPlay = false
                        mAdapter.notifyDataSetChanged()
                    }
                    else -> {
                    }
                }
            }

        })
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(mBind.btnCall,mBind.tvCustomerInfo) {
            if (it == mBind.btnCall) {
                // A second guard against repeated taps, on top of setOnclickNoRepeat.
                if (!FastClickUtils.validClick()) {
                    return@setOnclickNoRepeat
                }
                if (CommonInfo.longSignStatus == 1){
                    toast("正在长签中")
                    return@setOnclickNoRepeat
                }
                var currentName = ""
                if (!customerName.isNullOrEmpty()) {
                    currentName = customerName!!
                }
                var callType = call_type
                // Turns the interpolated "null" into defaults: call type "0", call type id empty.
                if (call_type == "null"){
                    callType = "0"
                }
                var callTypeId = call_type_id
                if (call_type_id == "null"){
                    callTypeId = ""
                }
                val map: MutableMap<String, Any?> = LinkedHashMap()
                map["currentPhone"] = phone
                map["currentId"] = ""

                // PhoneDataExt is filled first, then the phone is posted on callPhoneInfoEvent.
                PhoneDataExt.instance.setPhoneInfo(
                    "",
                    phone,
                    "",
                    currentName,
                    "",
                    "",
                    "",
                    callTypeId,
                    "",
                    callType
                )
                LiveDataEvent.callPhoneInfoEvent.value = phone
            }else if (it == mBind.tvCustomerInfo){
                // Opens the lead detail only when a real id arrived; otherwise shows a toast.
                if (call_type_id.isNotEmpty() && call_type_id != "null") {
                    run {
                        ARouter.getInstance().build("/crmui/activity/clue/CrmClueDetailActivity")
                            .withString("leads_id", call_type_id).navigation()
                    }
                } else {
                    toast("未获取线索信息")
                }
            }

        }
    }

    private fun play_voice(recordFilename: String, pos: Int) {
        videoPlayer?.setDataSource(recordFilename)
        // Seeks to the progress saved on the bean at mAdapter.pos before preparing, so a stopped
        // recording continues where it left off.
        videoPlayer?.seekTo((mAdapter.data[mAdapter.pos] as CallLogBean).getProgress())
        videoPlayer?.prepareAsync()
    }


    /**
     * isRefresh is handed to the view model to choose between reloading and fetching the next
     * page; both use the same number and user.
     */
    private fun setParameter(isRefresh: Boolean) {
        //获取列表
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["callee_number"] = phone
        map["user_id"] = user_id
        mViewModel.getBackCallList(map,isRefresh)
    }

    override fun onRequestSuccess() {
        mViewModel.run {
            listData.observe(this@CallBackDetailsActivity2) {
                it as BasePage<CallLogBean>
                // loadListSuccess puts the page into the adapter and ends the refresh or load-more
                // state.
                mAdapter.loadListSuccess(it, mBind.listSmartRefresh)
            }

            //客户信息
            customerInfoData.observe(this@CallBackDetailsActivity2) {
                // Takes the first "name" field with a non-empty value; with none, the phone label
                // stays as set in initView.
                if (it != null && it.isNotEmpty()){
                    for (bean in it){
                        if (bean.field == "name"){
                            if (!bean.value.isNullOrEmpty()){
                                customerName = bean.value
                                break
                            }
                        }
                    }
                    if (!customerName.isNullOrEmpty()){
                        // When the name is just the number, it is not appended a second time.
                        if (phone == customerName){
                            mBind.tvPhone.text = HidePhoneUtils.getInstance().HidePhone(phone)
                        }else{
                            mBind.tvPhone.text = HidePhoneUtils.getInstance().HidePhone(phone)+"($customerName)"
                        }
                    }
                    // The customer-info link is shown only when the result list is non-empty.
                    mBind.tvCustomerInfo.visibility = View.VISIBLE
                }else{
                    mBind.tvCustomerInfo.visibility = View.GONE
                }
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        when (loadStatus.requestCode) {
            "admin/seats.Seats/cdrlist" -> {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                mBind.listSmartRefresh.finishRefresh()
                mBind.listSmartRefresh.finishRefreshWithNoMoreData()
                mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
            }
            else -> {}
        }
    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        super.onRequestEmpty(loadStatus)
        // An empty result is handled the same way as a failed list request.
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mBind.listSmartRefresh.finishRefresh()
        mBind.listSmartRefresh.finishRefreshWithNoMoreData()
        mAdapter.setEmptyView(me.hgj.mvvmhelper.R.layout.layout_base_empty)
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen stops playback and resets every row's play state.
        if (videoPlayer != null && videoPlayer?.isPlaying!!){
            videoPlayer!!.onStop()
            mAdapter.isPlay = false
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player created in initeVideoPlayer.
        if (videoPlayer != null){
            videoPlayer!!.onRelease()
        }
    }

}

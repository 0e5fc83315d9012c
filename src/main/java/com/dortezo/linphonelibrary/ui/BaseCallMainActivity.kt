/*
 * Runs the phone side of the app for as long as this screen exists. onCreate registers a Linphone
 * callback and attaches observeForever listeners to app-wide LiveData events. A saved or new token
 * leads to getUserInfo, and its result fills CommonInfo, logs in the SIP extension and opens the
 * websocket. A dial request goes through a blacklist check and is then placed over SIP, through a
 * SIM slot, or to a call-back number. SIM hang-ups are written to pending files and uploaded.
 * onDestroy removes every listener, the Linphone callback, the call-log observer and the floating
 * windows it opened.
 */
package com.dortezo.linphonelibrary.ui

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CallLog
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.DateTimeUtil
import com.dortezo.linphonelibrary.app.util.FileUtils
import com.dortezo.linphonelibrary.app.util.SPLoginUtil
import com.dortezo.linphonelibrary.app.util.SPUtil
import com.dortezo.linphonelibrary.app.util.call.RecordUtil
import com.dortezo.linphonelibrary.app.util.call.TextFileTools
import com.dortezo.linphonelibrary.callback.PhoneCallback
import com.dortezo.linphonelibrary.core.LinphoneManager
import com.dortezo.linphonelibrary.data.model.CallInfoBean
import com.dortezo.linphonelibrary.data.model.RecordInfoBean
import com.dortezo.linphonelibrary.data.model.UserInfoBean
import com.dortezo.linphonelibrary.receiver.CallContentObserver
import com.dortezo.linphonelibrary.ui.activity.CrmNotesCallActivity
import com.dortezo.linphonelibrary.ui.activity.call.MainCallActivity
import com.dortezo.linphonelibrary.utils.SimCallHelper
import com.dortezo.linphonelibrary.utils.WebSocketUtils
import com.dortezo.linphonelibrary.utils.showTabFloatingWindow
import com.dortezo.linphonelibrary.utils.tabeasyWindow
import com.dortezo.linphonelibrary.utils.tvIdle
import com.dortezo.linphonelibrary.utils.tvBusy
import com.dortezo.linphonelibrary.utils.tvUnregistered
import com.dortezo.linphonelibrary.utils.tvonLine
import com.dralerix.crm.app.ext.CallType
import com.dralerix.crm.app.ext.PhoneDataExt
import com.google.gson.JsonParser
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.window.EasyWindow
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.toast
import org.linphone.core.Call

/**
 * Host of the call flow under the web screen: token and user info, SIP account, websocket, seat
 * status, floating windows and the dial dispatch of callPhoneInfoEvent (SIP, SIM or call-back).
 */
open class BaseCallMainActivity : AppCompatActivity() {

    /**
     * Scoped to this activity, so its LiveData can still hold results from before a rebuild;
     * observeEvents skips those through replaying.
     */
    val mViewModel: CrmUserViewModel by lazy { ViewModelProvider(this)[CrmUserViewModel::class.java] }
    var linphoneManager: LinphoneManager? = null
    var callLoadingDialog: Dialog? = null
    /**
     * Empty until onUserInfo runs; sent with seat-status updates and with the websocket binding.
     */
    var exten_number_info = ""

    /** The floating seat panel (shared with utils/EasyWindowExtKt). */
    val easyWindow: EasyWindow<*>?
        get() = com.dortezo.linphonelibrary.utils.easyWindow
    /**
     * Set by the bubble's show callback and cleared by its cancel callback, so callReleased closes
     * the bubble only while one is up.
     */
    private var smallCallWindow: EasyWindow<*>? = null

    // SIM call bookkeeping for the CDR sent when the phone goes idle again.
    private var simCallPhone = ""
    private var simCallCdrId = ""
    /**
     * Epoch milliseconds taken when the CALL_PHONE permission is granted and the SIM call is
     * dialled, not when it is answered; both answered_time and billsec are measured from it.
     */
    private var simCallStart = 0L
    /**
     * At most one is registered at a time: placeCall unregisters the previous observer before
     * registering a new one, and onDestroy unregisters the last.
     */
    private var callLogObserver: CallContentObserver? = null

    // Events posted while this screen is in the background must still act, so these observe forever.
    private val observers = mutableListOf<Pair<androidx.lifecycle.LiveData<*>, Observer<Any?>>>()

    /**
     * Linphone events map to the call screen types 1 incoming, 2 outgoing and 3 connected;
     * CommonInfo.onCall, set here, is what checkAndCall reads to refuse a second dial.
     */
    private val phoneCallback = object : PhoneCallback() {
        override fun incomingCall(call: Call) {
            CommonInfo.onCall = true
            openCallScreen(1, call)
        }

        override fun outgoingInit(call: Call) {
            CommonInfo.onCall = true
            openCallScreen(2, call)
        }

        override fun callConnected(call: Call) {
            openCallScreen(3, call)
        }

        override fun callReleased(call: Call) {
            // Release clears the long-sign mode that longSignData set, closes the bubble and the
            // call UI, and posts "sip" to callPhoneFinishEvent, which this screen also observes to
            // open the notes screen.
            CommonInfo.onCall = false
            CommonInfo.longSignStatus = 0
            smallCallWindow?.cancel()
            LiveDataEvent.closeUIEvent.value = true
            LiveDataEvent.callPhoneFinishEvent.value = "sip"
            // Launched in the view model's scope, which is cancelled when the view model is
            // cleared.
            mViewModel.viewModelScope.launch { seatIdleAfterDelay(this@BaseCallMainActivity) }
        }

        override fun error(msg: String?) {
            dismissCallLoadingDialog(this@BaseCallMainActivity)
            Log.i("电话", "error: $msg")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so Linphone call events reach this screen only
        // while it exists.
        linphoneManager = LinphoneManager.getInstance(this).also { it.addCallback(phoneCallback) }
        // Attached before initToken sends the user info request, whose result comes back through
        // userInfoData.
        observeEvents()
        // The token saved by an earlier login.
        val token = SPUtil.get("token", "") as String
        // With no saved token nothing is fetched here; initTokenEvent starts the same path after a
        // later login.
        if (token.isNotEmpty()) {
            CommonInfo.TOKEN = token
            initToken()
            showFloatingInfo()
        }
    }

    /** Runs once a token is known. */
    open fun initToken() {
        getUserBaseInfo()
    }

    fun getUserBaseInfo() {
        mViewModel.getUserInfo()
    }

    /** Values sent as request headers (HeadInterceptor). */
    fun initHeaderInfo() {
        // versionName can be null, so the header falls back to "".
        CommonInfo.VERSION_NAME = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        CommonInfo.MOBILE_TYPE = Build.MODEL ?: ""
        CommonInfo.DEVICE_ID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * Each observer is kept with its LiveData so onDestroy can remove it, because observeForever
     * keeps a listener until it is removed. The unchecked cast holds because each observer is
     * attached only to the LiveData<T> it was made for.
     */
    private fun <T> observe(event: androidx.lifecycle.LiveData<T>, action: (T?) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val observer = LifecycleObserverAdapter { action(it as T?) }
        event.observeForever(observer)
        observers.add(event to observer)
    }

    private fun observeEvents() {
        // A new login (the page's saveToken, after its logout) opens the socket again for that user.
        observe(LiveDataEvent.initTokenEvent) {
            // Clearing socketStarted lets initWebSocket open a socket again once the new user's
            // info arrives.
            socketStarted = false
            initToken()
        }
        observe(LiveDataEvent.tokenFail) {
            TokenInvalidHandler(it)
            // saveToken accepts a new token only while none is held.
            CommonInfo.TOKEN = ""
            SPUtil.put("token", "")
        }
        observe(LiveDataEvent.showFloatingInfoEvent) { showFloatingInfo() }
        observe(LiveDataEvent.hideFloatingWindowEvent) { updateTabEasyWindow(it == true, this) }
        observe(LiveDataEvent.smallCallingEvent) { showSmallCallWindow() }
        observe(LiveDataEvent.initSeatStatusEvent) {
            mViewModel.viewModelScope.launch { seatsInfoAfterDelay(this@BaseCallMainActivity) }
        }
        // A null or empty number is ignored, so posting "" dials nothing.
        observe(LiveDataEvent.callPhoneInfoEvent) { if (!it.isNullOrEmpty()) checkAndCall(it) }
        // Relays the ringing value to simRingingActionEvent, with null turned into "".
        observe(LiveDataEvent.simCallRinging) { LiveDataEvent.simRingingActionEvent.value = it ?: "" }
        observe(LiveDataEvent.simCallHangUp) { uploadSimCallLog() }
        observe(LiveDataEvent.callPhoneFinishEvent) { openCallNotes() }
        observe(mViewModel.userInfoData) { if (it != null) onUserInfo(it) }
        // Results the view model kept from before this screen was rebuilt were handled already.
        var replaying = true
        // observeForever delivers any value the LiveData already holds during the call itself,
        // while replaying is still true, so an old blacklist answer only closes the loading dialog
        // and does not dial again.
        observe(mViewModel.blackListData) {
            dismissCallLoadingDialog(this)
            if (it == null || replaying) return@observe
            if (it.is_risk) {
                toast(it.msg.ifEmpty { "风险号码，禁止呼叫" })
            } else {
                // Step 2 of the dial: the number passed the check and is placed with this answer's
                // cdr_id and telX.
                placeCall(it.currentPhone, it.cdr_id, it.telX)
            }
        }
        observe(mViewModel.uploadCallLogData) { UploadSuccessHandler(it) }
        // is_free "1" means idle; any other value shows busy.
        observe(mViewModel.getSeatesInfoData) { if (it != null) showSeatStatus(it.is_free == "1") }
        observe(mViewModel.updateSeatsIdleData) { showSeatStatus(true) }
        observe(mViewModel.updateSeatsBusyData) { showSeatStatus(false) }
        // A non-empty number turns on long-sign mode (longSignStatus 1, set back to 0 in
        // callReleased) and dials it over SIP; an old answer seen while replaying is ignored.
        observe(mViewModel.longSignData) {
            if (replaying) return@observe
            val number = it?.longsign_number ?: ""
            if (number.isEmpty()) {
                toast("未获取到长签号码")
            } else {
                CommonInfo.longSignStatus = 1
                linphoneManager?.startCall(number)
            }
        }
        // From here on, values come only from new posts, so blackListData and longSignData act on
        // them.
        replaying = false
    }

    /** Fills CommonInfo from the user info, registers the SIP extension and opens the websocket. */
    private fun onUserInfo(info: UserInfoBean) {
        CommonInfo.USER_ID = info.user_id
        CommonInfo.CURRENT_CALL_TYPE = info.exten.call_type
        CommonInfo.SIP_CALLER_SET_PHONE = info.exten.caller_set_phone
        if (info.default_phone == "1") {
            CommonInfo.CURRENT_BIND_PHONE = info.physical_phone
            CommonInfo.CURRENT_BIND_CODE = "1"
        }
        // When both default_phone and default_phone2 are "1", this block runs second, so
        // physical_phone2 and code "2" win; with neither, the earlier bind values stay.
        if (info.default_phone2 == "1") {
            CommonInfo.CURRENT_BIND_PHONE = info.physical_phone2
            CommonInfo.CURRENT_BIND_CODE = "2"
        }
        // If several call-back entries match the call type, forEach leaves the last one's phone;
        // with no match, CURRENT_BACK_CALL_NUM keeps its earlier value.
        info.call_back_info.filter { it.type == info.exten.call_type }
            .forEach { CommonInfo.CURRENT_BACK_CALL_NUM = it.phone }
        // Optional settings that are absent leave the earlier CommonInfo values in place.
        info.company_setting?.let {
            it.data_desensitization?.let { hide -> CommonInfo.HIDE_PHONE_DATA = hide.checked }
            CommonInfo.IS_ALERT = it.is_alert.checked
            it.b_map?.let { map -> CommonInfo.mapChecked = map.checked }
            it.out_call_long_sign?.let { sign -> CommonInfo.longSignMode = sign.checked }
            it.long_sign_hangup_key_action?.let { action ->
                CommonInfo.signValueList.clear()
                CommonInfo.signValueList.addAll(action.value)
            }
        }
        exten_number_info = info.exten.exten_number
        SPUtil.put("user_id", info.user_id)
        SPUtil.put("exten_number", exten_number_info)
        LoginSuccessHandler(info)
        val sip = info.sip
        // SIP login needs both an extension and a SIP URL, and is skipped while already
        // registered, so a repeated user info result does not log in twice.
        if (exten_number_info.isNotEmpty() && sip.sip_url.isNotEmpty() && linphoneManager?.isRegistered() != true) {
            linphoneManager?.login(exten_number_info, info.exten.exten_password_decrypt, sip.sip_url, sip.sip_port, info.protocol)
        }
        initWebSocket()
    }

    private var socketStarted = false

    private fun initWebSocket() {
        // socketStarted allows one socket per login. An empty WSS_BASE_URL returns before the flag
        // is set, so a later call can still try.
        if (socketStarted || NetUrl.WSS_BASE_URL.isEmpty()) return
        socketStarted = true
        val socket = WebSocketUtils.getInstance(this)
        socket.setOnMessageCallback(object : WebSocketUtils.onMessageCallback {
            override fun onMessage(message: String) {
                // {"type":"init","client_id":..} binds this connection; {"type":"bridge"|..,"phone":..}
                // carries the long-sign call's number.
                val json = try {
                    // A message that is not a JSON object, or not JSON at all, is dropped by the
                    // catch.
                    JsonParser.parseString(message).asJsonObject
                } catch (e: Exception) {
                    return
                }
                // Primitive values are taken as strings and nested values as their JSON text; for
                // example {"type":"init","client_id":7} gives "client_id" to "7".
                val map = json.entrySet().associate { it.key to if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }
                when {
                    // client_id is checked first, so a message that carries both client_id and
                    // phone only binds the connection.
                    map.containsKey("client_id") -> mViewModel.bindSocketInfo(
                        mapOf("client_id" to map["client_id"]!!, "user_id" to CommonInfo.USER_ID, "exten_number" to exten_number_info)
                    )
                    // postValue works from whatever thread delivers the socket message.
                    map.containsKey("phone") -> LiveDataEvent.longSignPhone.postValue(map)
                }
            }
        })
        socket.initWebSocket(NetUrl.WSS_BASE_URL)
    }

    private fun showFloatingInfo() {
        // Shown at most once per activity, and only if overlay permission is already granted; no
        // permission is asked for here.
        if (tabFloatingShown || !XXPermissions.isGranted(this, Permission.SYSTEM_ALERT_WINDOW)) return
        tabFloatingShown = true
        // The first lambda redraws the labels from the stored seat state. The second handles
        // clicks by view ID and does nothing while linphoneManager is null.
        showTabFloatingWindow({ showSeatStatus(null) }) { id ->
            val manager = linphoneManager ?: return@showTabFloatingWindow
            when (id) {
                R.id.rl_busy -> setSeatsStatus(CommonInfo.SEATS_STAUS_BUSY)
                R.id.rl_idle -> setSeatsStatus(CommonInfo.SEATS_STAUS_IDLE)
                R.id.rl_hang_up -> manager.hangUp()
                R.id.rl_answer -> manager.call?.let { manager.answerCall(it) }
                R.id.rl_open_sp -> {
                    // Flips the speaker, then broadcasts the state the manager reports afterwards.
                    manager.enableSpeaker(!manager.speakerEnabled())
                    LiveDataEvent.enableSpeakerEvent.value = manager.speakerEnabled()
                }
                R.id.rl_long_sign -> mViewModel.getLongSignNum()
            }
        }
    }

    private var tabFloatingShown = false

    /** status: 1 idle, 0 busy. */
    fun setSeatsStatus(status: Int) {
        val map = mapOf<String, Any>("exten_number" to exten_number_info, "is_free" to status)
        // Any status other than SEATS_STAUS_IDLE is sent as busy; the server's answer updates the
        // labels through updateSeatsIdleData or updateSeatsBusyData.
        if (status == CommonInfo.SEATS_STAUS_IDLE) mViewModel.updateSeatsIdle(map) else mViewModel.updateSeatsBusy(map)
    }

    // The seat state the server last reported, shown when the panel opens later.
    private var seatIdle: Boolean? = null

    /** Panel labels: registration, and idle/busy when known. */
    private fun showSeatStatus(idle: Boolean?) {
        // null keeps the last known seat state, which is how the panel's open callback redraws
        // without a new server answer.
        if (idle != null) seatIdle = idle
        val registered = linphoneManager?.isRegistered() == true
        // The label views are nullable; with no panel shown, the safe calls change nothing.
        tvonLine?.visibility = if (registered) View.VISIBLE else View.GONE
        tvUnregistered?.visibility = if (registered) View.GONE else View.VISIBLE
        seatIdle?.let {
            tvIdle?.isSelected = it
            tvBusy?.isSelected = !it
        }
    }

    /** Dial dispatch, step 1: the risk / blacklist check of the number with the lead's data. */
    private fun checkAndCall(phone: String) {
        // The onCall flag is set by incomingCall and outgoingInit and cleared by callReleased.
        if (CommonInfo.onCall) {
            toast("正在通话中")
            return
        }
        val data = PhoneDataExt.getInstance()
        // Stored now because openCallNotes reads it after the call ends.
        CommonInfo.CALL_SOURCE = data.callSource
        val map = mapOf<String, Any>(
            "phone" to phone, "user_id" to CommonInfo.USER_ID, "call_type" to CommonInfo.CURRENT_CALL_TYPE,
            "leads_id" to data.leads_id, "csource" to data.currentSource, "cid" to data.currentId,
            "uid" to data.currentUid, "sid" to data.currentSid, "did" to data.currentDid,
            "cdr_call_type" to data.cdrCallType,
        )
        // The dialog is created once and reused. It is dismissed when blackListData arrives, when
        // the call screen opens, on a Linphone error and in onDestroy.
        if (callLoadingDialog == null) {
            callLoadingDialog = Dialog(this).apply {
                setContentView(R.layout.layout_crm_loading)
                setCancelable(true)
            }
        }
        callLoadingDialog?.show()
        // The answer comes back through blackListData, which either shows the risk message or
        // calls placeCall.
        mViewModel.getBlackList(map)
    }

    /** Dial dispatch, step 2: by the user's call type. */
    private fun placeCall(phone: String, cdrId: String, telX: String) {
        // Call types other than SIP and SIM fall to the call-back branch.
        when (CommonInfo.CURRENT_CALL_TYPE) {
            CallType.CALL_SIP -> linphoneManager?.startCall(phone)
            CallType.CALL_SIM -> XXPermissions.with(this).permission("android.permission.CALL_PHONE")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        simCallPhone = phone
                        simCallCdrId = cdrId
                        // A non-empty simCallPhone marks a SIM call as pending until
                        // uploadSimCallLog clears it.
                        simCallStart = System.currentTimeMillis()
                        // Watches the call log for the entry this SIM call leaves.
                        callLogObserver?.let { contentResolver.unregisterContentObserver(it) }
                        // The new observer gets the dialled number and watches the whole call-log
                        // URI, descendants included.
                        callLogObserver = CallContentObserver(Handler(Looper.getMainLooper()), this@BaseCallMainActivity, phone)
                            .also { contentResolver.registerContentObserver(CallLog.Calls.CONTENT_URI, true, it) }
                        // Bind code "1" passes 0 and "2" passes 1 to SimCallHelper.placeCall; any
                        // other code, including none set, uses placeAllCall.
                        when (CommonInfo.CURRENT_BIND_CODE) {
                            "1" -> SimCallHelper.placeCall(this@BaseCallMainActivity, 0, phone)
                            "2" -> SimCallHelper.placeCall(this@BaseCallMainActivity, 1, phone)
                            else -> SimCallHelper.placeAllCall(this@BaseCallMainActivity, phone)
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        toast("获取权限失败")
                    }
                })
            // Call-back (AXB) types: dial the middle number, which bridges to the customer.
            else -> {
                // The telX from the blacklist answer wins; when it is "", the call-back number
                // from the user info is dialled, and with neither set the user sees a message.
                val number = telX.ifEmpty { CommonInfo.CURRENT_BACK_CALL_NUM }
                if (number.isEmpty()) {
                    toast("未分配回拨号码")
                } else {
                    XXPermissions.with(this).permission("android.permission.CALL_PHONE").request(SimAxbCallPermissionCallback(number, this))
                }
            }
        }
    }

    /** A SIM call ended: keep its CDR in the pending file and send it (UploadSuccessHandler prunes the file), and note its recording. */
    private fun uploadSimCallLog() {
        // Only a SIM call placed from here sets simCallPhone, so other hang-ups, or a repeat of
        // the same hang-up event, upload nothing.
        if (simCallPhone.isEmpty()) return
        val now = System.currentTimeMillis()
        // billsec is whole seconds from dialling to hang-up, truncated: a start at 10 000 ms and a
        // hang-up at 73 900 ms give "63".
        val bean = CallInfoBean(
            caller_id_number = CommonInfo.CURRENT_BIND_PHONE, callee_id_number = simCallPhone,
            answered_time = DateTimeUtil.getInstance().formatDateTime(simCallStart, 0),
            hungup_time = DateTimeUtil.getInstance().formatDateTime(now, 0),
            billsec = ((now - simCallStart) / 1000).toString(), user_id = CommonInfo.USER_ID,
            cdr_id = simCallCdrId, action = "sim",
        )
        // Cleared before the file work, so a second hang-up event for the same call returns at the
        // check above.
        simCallPhone = ""
        // With recording on (sim卡配置), the phone's newest recording is kept for 上传录音 under this call's CDR.
        if (SPLoginUtil.get("open_record", false) == true) {
            // The newest file in the system recording folder, by LastModifiedMapper, is taken as
            // this call's recording; if the folder lists nothing, no record is written.
            FileUtils.getFileList(RecordUtil.getSystemRecord())?.maxByOrNull(LastModifiedMapper)?.let { file ->
                val records = TextFileTools.readTextList(NetUrl.record_info)?.toMutableList() ?: mutableListOf()
                records.add(RecordInfoBean(simCallCdrId, file.absolutePath))
                TextFileTools.writeTextFile(NetUrl.record_info, gson.toJson(records))
            }
        }
        // The CDR is stored before the upload, so it stays in the pending file if the request
        // fails.
        val pending = TextFileTools.readCallInfoTextList(NetUrl.call_info)?.toMutableList() ?: mutableListOf()
        pending.add(bean)
        TextFileTools.writeTextFile(NetUrl.call_info, gson.toJson(pending))
        // The bean becomes a flat map through JSON; each value is read with asString, so every
        // field written must be a JSON primitive.
        mViewModel.uploadCallLog(JsonParser.parseString(gson.toJson(bean)).asJsonObject.entrySet()
            .associate { it.key to it.value.asString as Any })
    }

    /** After a call: the note screen (写小记) in auto-call mode or when the follow-up popup is on. */
    private fun openCallNotes() {
        val data = PhoneDataExt.getInstance()
        // Calls started from the page script (CALL_SOURCE "js"), or with no current phone, get no
        // notes screen.
        if (CommonInfo.CALL_SOURCE == "js" || data.currentPhone.isEmpty()) return
        val auto = CommonInfo.CURRENT_AUTO_STATUS == 1
        // Outside auto-call mode, the screen opens only when follow_window_show is set.
        if (!auto && SPLoginUtil.get("follow_window_show", false) != true) return
        val intent = Intent(this, CrmNotesCallActivity::class.java)
        intent.putExtra("phone", data.currentPhone)
        intent.putExtra("source", data.currentSource)
        intent.putExtra("id", data.leads_id)
        // Tells the notes screen whether it was opened by auto-call mode (1) or by the follow-up
        // setting (0).
        intent.putExtra("from", if (auto) 1 else 0)
        startActivity(intent)
    }

    /** type: 1 incoming, 2 outgoing, 3 in call; call_source 1 resumes the timer from the call's duration. */
    private fun openCallScreen(type: Int, call: Call, callSource: Int = 0) {
        dismissCallLoadingDialog(this)
        val intent = Intent(this, MainCallActivity::class.java)
        intent.putExtra("type", type)
        // The number shown is the user part of the call's remote SIP address.
        intent.putExtra("phone", call.remoteAddress.username)
        intent.putExtra("call_source", callSource)
        // SINGLE_TOP reuses a MainCallActivity already on top, so the outgoing and connected steps
        // of one call are delivered to it and do not stack new screens.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /** The minimised call screen: a draggable bubble that reopens it. */
    private fun showSmallCallWindow() {
        // With no current call there is nothing to reopen, so no bubble is shown.
        val call = linphoneManager?.call ?: return
        EasyWindow.with(application)
            .setContentView(R.layout.calling_small_view)
            .setGravity(Gravity.TOP or Gravity.END)
            .setYOffset(400)
            .setDraggable()
            .setOnClickListener(R.id.rl_call, EasyWindow.OnClickListener<View> { window, _ ->
                window.cancel()
                // The screen type comes from the call's state when the bubble is tapped. For
                // example, StreamsRunning gives 3 and OutgoingRinging falls to 2. callSource 1
                // makes the screen resume its timer.
                val type = when (call.state) {
                    Call.State.IncomingReceived -> 1
                    Call.State.Connected, Call.State.StreamsRunning -> 3
                    else -> 2
                }
                openCallScreen(type, call, 1)
            })
            .setOnToastLifecycle(object : EasyWindow.OnWindowLifecycle {
                override fun onWindowShow(window: EasyWindow<*>?) {
                    // Kept so callReleased can cancel the bubble; onWindowCancel clears it again.
                    smallCallWindow = window
                }

                override fun onWindowCancel(window: EasyWindow<*>?) {
                    smallCallWindow = null
                }
            })
            .show()
    }

    override fun onDestroy() {
        // observeForever listeners outlive the activity unless removed here.
        observers.forEach { (event, observer) -> event.removeObserver(observer) }
        observers.clear()
        linphoneManager?.removeCallback(phoneCallback)
        callLogObserver?.let { contentResolver.unregisterContentObserver(it) }
        dismissCallLoadingDialog(this)
        // The tab and panel are process-wide and their clicks act on this screen: let them go with it.
        if (tabFloatingShown) {
            easyWindow?.cancel()
            tabeasyWindow?.cancel()
            com.dortezo.linphonelibrary.utils.easyWindow = null
            tabeasyWindow = null
        }
        super.onDestroy()
    }
}

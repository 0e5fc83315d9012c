/*
 * Robolectric tests of the calling flows: SIP and SIM dialling from the portal's bridge and dial
 * pad, answering an incoming call with its in-call controls, the call-detail screens, the floating
 * long-sign panel, the websocket push and the foreground service. Before each test the CrmServer
 * is restarted on port 8089 with fresh data, the LinphoneManager singleton, the phone listener,
 * the floating window and the double-tap guards are cleared, and the shared call state in
 * CommonInfo and PhoneDataExt is reset. portal() signs in, opens the web portal and waits for the
 * user's id, and every portal is destroyed after the test. started() and await() pick activities
 * the app started out of order, keeping the others in seen, while settle() moves the main looper
 * forward by virtual time.
 */
package com.alvetec.jukeld

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.SPLoginUtil
import com.dortezo.linphonelibrary.app.util.call.TextFileTools
import com.dortezo.linphonelibrary.core.LinphoneManager
import com.dortezo.linphonelibrary.receiver.MyCoreService
import com.dortezo.linphonelibrary.receiver.PhoneReceiver
import com.dortezo.linphonelibrary.ui.CallInLogFragment
import com.dortezo.linphonelibrary.ui.CallBackInLogFragment
import com.dortezo.linphonelibrary.ui.KeyboardActivity
import com.dortezo.linphonelibrary.ui.activity.CrmLeadsListActivity
import com.dortezo.linphonelibrary.ui.activity.CrmNotesCallActivity
import com.dortezo.linphonelibrary.ui.activity.CrmUploadRecordActivity
import com.dortezo.linphonelibrary.ui.activity.call.CallBackDetailsActivity2
import com.dortezo.linphonelibrary.ui.activity.call.CallDetailsActivity
import com.dortezo.linphonelibrary.ui.activity.call.CallIncomingFragment
import com.dortezo.linphonelibrary.ui.activity.call.CallOutgoingFragment
import com.dortezo.linphonelibrary.ui.activity.call.CrmCallCustomerInfoListActivity
import com.dortezo.linphonelibrary.ui.activity.call.MainCallActivity
import com.dortezo.linphonelibrary.ui.fragment.CrmLeadsListFragment
import com.dortezo.linphonelibrary.ui.keyboardFragment
import com.dralerix.crm.app.ext.PhoneDataExt
import com.dralerix.linjiemidu.ui.activity.call.CallVoiceFragment
import com.dralerix.mylib.WebViewActivity
import crmstub.CrmServer
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.Call
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** Calling, from the web page's bridge and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class CallingTest : CrmAppTest() {
    /**
     * Getters re-read on each access, so sip always returns the manager that exists now, which
     * fresh() cleared.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val sip: LinphoneManager get() = LinphoneManager.getInstance(app)
    /**
     * Started intents already drained but not yet asked for; JUnit makes a new test instance for
     * each test, so it starts empty.
     */
    private val seen = mutableListOf<Intent>()
    private val portals = mutableListOf<ActivityController<WebViewActivity>>()

    /** The portal observes the call events forever until destroyed: a portal left from a test would act on the next. */
    @After
    fun closePortals() {
        portals.forEach { it.pause().stop().destroy() }
    }

    /** Calls change the server's CDRs and leads, and the call flow keeps static state: each test starts afresh. */
    @Before
    fun fresh() {
        // Tests change the server's CDRs and leads, so a new server on the same port gives each
        // test the initial data.
        CrmAppTest.server.stop()
        CrmAppTest.server = CrmServer.start(8089)
        // Clears the private static instance by reflection so the next getInstance builds a new
        // manager.
        LinphoneManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PhoneReceiver.phoneStateListener = null
        // Null so the floating panel is built again by the next portal.
        com.dortezo.linphonelibrary.utils.easyWindow = null
        unguard()
        CommonInfo.USER_ID = ""
        CommonInfo.onCall = false
        CommonInfo.longSignStatus = 0
        CommonInfo.CALL_SOURCE = ""
        CommonInfo.CURRENT_AUTO_STATUS = 0
        CommonInfo.CURRENT_BIND_CODE = ""
        PhoneDataExt.getInstance().clearInfo()
        LiveDataEvent.callPhoneInfoEvent.value = null
        // The follow window is switched on before each test.
        SPLoginUtil.put("follow_window_show", true)
        // CALL_PHONE is granted so the SIM calls the tests expect can be started.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
    }

    // ---- helpers ----

    /** The apps' double-tap guards (wall-clock based) let the next tap through. */
    private fun unguard() {
        for (c in listOf(com.dortezo.linphonelibrary.utils.FastClickUtils::class.java, com.dortezo.linphonelibrary.app.util.FastClickUtils::class.java)) {
            // Both guard classes hold a static sLastClickTime; 0 puts the last tap at the epoch,
            // so any next tap passes.
            c.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        }
    }

    /** The web portal as the splash screen opens it, signed in with the token, once the user's info is in. */
    private fun portal(token: String, userId: String): ActivityController<WebViewActivity> {
        signIn(token)
        val c = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)).setup()
        portals.add(c)
        // The portal's user-info request sets the id; tests start only after it, since dialling
        // depends on the signed-in user.
        waitFor("user $userId") { CommonInfo.USER_ID == userId }
        return c
    }

    /** The next started activity with this class (or action), skipping others. */
    private fun started(what: String): Intent? {
        // Drains every pending started intent into seen; break leaves the loop when there are none
        // left.
        while (true) seen.add(shadowOf(app).nextStartedActivity ?: break)
        // Matches by component class name or by action, returning the first match and removing it
        // so each intent is matched only once; null if none.
        return seen.firstOrNull { it.component?.className == what || it.action == what }?.also { seen.remove(it) }
    }

    private fun await(what: String): Intent {
        var i: Intent? = null
        // started() is retried until it finds a match, and also keeps the match for the return.
        waitFor(what) { started(what).also { i = it } != null }
        return i!!
    }

    /**
     * idleFor advances the main looper's clock by ms and runs what falls due; default 300 ms.
     */
    private fun settle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private inline fun <reified F : Fragment> frag(a: FragmentActivity): F =
        a.supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun click(root: View, id: Int) {
        // performClick returns true only if a click listener ran, so a view with no handler fails
        // here.
        assertTrue(root.findViewById<View>(id).performClick())
        settle()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * The server's CDR rows whose caller_id_number equals the number.
     */
    private fun cdrs(phone: String) = server.table("cdrs").filter { it["caller_id_number"] == phone }

    /** Lays a list out and taps the view [id] of row [pos] (the row itself when id is 0). */
    private fun tapRow(rv: RecyclerView, pos: Int, id: Int = 0) {
        val row = shownRow(rv, pos)
        (if (id == 0) row else row.findViewById(id)).performClick()
        settle()
    }

    /** The SIP call screen the call's state change asked for. */
    private fun callScreen(type: Int): ActivityController<MainCallActivity> {
        val i = await(MainCallActivity::class.java.name)
        // The type extra tells the screen what to show: 1 in these tests for incoming, 2 for
        // outgoing and 3 once answered.
        assertEquals(type, i.getIntExtra("type", 0))
        // The screen is built from the intent the app started, so it sees the same extras.
        return Robolectric.buildActivity(MainCallActivity::class.java, i).setup().also { settle() }
    }

    @Test
    fun dialPadNumberPlacesSipCallShownOnTheCallScreen() {
        val web = portal("token-admin", "1")
        // Dialling by SIP needs the account registered first.
        waitFor("SIP registration") { sip.isRegistered() }
        web.get().openDial()
        val pad = Robolectric.buildActivity(KeyboardActivity::class.java, await(KeyboardActivity::class.java.name)).setup().get()
        settle()
        val keys = frag<keyboardFragment>(pad).requireView()
        // The pad's call-type label must report SIP before the number is typed.
        waitFor("call type label") { text(keys, R.id.tv_call_mode) == "拨打方式：SIP" }
        val ids = listOf(R.id.tv_num_0, R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4, R.id.tv_num_5,
            R.id.tv_num_6, R.id.tv_num_7, R.id.tv_num_8, R.id.tv_num_9)
        "13611110004".forEach { click(keys, ids[it - '0']) }
        assertEquals("13611110004", text(keys, R.id.ed_phone))
        click(keys, R.id.btn_call)
        waitFor("the SIP call") { sip.call != null }
        // The SIP call's remote username is the dialled number.
        assertEquals("13611110004", sip.call!!.remoteAddress.username)
        val screen = callScreen(2).get()
        // number is read from the class, not the fragment found; frag only checks that exactly one
        // outgoing fragment is shown.
        assertEquals("13611110004", frag<CallOutgoingFragment>(screen).let { CallOutgoingFragment.number })
        // The caller's city comes from a lookup that completes later, hence the wait.
        waitFor("caller city") { text(frag<CallOutgoingFragment>(screen).requireView(), R.id.tv_city) == "广东深圳市  移动" }
    }

    @Test
    fun leadCallButtonPlacesSimCallWhoseRecordIsUploadedAndListed() {
        val web = portal("token-zhangsan", "2")
        web.get().openClues()
        val hub = Robolectric.buildActivity(CrmLeadsListActivity::class.java, await(CrmLeadsListActivity::class.java.name)).setup().get()
        val called = frag<CrmLeadsListFragment>(hub)
        val rv = called.requireView().findViewById<RecyclerView>(R.id.rv_clue)
        // A lambda, so the adapter is read again on each call once the list has one.
        @Suppress("UNCHECKED_CAST") val adapter = { rv.adapter as BaseQuickAdapter<com.dortezo.linphonelibrary.data.model.ClueListBean, *> }
        waitFor("called leads") { rv.adapter != null && adapter().data.isNotEmpty() }
        // indexOfFirst gives -1 when the lead is missing, and tapping that row then fails.
        val pos = adapter().data.indexOfFirst { it.mobile == "13911110002" }
        tapRow(rv, pos, R.id.img_call)
        // Android is asked to call the number on the user's default SIM (slot 1)
        val call = await(Intent.ACTION_CALL)
        assertEquals("tel:13911110002", call.dataString)
        // The extra is zero-based, so 0 here is the slot the comment above calls slot 1.
        assertEquals(0, call.getIntExtra("com.android.phone.extra.slot", -1))
        // the call log is watched for the entry this call leaves
        assertEquals(1, shadowOf(web.get().contentResolver).getContentObservers(android.provider.CallLog.Calls.CONTENT_URI).size)
        // Dialling creates exactly one "calling" CDR for the number on the server, of call type
        // 102.
        val cdr = cdrs("13911110002").single { it["status"] == "calling" }
        assertEquals("102", cdr["call_type_id"])
        // the recording switch is on (sim卡配置) and the phone records the call
        SPLoginUtil.put("open_record", true)
        // Points the record info path at a file in the app's files directory.
        NetUrl.record_info = File(app.filesDir, "record_info_.txt").path
        // A recording file named after the number is placed in a recorder folder on external
        // storage for the app to find.
        val rec = File(Environment.getExternalStorageDirectory(), "MIUI/sound_recorder/call_rec/13911110002.mp3")
        rec.parentFile!!.mkdirs()
        rec.writeText("recording")
        // the phone's states: the receiver (declared in the manifest) listens, off-hook then idle ends the call
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        settle()
        val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13911110002")
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "13911110002")
        // Off-hook then idle must turn this CDR to done.
        waitFor("the CDR finished") { cdrs("13911110002").any { it["cdr_id"] == cdr["cdr_id"] && it["status"] == "done" } }
        // A null file list compares unequal to true, so the wait continues until the list exists
        // and no longer holds this cdr_id.
        waitFor("pending file emptied") { TextFileTools.readCallInfoTextList(NetUrl.call_info)?.none { it.cdr_id == cdr["cdr_id"].toString() } == true }
        // the after-call note opens for the lead
        val note = await(CrmNotesCallActivity::class.java.name)
        assertEquals("13911110002", note.getStringExtra("phone"))
        // The note is opened for the lead with its phone and id 102.
        assertEquals("102", note.getStringExtra("id"))
        // 上传录音 lists the call's recording; uploading it puts it on the call's CDR
        val up = Robolectric.buildActivity(CrmUploadRecordActivity::class.java, Intent(app, CrmUploadRecordActivity::class.java)).setup().get()
        waitFor("recording listed") { (up.mBind.reclerview1.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        // Taps the toolbar's right-hand text, then the next button, the two taps the upload takes.
        up.mToolbar.rightTextView.performClick()
        up.mBind.btnNext.performClick()
        // The uploaded file is stored on the CDR under an uploads/ path.
        waitFor("recording on the CDR") { cdrs("13911110002").any { it["cdr_id"] == cdr["cdr_id"] && it["record_filename"].toString().startsWith("uploads/") } }
        // the call log of today lists the number
        web.get().openDial()
        val pad = Robolectric.buildActivity(KeyboardActivity::class.java, await(KeyboardActivity::class.java.name)).setup().get()
        settle()
        // the app lists a dialled customer's calls under direction "outbound", grouped by caller_id_number
        val out = pad.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<CallInLogFragment>()
            .first { it.direction == "outbound" }
        val list = out.requireView().findViewById<RecyclerView>(R.id.listRecyclerView)
        waitFor("the call log") { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as BaseQuickAdapter<com.dortezo.linphonelibrary.data.model.CallLogBean, *>).data
        // The dialled number appears in that log.
        assertTrue(rows.any { it.caller_id_number == "13911110002" })
    }

    // ---- error paths ----

    @Test
    fun riskyNumberIsRefusedAndNothingIsCalled() {
        val web = portal("token-zhangsan", "2")
        // Called directly on the test thread; the number is refused with a toast.
        web.get().callPhone("{\"phone\":\"15111110006\",\"lname\":\"刘洋\",\"uid\":\"106\"}")
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "该号码为投诉高风险号码，禁止外呼" }
        assertNull(started(Intent.ACTION_CALL))
        // No SIM call is started and no "calling" CDR is created for the refused number.
        assertTrue(cdrs("15111110006").none { it["status"] == "calling" })
    }

    @Test
    fun callbackUserDialsTheMiddleNumber() {
        val web = portal("token-lisi", "3")
        web.get().callPhone("{\"phone\":\"18811110007\",\"lname\":\"周杰\",\"uid\":\"107\"}")
        // User 3 places a SIM call to the middle number instead of the customer's number.
        assertEquals("tel:17000000001", await(Intent.ACTION_CALL).dataString)
        // No SIP call is made for this user.
        assertNull(sip.call)
    }

    @Test
    fun rebuiltPortalDoesNotDialTheLastNumberAgain() {
        val web = portal("token-lisi", "3")
        web.get().callPhone("{\"phone\":\"18811110007\",\"lname\":\"周杰\",\"uid\":\"107\"}")
        await(Intent.ACTION_CALL)
        // Recreating builds a new activity; web.get() then returns that new instance.
        web.recreate()
        waitFor("user info again") { web.get().mViewModel.userInfoData.value != null }
        settle()
        // The rebuilt portal must not start a second SIM call for the earlier number.
        assertNull(started(Intent.ACTION_CALL))
    }

    // ---- incoming call, answer, in-call controls, hang up ----

    @Test
    fun incomingSipCallIsAnsweredAndHungUp() {
        portal("token-admin", "1")
        waitFor("SIP registration") { sip.isRegistered() }
        // The core's simulated incoming call drives the same state change a real call would.
        val call = sip.core.simulateIncomingCall("13711110003")
        val screen = callScreen(1)
        val incoming = frag<CallIncomingFragment>(screen.get()).requireView()
        assertEquals("语音通话", text(incoming, R.id.type))
        waitFor("caller city") { text(incoming, R.id.tv_city) == "广东广州市  移动" }
        click(incoming, R.id.img_answer)
        // Answering puts the call into StreamsRunning by the time the click has settled.
        assertEquals(Call.State.StreamsRunning, call.state)
        val answered = await(MainCallActivity::class.java.name)
        assertEquals(3, answered.getIntExtra("type", 0))
        // The answered intent goes to the same screen through onNewIntent, which swaps in the
        // voice fragment.
        screen.newIntent(answered)
        settle()
        val voice = frag<CallVoiceFragment>(screen.get()).requireView()
        // DTMF keys, mute, speaker, timer
        click(voice, R.id.tv_num_1)
        click(voice, R.id.tv_num_10)
        // "1*" shows that tv_num_10 is the star key, and each key is both sent as DTMF and shown.
        assertEquals("1*", call.sentDtmfs)
        assertEquals("1*", text(voice, R.id.input_number))
        click(voice, R.id.micro)
        assertFalse(sip.micEnabled())
        assertEquals("麦克风已关", text(voice, R.id.tv_micro))
        // The mute tap just set the guard's time, so clearing it lets the speaker tap through.
        unguard()
        click(voice, R.id.speaker)
        assertTrue(sip.speakerEnabled())
        // hanging up ends the call, closes the screen and opens the note
        click(voice, R.id.img_hang_up)
        // The call must be released and the manager must no longer hold it.
        waitFor("call released") { call.state == Call.State.Released && sip.call == null }
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun incomingCallDeclinedEndsIt() {
        portal("token-admin", "1")
        waitFor("SIP registration") { sip.isRegistered() }
        val call = sip.core.simulateIncomingCall("13711110003")
        val screen = callScreen(1)
        // The incoming fragment's hang-up key declines the call.
        click(frag<CallIncomingFragment>(screen.get()).requireView(), R.id.img_hang_up)
        waitFor("call released") { call.state == Call.State.Released }
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun busyLineRefusesASecondDial() {
        val web = portal("token-admin", "1")
        waitFor("SIP registration") { sip.isRegistered() }
        web.get().callPhone("{\"phone\":\"13811110001\",\"lname\":\"王强\",\"uid\":\"101\"}")
        waitFor("the SIP call") { sip.call != null }
        // A second dial while the first SIP call is up is refused with a toast.
        web.get().callPhone("{\"phone\":\"13611110004\",\"lname\":\"赵敏\",\"uid\":\"104\"}")
        settle()
        assertEquals("正在通话中", ShadowToast.getTextOfLatestToast())
        // The first call stays the active one.
        assertEquals("13811110001", sip.call!!.remoteAddress.username)
    }

    @Test
    fun callDetailListsTheNumbersCallsPlaysARecordingAndRedials() {
        portal("token-zhangsan", "2")
        // The detail screen is opened for one number's outbound calls on today's date.
        val i = Intent(app, CallDetailsActivity::class.java).putExtra("direction", "outbound").putExtra("account", "zhangsan")
            .putExtra("phone", "13911110002").putExtra("show_city_info", "上海  移动").putExtra("currentDate", java.time.LocalDate.now().toString())
            .putExtra("call_type", "1").putExtra("call_type_id", "102")
        // Robolectric's MediaPlayer plays only sources it is told of: the recording the server serves
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(server.url() + "uploads/demo.wav"), ShadowMediaPlayer.MediaInfo(1000, 0))
        val a = Robolectric.buildActivity(CallDetailsActivity::class.java, i).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.listRecyclerView)
        // The server holds two calls on that day for the number.
        waitFor("the day's calls") { (rv.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        waitFor("the lead's name") { a.findViewById<TextView>(R.id.tv_phone).text.contains("上海海纳贸易") }
        @Suppress("UNCHECKED_CAST")
        val withRecord = (rv.adapter as BaseQuickAdapter<com.dortezo.linphonelibrary.data.model.CallLogBean, *>).data.indexOfFirst { !it.record_filename.isNullOrEmpty() }
        tapRow(rv, withRecord, R.id.img_play)
        // The wait's label includes the latest toast and the row, which shows why playback did not
        // start.
        waitFor("playing (${ShadowToast.getTextOfLatestToast()}, row $withRecord)") { (rv.adapter as com.dortezo.linphonelibrary.adapter.CallLogDetailAdapter).isPlay }
        a.findViewById<View>(R.id.btn_call).performClick()
        // Redialling sets the dial event to the number and the current lead to 102.
        assertEquals("13911110002", LiveDataEvent.callPhoneInfoEvent.value)
        assertEquals("102", PhoneDataExt.getInstance().leads_id)
    }

    @Test
    fun callBackDetailListsTheCallbacksOfANumber() {
        portal("token-lisi", "3")
        val i = Intent(app, CallBackDetailsActivity2::class.java).putExtra("phone", "13711110003").putExtra("show_city_info", "广州")
            .putExtra("call_type", "1").putExtra("call_type_id", "103")
        val a = Robolectric.buildActivity(CallBackDetailsActivity2::class.java, i).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.listRecyclerView)
        // The server holds two callbacks for the number.
        waitFor("the callbacks") { (rv.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
    }

    @Test
    fun customerProfileListsTheLeadsFields() {
        // Only a sign-in is needed here; no portal is opened.
        signIn("token-zhangsan")
        val a = Robolectric.buildActivity(CrmCallCustomerInfoListActivity::class.java,
            Intent(app, CrmCallCustomerInfoListActivity::class.java).putExtra("phone", "13811110001")).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_search)
        waitFor("fields") { (rv.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        // One of the lead's fields holds the expected company value.
        assertTrue((rv.adapter as BaseQuickAdapter<*, *>).data.any { (it as com.dortezo.linphonelibrary.data.model.ShowCustomerBean).value == "北京星辰科技有限公司" })
    }

    // ---- long-sign ----

    @Test
    fun floatingPanelSetsTheSeatBusyAndIdle() {
        // Overlays are allowed so the portal can show its floating tab and panel.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
        portal("token-admin", "1")
        val tab = com.dortezo.linphonelibrary.utils.tabeasyWindow
        // The floating tab exists once the portal has started.
        assertNotNull(tab)
        tab!!.findViewById<View>(R.id.img_open).performClick()
        settle()
        val panel = com.dortezo.linphonelibrary.utils.easyWindow!!
        panel.findViewById<View>(R.id.rl_busy).performClick()
        // The server stores the seat state as a string: "0" busy, "1" idle.
        waitFor("seat busy") { server.table("users").first { it["username"] == "admin" }["is_free"] == "0" }
        // The busy label is selected once the server's answer is in.
        waitFor("busy label") { panel.findViewById<View>(R.id.tv_busy).isSelected }
        panel.findViewById<View>(R.id.rl_idle).performClick()
        waitFor("seat idle") { server.table("users").first { it["username"] == "admin" }["is_free"] == "1" }
    }

    @Test
    fun panelOfANewStartShowsTheSeatStateAndSetsIt() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
        val first = portal("token-admin", "1")
        com.dortezo.linphonelibrary.utils.tabeasyWindow!!.findViewById<View>(R.id.img_open).performClick()
        // double-back leaves, then the app is started again in the same process
        repeat(2) { first.get().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()
        // Destroyed here and removed from portals so closePortals does not destroy it twice.
        portals.remove(first)
        val again = portal("token-admin", "1")
        // settle runs inside the condition, so each poll advances 500 ms of main-looper time.
        waitFor("seat state") { settle(500); again.get().mViewModel.getSeatesInfoData.value != null }
        com.dortezo.linphonelibrary.utils.tabeasyWindow!!.findViewById<View>(R.id.img_open).performClick()
        settle()
        val panel = com.dortezo.linphonelibrary.utils.easyWindow!!
        // The new panel shows the server's idle state as selected.
        assertTrue(panel.findViewById<View>(R.id.tv_idle).isSelected)
        panel.findViewById<View>(R.id.rl_busy).performClick()
        waitFor("seat busy") { server.table("users").first { it["username"] == "admin" }["is_free"] == "0" }
    }

    @Test
    fun secondUserAfterLogoutGetsTheSocket() {
        val web = portal("token-admin", "1")
        waitFor("admin's socket") { server.table("users").first { it["username"] == "admin" }["socket_client_id"] != null }
        web.get().logout()
        web.get().saveToken("token-zhangsan")
        waitFor("zhangsan's socket") { server.table("users").first { it["username"] == "zhangsan" }["socket_client_id"] != null }
        // The push returns how many sockets got the frame: exactly one after the first user logged
        // out.
        assertEquals(1, server.push("{\"type\":\"bridge\",\"phone\":\"13911110002\"}"))
        // The pushed frame's phone reaches the long-sign event.
        waitFor("pushed frame") { LiveDataEvent.longSignPhone.value?.get("phone") == "13911110002" }
    }

    @Test
    fun longSignCallWaitsForTheBridgedNumberAndHangsUpByDtmf() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
        portal("token-admin", "1")
        waitFor("SIP registration") { sip.isRegistered() }
        waitFor("websocket bound") { server.table("users").first { it["username"] == "admin" }["socket_client_id"] != null }
        com.dortezo.linphonelibrary.utils.tabeasyWindow!!.findViewById<View>(R.id.img_open).performClick()
        settle()
        com.dortezo.linphonelibrary.utils.easyWindow!!.findViewById<View>(R.id.rl_long_sign).performClick()
        // Tapping long-sign places a SIP call to the long-sign line.
        waitFor("the long-sign call") { sip.call != null }
        assertEquals("17100008888", sip.call!!.remoteAddress.username)
        val screen = callScreen(2)
        var lookups = 0
        // Counts every city lookup result the screen's view model emits.
        screen.get().mViewModel.phoneCityInfoData.observeForever { lookups++ }
        // Until a number is bridged, the outgoing screen shows a waiting text in place of a
        // number.
        assertEquals("等待来电", text(frag<CallOutgoingFragment>(screen.get()).requireView(), R.id.number))
        val call = sip.call!!
        // The remote answer makes the app start the answered screen.
        call.simulateRemoteAnswer()
        val answered = await(MainCallActivity::class.java.name)
        screen.newIntent(answered)
        settle()
        val voice = frag<CallVoiceFragment>(screen.get()).requireView()
        // The line's own city lookups (outgoing, answered) show on the screen first; a later one would cover the customer's city.
        waitFor("the line's city lookups") { lookups == 2 }
        // Pushed only after both line lookups, so the bridged city and name are the last to be
        // written to the labels.
        assertEquals(1, server.push("{\"type\":\"bridge\",\"phone\":\"13811110001\",\"city\":\"北京\",\"name\":\"王强\"}"))
        waitFor("bridged number") { text(voice, R.id.tv_city) == "北京" }
        assertEquals("王强", text(voice, R.id.tv_name))
        // the company's long-sign hang-up key
        CommonInfo.longSignMode = false
        voice.findViewById<View>(R.id.img_hang_up).visibility = View.VISIBLE
        click(voice, R.id.img_hang_up)
        // The hang-up tap sends "#" as DTMF and leaves the call running.
        assertEquals("#", call.sentDtmfs)
        assertEquals(Call.State.StreamsRunning, call.state)
    }

    @Test
    fun linphoneStartsItsForegroundService() {
        portal("token-admin", "1")
        // The first service the portal starts is MyCoreService.
        val i = shadowOf(app).nextStartedService
        assertEquals(MyCoreService::class.java.name, i.component!!.className)
        // startCommand is given flags 0 and start id 1.
        val service = Robolectric.buildService(MyCoreService::class.java, i).create().startCommand(0, 1).get()
        val n = shadowOf(service).lastForegroundNotification
        assertEquals("请勿关闭", shadowOf(n).contentTitle)
        // The service's foreground notification has the expected title, and the "linjiemidu"
        // channel is registered.
        assertNotNull((app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("linjiemidu"))
    }
}

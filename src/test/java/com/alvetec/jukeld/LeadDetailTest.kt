/*
 * Drives the lead detail screen and the screens reached from it under Robolectric against the CRM
 * server that CrmAppTest starts, checking both what the views show and what the server's tables
 * hold afterwards. Screens are started the way the app starts them, through ARouter paths; next()
 * takes the recorded Intent and launch() builds the activity, recording its controller in opened
 * so that resetStatics can close it. Clicks go through tap(), which moves the clock on a second so
 * that the click guards zeroed in signedIn() accept it. The list helpers lay a RecyclerView out
 * before reading its rows. Results from other threads are awaited with waitFor, and results from
 * pickers are handed back by hand with receiveResult.
 */
package com.alvetec.jukeld

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.SDKInitializer
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.SPLoginUtil
import com.dortezo.linphonelibrary.data.model.TempBean
import com.dortezo.linphonelibrary.data.model.TempBean2
import com.dortezo.linphonelibrary.data.model.WySettingBean
import com.dortezo.linphonelibrary.ui.activity.CrmBdMapActivity
import com.dortezo.linphonelibrary.ui.activity.CrmClueDetailActivity
import com.dortezo.linphonelibrary.ui.activity.CrmCreateContactsActivity
import com.dortezo.linphonelibrary.ui.activity.CrmNotesCallActivity
import com.dortezo.linphonelibrary.ui.activity.CrmWySettingActivity
import com.dortezo.linphonelibrary.ui.activity.WriteFollowUpActivity
import com.dortezo.linphonelibrary.ui.fragment.CrmClueActiveRecordFragment
import com.dortezo.linphonelibrary.ui.fragment.CrmClueDetailFragment
import com.dortezo.linphonelibrary.ui.fragment.CrmRelatedInfoFragment
import com.dralerix.crm.app.base.BaseActivity
import com.dralerix.crm.app.ext.PhoneDataExt
import com.dralerix.mylib.WebViewActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import com.dortezo.linphonelibrary.app.util.FastClickUtils
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.shadows.ShadowToast

/** Lead detail and editing, from a lead opened as the leads list opens it. */
@RunWith(RobolectricTestRunner::class)
class LeadDetailTest : CrmAppTest() {
    /**
     * Read on each use from the application Robolectric has set up for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Every controller that launch() creates, in creation order, so that resetStatics can close
     * later screens before the ones that started them.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun signedIn() {
        // openLead and contactForm sign in again; this covers tests that start screens without
        // them.
        signIn("token-zhangsan")
        // Only the login flow in mapPickerReturnsSearchedAddressToContactForm turns this on;
        // mapNotOpenedWithoutBaiduGrant needs it off.
        CommonInfo.mapChecked = false
        // the click guards keep their last time in statics, against the host's clock that restarts each test
        for ((cls, name) in listOf(FastClickUtils::class.java to "sLastClickTime", DoubleUtils::class.java to "lastClickTime"))
            // The FastClickUtils object is passed as the receiver, while DoubleUtils gets null,
            // which reflection accepts only for a static field; zero lets the first tap, one
            // second into the clock, count as a fresh click.
            cls.getDeclaredField(name).apply { isAccessible = true }.setLong(if (cls == FastClickUtils::class.java) FastClickUtils else null, 0L)
    }

    /** Screens observe app-wide events: close them so that they do not answer the next test's events. */
    @After
    fun resetStatics() {
        // runCatching lets the remaining screens still be closed when closing one of them throws.
        opened.reversed().forEach { runCatching { it.close() } }
        CommonInfo.mapChecked = false
        // The batch-calling test leaves this at 1, as it asserts.
        CommonInfo.CURRENT_AUTO_STATUS = 0
        // Both batch tests set a call type, 1 or 2.
        CommonInfo.CURRENT_CALL_TYPE = 0
        // Both batch tests store true here to enable automatic calling.
        SPLoginUtil.put("clue_auto_call", false)
    }

    // ---- the lead detail and its tabs ----

    @Test
    fun detailHeaderFromServer() {
        // Lead 101 is in the server's seed, so openLead returns once its detail has loaded.
        val a = openLead("101")
        assertEquals("北京星辰科技有限公司", a.mBind.tvClueName.text.toString())
        assertEquals("负责人：张三", a.mBind.tvLeader.text.toString())
        assertEquals("A(重点客户)", a.mBind.tvStatus.text.toString())
        // The call icon is shown for this lead, which the dial test below depends on.
        assertEquals(View.VISIBLE, a.mBind.imgCall.visibility)
    }

    @Test
    fun goneLeadClosesDetail() {
        // No lead 999 exists, so openLead's wait ends on isFinishing and not on a loaded detail.
        val a = openLead("999")
        // openLead has already waited for the close, so this passes at once and only states the
        // expectation.
        waitFor("close") { a.isFinishing }
        assertEquals("该线索不存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun callFromDetailHandsLeadToDialer() {
        val a = openLead("101")
        // The icon hands the lead to the dialer through app-wide LiveData events and the
        // PhoneDataExt singleton, read back below.
        tap(a.mBind.imgCall)
        assertEquals("13811110001", LiveDataEvent.callPhoneInfoEvent.value)
        assertEquals("101", LiveDataEvent.delLeadsInfoEvent.value)
        assertEquals("13811110001", PhoneDataExt.instance.currentPhone)
        assertEquals("101", PhoneDataExt.instance.leads_id)
    }

    @Test
    fun recordsTabListsFollowUps() {
        val a = openLead("101")
        // The records fragment and the detail fragment both use the id rv_clue; the fragment type
        // chooses between them.
        val rv = tabList<CrmClueActiveRecordFragment>(a, 0, R.id.rv_clue)
        // count() lays the list out first, so rows bound from the server's reply appear as
        // children.
        waitFor("records") { count(rv) > 0 }
        assertTrue(texts(rv).contains("初次电话沟通，客户有采购意向"))
    }

    @Test
    fun detailTabShowsFieldsFromGetField() {
        val a = openLead("101")
        val custom = tabList<CrmClueDetailFragment>(a, 1, R.id.rv_clue)
        val system = tabList<CrmClueDetailFragment>(a, 1, R.id.rv_system)
        // Custom and system fields fill two separate lists, so the wait covers both before either
        // is read.
        waitFor("fields") { count(custom) > 0 && count(system) > 0 }
        assertTrue(texts(custom).contains("北京星辰科技有限公司"))
        assertTrue(texts(system).contains("张三"))
    }

    @Test
    fun relatedTabListsFilesRecordsAndContacts() {
        val a = openLead("101")
        val files = tabList<CrmRelatedInfoFragment>(a, 2, R.id.rv_file)
        val records = tabList<CrmRelatedInfoFragment>(a, 2, R.id.rv_records)
        val contacts = tabList<CrmRelatedInfoFragment>(a, 2, R.id.rv_contacts)
        // The seed gives lead 101 two contacts, which is why the wait asks for at least two rows.
        waitFor("related lists") { count(files) > 0 && count(records) > 0 && count(contacts) >= 2 }
        assertTrue(texts(files).contains("报价单.txt"))
        assertTrue(texts(records).any { it.contains("变更为 张三") })
        assertTrue(texts(contacts).containsAll(listOf("王强", "刘敏")))
    }

    @Test
    fun setPrimaryContactChangesServer() {
        val a = openLead("101")
        val contacts = tabList<CrmRelatedInfoFragment>(a, 2, R.id.rv_contacts)
        waitFor("contacts") { count(contacts) >= 2 }
        // rowOf gives the adapter position of the row showing this exact text.
        val pos = rowOf(contacts, "刘敏")
        clickChild(contacts, pos, R.id.tv_setting)
        // A prefix check, so a flag the table holds as 1 or as 1.0 matches either way.
        waitFor("primary moved") { contact("202")["primary"].toString().startsWith("1") }
        // The other contact loses the primary flag once the new one gains it.
        assertTrue(contact("201")["primary"].toString().startsWith("0"))
    }

    @Test
    fun attachmentUploadAndDelete() {
        val a = openLead("101")
        val files = tabList<CrmRelatedInfoFragment>(a, 2, R.id.rv_file)
        waitFor("files") { count(files) > 0 }
        // The add button opens the gallery; pick() then answers for the user.
        tap(frag<CrmRelatedInfoFragment>(a).requireView().findViewById(R.id.tv_add_file))
        pick(photo("card.jpg"))
        waitFor("uploaded file listed") { texts(files).contains("card.jpg") }
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast())
        // The stored row must carry the lead type as well as the name.
        assertTrue(server.table("files").any { it["name"] == "card.jpg" && it["types"] == "crm_leads" })

        // Delete is a button inside the row, so clickChild is used, not clickRow.
        clickChild(files, rowOf(files, "card.jpg"), R.id.img_del)
        waitFor("file gone on server") { server.table("files").none { it["name"] == "card.jpg" } }
        // After the server's copy is gone, the list no longer shows the file either.
        assertFalse(texts(files).contains("card.jpg"))
    }

    // ---- menu actions: transfer, turn into customer, delete ----

    @Test
    fun transferThroughPersonnelPickerChangesOwner() {
        val a = openLead("102")
        // The transfer entry of the detail's menu.
        menu(a, "转移")
        val transfer = build(next())
        // Tapping the owner field starts the personnel picker for a result.
        tap(transfer.findViewById<View>(R.id.ed_content))
        val (pickIntent, code) = nextForResult(transfer)
        // Request code 100002 is what the picker returns as its result code too, as asserted
        // below.
        assertEquals(100002, code)
        val picker = build(pickIntent)
        val users = picker.findViewById<RecyclerView>(R.id.reclerview2)
        // The picker's user list loads from the server, so the wait needs its rows first.
        waitFor("users") { count(users) >= 3 }
        clickRow(users, rowOf(users, "李四-销售"))
        // The toolbar's right-hand text confirms the choice.
        tap((picker as BaseActivity<*, *>).mToolbar.rightTextView)
        assertEquals(100002, shadowOf(picker).resultCode)
        // Robolectric does not pass results between activities built separately, so the picker's
        // result is delivered to the transfer screen by hand.
        shadowOf(transfer).receiveResult(pickIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("李四", transfer.findViewById<TextView>(R.id.ed_content).text.toString())

        // Submitting the transfer both changes the owner on the server and closes the lead detail.
        tap((transfer as BaseActivity<*, *>).mToolbar.rightTextView)
        // Prefix check again, so an owner id stored as a whole or a decimal number both match.
        waitFor("owner changed") { lead("102")?.get("owner_user_id").toString().startsWith("3") }
        waitFor("detail closes") { a.isFinishing }
    }

    @Test
    fun transferWithoutOwnerIsRefused() {
        // The transfer screen opened straight away, with no owner chosen.
        ARouter.getInstance().build("/crmui/activity/clue/CrmTransferClueActivity").withString("leads_id", "101").navigation()
        val transfer = build(next()) as BaseActivity<*, *>
        tap(transfer.mToolbar.rightTextView)
        assertEquals("请选择要变更的负责人", ShadowToast.getTextOfLatestToast())
        // The screen stays open after refusing, so the user can still choose an owner.
        assertFalse(transfer.isFinishing)
    }

    @Test
    fun turnIntoCustomer() {
        // Lead 103 is opened with a different user's token from the default.
        val a = openLead("103", "token-lisi")
        menu(a, "转线索")
        // The conversion runs only after the confirm dialog's OK button.
        confirm()
        waitFor("detail closes") { a.isFinishing }
        // Converting removes the lead from the leads table and adds a customer row.
        assertNull(lead("103"))
        assertTrue(server.table("customers").any { it["name"] == "广州云帆物流" })
        assertEquals("转化成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteFromChannelLeadMenu() {
        val a = openLead("105")
        menu(a, "删除") // a lead with csource offers only 删除
        confirm()
        waitFor("detail closes") { a.isFinishing }
        assertNull(lead("105"))
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    // ---- 编辑: the lead form (CrmCreateClueActivity) ----

    @Test
    fun editLeadFromMenuChangesServerAndDetailTab() {
        // Waiting for the detail tab's fields first lets the later check see them reloaded after
        // the edit.
        val a = openLead("101")
        val custom = tabList<CrmClueDetailFragment>(a, 1, R.id.rv_clue)
        waitFor("fields") { count(custom) > 0 }
        menu(a, "编辑")
        // The edit entry starts the shared contact and lead form, built here once its rows are
        // loaded.
        val form = openForm(next())
        // The form is prefilled from the lead being edited.
        assertEquals("北京星辰科技有限公司", formField(form, "name").text.toString())
        formField(form, "contacts_name").text = "王小强"
        tap(form.mToolbar.rightTextView)
        waitFor("saved") { form.isFinishing }
        assertEquals("王小强", lead("101")!!["contacts_name"])
        // The detail tab reloads after the save and shows the new value.
        waitFor("detail tab reloaded") { texts(custom).contains("王小强") }
    }

    // ---- follow-ups ----

    @Test
    fun followUpWithImageShowsInRecords() {
        val a = openLead("101")
        val records = tabList<CrmClueActiveRecordFragment>(a, 0, R.id.rv_clue)
        waitFor("records") { count(records) > 0 }
        // The add button sits in the detail's floating window; `!!` fails the test if that window
        // is not shown.
        a.easyWindow!!.findViewById<View>(R.id.tv_add_follow).performClick()
        val w = build(next()) as WriteFollowUpActivity
        // Both the phrase list and the follow-type list come from the server, and the dialogs
        // below list them.
        waitFor("phrases from server") { w.mViewModel.phraseData.value != null && w.mViewModel.followTypeData.value != null }
        tap(w.findViewById<View>(R.id.tv_Common_phrases))
        clickRow(dialogList(), 0)
        assertEquals("客户有意向，下周再联系", w.findViewById<TextView>(R.id.ed_content).text.toString())
        tap(w.findViewById<View>(R.id.ed_follow_type))
        // Row 4 of the follow-type dialog, as the server's list orders it.
        clickRow(dialogList(), 4)
        assertEquals("微信沟通", w.findViewById<TextView>(R.id.ed_follow_type).text.toString())
        tap(w.findViewById<View>(R.id.ed_next_time))
        // The date dialog's confirm button is found by its text, not by an id.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        assertTrue(w.findViewById<TextView>(R.id.ed_next_time).text.isNotEmpty())
        tap(w.findViewById<View>(R.id.tv_add_pic))
        pick(photo("visit.jpg"))
        val imgs = w.findViewById<RecyclerView>(R.id.rv_img)
        // The picked image is uploaded before it appears as the one row of the image list.
        waitFor("image uploaded") { count(imgs) == 1 }

        tap(w.mToolbar.rightTextView)
        waitFor("saved") { w.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        // The newest activities row is the follow-up just saved.
        val saved = server.table("activities").last()
        assertEquals("微信沟通", saved["category"])
        val img = server.table("files").first { it["name"] == "visit.jpg" }
        // The follow-up links exactly the uploaded file, with ids compared as strings.
        assertEquals(listOf(img["file_id"].toString()), (saved["file_ids"] as List<*>).map { it.toString() })
        waitFor("record listed") { texts(records).contains("客户有意向，下周再联系") }
    }

    @Test
    fun followUpNeedsContent() {
        // Opens the follow-up form directly for lead 101 with the save action and no content.
        ARouter.getInstance().build("/crmui/activity/clue/WriteFollowUpActivity").withInt("activity_type", 1)
            .withString("action", "save").withString("activity_type_id", "101").withString("activity_id", "").withString("types", "crm_leads").navigation()
        val w = build(next()) as BaseActivity<*, *>
        val before = server.table("activities").size
        tap(w.mToolbar.rightTextView)
        assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast())
        assertFalse(w.isFinishing)
        // The refused save adds no activity on the server.
        assertEquals(before, server.table("activities").size)
    }

    @Test
    fun editAndDeleteRecordFromRecordsTab() {
        val a = openLead("101")
        val records = tabList<CrmClueActiveRecordFragment>(a, 0, R.id.rv_clue)
        waitFor("records") { count(records) > 0 }
        // The row's more button opens a dialog of actions: row 0 edits, row 1 deletes.
        clickChild(records, rowOf(records, "初次电话沟通，客户有采购意向"), R.id.img_more)
        clickRow(dialogList(), 0) // 编辑
        // The edit action opens the follow-up form filled with the record's content.
        val w = build(next()) as BaseActivity<*, *>
        val content = w.findViewById<TextView>(R.id.ed_content)
        assertEquals("初次电话沟通，客户有采购意向", content.text.toString())
        content.text = "客户确认采购"
        tap(w.mToolbar.rightTextView)
        // Activity 301 is the seeded record edited here.
        waitFor("updated") { activity("301")?.get("content") == "客户确认采购" }
        waitFor("reloaded") { texts(records).contains("客户确认采购") }

        clickChild(records, rowOf(records, "客户确认采购"), R.id.img_more)
        clickRow(dialogList(), 1) // 删除
        confirm()
        // The row leaves the list straight after the confirm, before the server's deletion is
        // checked.
        assertFalse(texts(records).contains("客户确认采购"))
        waitFor("deleted on server") { activity("301") == null }
    }

    // ---- contacts form, map picker ----

    @Test
    fun newContactFromRelatedTabIsListed() {
        val a = openLead("101")
        val contacts = tabList<CrmRelatedInfoFragment>(a, 2, R.id.rv_contacts)
        waitFor("contacts") { count(contacts) >= 2 }
        // Creating a contact from the related tab opens the form already tied to this lead.
        tap(frag<CrmRelatedInfoFragment>(a).requireView().findViewById(R.id.tv_create_contacts))
        val form = openForm(next())
        // The lead field shows the lead's name, while the server receives its id, checked below.
        assertEquals("北京星辰科技有限公司", formField(form, "leads_id").text.toString())
        formField(form, "name").text = "赵六"
        formField(form, "mobile").text = "13811112222"
        tap(form.mToolbar.rightTextView)
        waitFor("saved") { form.isFinishing }
        assertTrue(ShadowToast.showedToast("添加成功"))
        val c = server.table("contacts").first { it["name"] == "赵六" }
        // substringBefore('.') lets an id stored as 101.0 match 101.
        assertEquals("101", c["leads_id"].toString().substringBefore('.'))
        waitFor("listed") { texts(contacts).contains("赵六") }
    }

    @Test
    fun contactWithEmptyRequiredFieldIsRefused() {
        // A new contact form tied to no lead.
        val form = openForm(contactForm("save"))
        formField(form, "mobile").text = "13811113333"
        val before = server.table("contacts").size
        tap(form.mToolbar.rightTextView)
        // The app's own check catches the empty name before any request, so the table keeps its
        // size.
        assertEquals("姓名 不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        assertEquals(before, server.table("contacts").size)
    }

    @Test
    fun contactRefusedByTheServerKeepsTheForm() {
        val form = openForm(contactForm("save"))
        // A single space gets past the local empty check, which gives a different message, and
        // reaches the server.
        formField(form, "name").text = " "
        tap(form.mToolbar.rightTextView)
        // The refusal comes back from the request, hence the wait.
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "请填写姓名" }
        assertFalse(form.isFinishing)
    }

    @Test
    fun editContact() {
        // The update action loads contact 202 into the form.
        val form = openForm(contactForm("update").putExtra("contacts_id", "202"))
        assertEquals("刘敏", formField(form, "name").text.toString())
        formField(form, "post").text = "财务总监"
        tap(form.mToolbar.rightTextView)
        waitFor("saved") { form.isFinishing }
        assertEquals("财务总监", contact("202")["post"])
        assertTrue(ShadowToast.showedToast("修改成功"))
    }

    @Test
    fun mapPickerReturnsSearchedAddressToContactForm() {
        // the company's map switch (b_map) comes with the user's info at login
        launch(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java))
        // mapChecked is reset in signedIn, so the wait ends only when the login flow turns it on.
        waitFor("company settings") { CommonInfo.mapChecked }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.98; longitude = 116.31; time = System.currentTimeMillis() }
        // The shadow LocationManager hands this last known fix to the map screen.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        // This address has no admin area or sub-locality, unlike those from address().
        val vague = Address(Locale.CHINA).apply { featureName = "中关村"; setAddressLine(0, "中关村"); latitude = 39.98; longitude = 116.31 }
        // The geocoder answers any lookup with these two places, the vague one first.
        shadowOf(SDKInitializer.getGeocoder()).setFromLocation(listOf(vague, address("中关村大厦", "北京市海淀区中关村大街27号", 39.98, 116.31)))

        val form = openForm(contactForm("save"))
        formField(form, "name").text = "钱七"
        // Tapping the address field starts the map picker for a result with request code 100001.
        tap(formField(form, "address"))
        val (mapIntent, code) = nextForResult(form)
        assertEquals(100001, code)
        val map = launch(CrmBdMapActivity::class.java, mapIntent)
        val search = map.findViewById<TextView>(R.id.edSearch)
        search.text = "中关村"
        // The search runs from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = map.findViewById<RecyclerView>(R.id.rv_all_address)
        // Both geocoder places are listed, including the vague one.
        waitFor("search results") { count(found) == 2 }
        // a place without province or district is listed, and refused
        clickRow(found, 0)
        assertEquals("请选择正确的地址", ShadowToast.getTextOfLatestToast())
        // The full address is accepted and ends the picker with result code 100001.
        clickRow(found, 1)
        assertEquals(100001, shadowOf(map).resultCode)
        shadowOf(form).receiveResult(mapIntent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        // The form joins the address line and then the place name into one text.
        assertEquals("北京市海淀区中关村大街27号中关村大厦", formField(form, "address").text.toString())

        tap(form.mToolbar.rightTextView)
        waitFor("saved") { form.isFinishing }
        assertTrue(server.table("contacts").first { it["name"] == "钱七" }["address"].toString().contains("中关村大厦"))
    }

    @Test
    fun mapNotOpenedWithoutBaiduGrant() {
        // Permissions are granted, but mapChecked stays off as reset in signedIn.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val form = openForm(contactForm("save"))
        tap(formField(form, "address"))
        assertEquals("未开通百度地图授权", ShadowToast.getTextOfLatestToast())
        // Drains every start-for-result the form recorded; generateSequence stops at the first
        // null.
        val started = generateSequence { shadowOf(form).nextStartedActivityForResult?.intent?.component?.className }.toList()
        assertFalse(started.contains(CrmBdMapActivity::class.java.name))
    }

    // ---- pickers ----

    @Test
    fun departmentPickerReturnsChoice() {
        // A plain activity hosts the picker so that it can be started for a result with request
        // code 100003.
        val host = launch(Activity::class.java, Intent(app, Activity::class.java))
        ARouter.getInstance().build("/crmui/activity/CrmDepartmentManageActivity").withBoolean("isSingle", true)
            .withBoolean("isShowUser", false).navigation(host, 100003)
        val picker = build(shadowOf(host).nextStartedActivityForResult.intent)
        // The title shows the root of the org tree once it has loaded from the server.
        waitFor("org tree") { picker.findViewById<TextView>(R.id.tv_title).text.toString() == "总部" }
        // Next with nothing selected is refused.
        tap(picker.findViewById<View>(R.id.tv_next))
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast())
        tap(picker.findViewById<View>(R.id.img_sel))
        tap(picker.findViewById<View>(R.id.tv_next))
        assertEquals(100003, shadowOf(picker).resultCode)
        // The chosen departments come back as a parcelable list under depList.
        val deps = shadowOf(picker).resultIntent.getParcelableArrayListExtra<TempBean>("depList")!!
        assertEquals(listOf("总部"), deps.map { it.name })
    }

    @Test
    fun industryPickerReturnsLeaf() {
        // One branch with two leaves and one top-level leaf.
        val tree = arrayListOf(
            WySettingBean(name = "制造业", id = "1", children = mutableListOf(WySettingBean(name = "电子", id = "11"), WySettingBean(name = "机械", id = "12"))),
            WySettingBean(name = "服务业", id = "2"))
        val picker = launch(CrmWySettingActivity::class.java,
            Intent(app, CrmWySettingActivity::class.java).putExtra("data", tree))
        // Submitting before any choice is refused.
        tap(picker.mToolbar.rightTextView)
        assertEquals("请选择行业分类", ShadowToast.getTextOfLatestToast())
        val list = picker.findViewById<RecyclerView>(R.id.reclerview3)
        // Tapping the first branch makes its children rows that rowOf can then find.
        clickRow(list, 0)
        clickRow(list, rowOf(list, "机械"))
        tap(picker.mToolbar.rightTextView)
        assertEquals(100009, shadowOf(picker).resultCode)
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(picker).resultIntent.getSerializableExtra("data") as List<TempBean2>
        // The last entry of the returned list is the chosen leaf.
        assertEquals("机械", chosen.last().name)
    }

    // ---- post-call note, batch calling ----

    @Test
    fun noteAfterCallSavedAsFollowUp() {
        val note = launch(CrmNotesCallActivity::class.java, Intent(app, CrmNotesCallActivity::class.java)
            .putExtra("phone", "13911110002").putExtra("source", "").putExtra("id", "102"))
        val levels = note.findViewById<RecyclerView>(R.id.reclerview1)
        // Three follow-up levels come from the server.
        waitFor("levels") { count(levels) == 3 }
        // it starts on 线索 (tv_tab3), and that tab is the highlighted one
        assertEquals(note.getColor(R.color.colorPrimary), note.findViewById<TextView>(R.id.tv_tab3).currentTextColor)
        // Saving before a level is chosen is refused.
        tap(note.findViewById<View>(R.id.btn_save))
        assertEquals("请选择跟进状态", ShadowToast.getTextOfLatestToast())
        clickRow(levels, rowOf(levels, "B(普通客户)"))
        note.findViewById<TextView>(R.id.ed_content).text = "客户要求下周回电"
        tap(note.findViewById<View>(R.id.btn_save))
        waitFor("saved") { note.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        // The saved activity belongs to lead 102; the prefix check covers a decimal id.
        assertTrue(server.table("activities").any { it["content"] == "客户要求下周回电" && it["activity_type_id"].toString().startsWith("102") })
    }

    @Test
    fun batchRunCountsDownDialsAndMovesOn() {
        // Automatic calling is enabled in the stored settings, which resetStatics turns off again.
        SPLoginUtil.put("clue_auto_call", true)
        CommonInfo.CURRENT_CALL_TYPE = 1
        ARouter.getInstance().build("/crmui/activity/clue/CrmClueDetailActivity")
            .withStringArrayList("ids", arrayListOf("101", "102")).withInt("from", 1).withString("leads_id", "").navigation()
        val a = launch(CrmClueDetailActivity::class.java, next())
        waitFor("first lead") { a.clueDetail?.leads_id == "101" }
        assertEquals("开始自动呼叫", a.mBind.btnCall.text.toString())
        // Cleared so that the check after the countdown proves this run dialled.
        LiveDataEvent.callPhoneInfoEvent.value = null
        // Starting the run shows the countdown panel.
        tap(a.mBind.btnCall)
        assertEquals(View.VISIBLE, a.mBind.rlAutoCall.visibility)
        // Five seconds of main-looper time let the countdown run out and dial the first lead.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("13811110001", LiveDataEvent.callPhoneInfoEvent.value)
        // The auto status marks a run in progress.
        assertEquals(1, CommonInfo.CURRENT_AUTO_STATUS)

        // Reports the call as ended with isEffective "0", which moves the run on to the next id.
        LiveDataEvent.autoCallNextPhone.value = mutableMapOf("isEffective" to "0")
        waitFor("next lead") { a.clueDetail?.leads_id == "102" }
        assertEquals("上海海纳贸易", a.mBind.tvClueName.text.toString())
        // Another countdown, after which the second lead is dialled.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("13911110002", LiveDataEvent.callPhoneInfoEvent.value)
    }

    @Test
    fun batchRunRefusesCallbackCallType() {
        SPLoginUtil.put("clue_auto_call", true)
        // Call type 2 is the one the batch run refuses.
        CommonInfo.CURRENT_CALL_TYPE = 2
        ARouter.getInstance().build("/crmui/activity/clue/CrmClueDetailActivity")
            .withStringArrayList("ids", arrayListOf("101", "102")).withInt("from", 1).withString("leads_id", "").navigation()
        val a = launch(CrmClueDetailActivity::class.java, next())
        waitFor("first lead") { a.clueDetail != null }
        tap(a.mBind.btnCall)
        assertEquals("此呼叫方式不支持批量呼叫", ShadowToast.getTextOfLatestToast())
        // After the refusal the countdown panel stays hidden.
        assertEquals(View.GONE, a.mBind.rlAutoCall.visibility)
    }

    // ---- helpers ----

    /** Opens the lead as the list does (ARouter path with leads_id) and builds the screen it starts. */
    private fun openLead(id: String, token: String = "token-zhangsan"): CrmClueDetailActivity {
        // Signs in with the given token before navigating, so the detail loads as that user.
        signIn(token)
        ARouter.getInstance().build("/crmui/activity/clue/CrmClueDetailActivity").withString("leads_id", id).navigation()
        val a = launch(CrmClueDetailActivity::class.java, next())
        // Ends on either a loaded detail or a closed screen, as for a lead the server does not
        // have.
        waitFor("lead $id") { a.clueDetail != null || a.isFinishing }
        return a
    }

    /**
     * Removes and returns the oldest started Intent Robolectric has recorded, so each call uses
     * one start.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no screen started")

    /** The screen the activity started for a result (the queue also holds plain starts, with code -1). */
    private fun nextForResult(a: Activity): Pair<Intent, Int> = generateSequence { shadowOf(a).nextStartedActivityForResult }
        .firstOrNull { it.requestCode >= 0 }?.let { it.intent to it.requestCode } ?: throw AssertionError("no screen started for result")

    /**
     * The target class is loaded from the Intent's component, so the Intent must name one
     * explicitly.
     */
    private fun build(intent: Intent): Activity = launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)

    /**
     * setup() runs the activity through create, start and resume before it is returned.
     */
    private fun <A : Activity> launch(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get()

    /** A tap, a second after the last one (the screens ignore quick repeats). */
    private fun tap(v: View) {
        // One second past the last click, so the click guards do not drop this one as a repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        v.performClick()
        // Runs the work the click posted to the main looper before the test reads the views.
        ShadowLooper.idleMainLooper()
    }

    private fun contactForm(action: String): Intent {
        signIn("token-zhangsan")
        // The contact form is started by its ARouter path with the given action.
        ARouter.getInstance().build("/crmui/activity/CrmCreateContactsActivity").withString("action", action).navigation()
        return next()
    }

    private fun openForm(intent: Intent): CrmCreateContactsActivity {
        val f = build(intent) as CrmCreateContactsActivity
        // The form's rows are built from fields loaded from the server, so formField needs them
        // loaded first.
        waitFor("form rows") { f.loadingCompleated }
        return f
    }

    /** The input of the form row built for a custom field. */
    private inline fun <reified F : Fragment> frag(a: CrmClueDetailActivity): F =
        a.supportFragmentManager.fragments.filterIsInstance<F>().first()

    /** Shows a tab of the detail and returns one of its lists. */
    private inline fun <reified F : Fragment> tabList(a: CrmClueDetailActivity, tab: Int, id: Int): RecyclerView {
        a.mBind.crmViewpager.currentItem = tab
        // Idling lets the pager create the tab's fragment view before it is searched.
        ShadowLooper.idleMainLooper()
        return frag<F>(a).requireView().findViewById(id)
    }

    /** Taps an entry of the detail's "⋯" menu. */
    private fun menu(a: CrmClueDetailActivity, label: String) {
        tap(a.mBind.imgMore)
        // The menu is a popup window whose entries are a list.
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.reclerview1)
        clickRow(list, rowOf(list, label))
    }

    private fun confirm() {
        // OK button of the latest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok))
        // A second idle runs work that the first idle in tap() posted in turn.
        ShadowLooper.idleMainLooper()
    }

    /**
     * The first RecyclerView found depth-first in the latest dialog.
     */
    private fun dialogList(): RecyclerView = firstList(ShadowDialog.getLatestDialog().window!!.decorView)!!

    private fun firstList(v: View): RecyclerView? {
        if (v is RecyclerView) return v
        // Pre-order search: a view is checked before its children, and the first list found wins.
        if (v is ViewGroup) for (i in 0 until v.childCount) firstList(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun clickText(v: View, text: String): Boolean {
        // performClick returns false when the view has no click listener, so the search goes on
        // past such a match.
        if (v is TextView && v.text.toString() == text) return v.performClick()
        if (v is ViewGroup) for (i in 0 until v.childCount) if (clickText(v.getChildAt(i), text)) return true
        return false
    }

    private fun layout(rv: RecyclerView) {
        ShadowLooper.idleMainLooper()
        // The width is exact, while the height is AT_MOST 20000 px, so up to that many pixels of
        // rows are laid out, unlike shownRow's 4000.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        // A list that measures 0 px tall is still laid out 1 px tall.
        rv.layout(0, 0, 1080, rv.measuredHeight.coerceAtLeast(1))
    }

    /**
     * Counts the rows laid out as children, which can be fewer than the adapter's items when rows
     * pass 20000 px.
     */
    private fun count(rv: RecyclerView): Int { layout(rv); return rv.childCount }

    private fun row(rv: RecyclerView, pos: Int): View {
        layout(rv)
        // Rows laid out past the measured height have no holder, and the test fails for them.
        return rv.findViewHolderForAdapterPosition(pos)?.itemView ?: throw AssertionError("no row $pos")
    }

    /**
     * Idles afterwards so the dialog or screen the click opens exists for the next step.
     */
    private fun clickRow(rv: RecyclerView, pos: Int) { row(rv, pos).performClick(); ShadowLooper.idleMainLooper() }

    private fun clickChild(rv: RecyclerView, pos: Int, id: Int) { row(rv, pos).findViewById<View>(id).performClick(); ShadowLooper.idleMainLooper() }

    /** The texts shown in a list's rows. */
    private fun texts(rv: RecyclerView): List<String> {
        layout(rv)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Empty texts are kept too, as empty strings.
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Only rows currently laid out as children are read.
        for (i in 0 until rv.childCount) walk(rv.getChildAt(i))
        return out
    }

    private fun rowOf(rv: RecyclerView, text: String): Int {
        layout(rv)
        // Rows are searched in child order, and the first row showing the text wins.
        for (i in 0 until rv.childCount) {
            val item = rv.getChildAt(i)
            val found = mutableListOf<String>()
            fun walk(v: View) {
                if (v is TextView) found.add(v.text.toString())
                if (v is ViewGroup) for (j in 0 until v.childCount) walk(v.getChildAt(j))
            }
            walk(item)
            // The match must be a whole text; child index and adapter position can differ, so the
            // position is asked of the list.
            if (found.contains(text)) return rv.getChildAdapterPosition(item)
        }
        throw AssertionError("no row shows $text")
    }

    /** A picture on the device, as the gallery would hand it over. */
    private fun photo(name: String): LocalMedia {
        // The file holds 64 bytes, not a picture; the mime type below is set by hand.
        val f = File(app.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Both realPath and path point at the written file.
        return LocalMedia().apply { realPath = f.path; path = f.path; fileName = name; mimeType = "image/jpeg" }
    }

    /** The user picks this picture in the gallery PictureSelector opened. */
    @Suppress("UNCHECKED_CAST")
    private fun pick(media: LocalMedia) {
        // Takes the gallery's start out of the queue, so a later next() does not return it.
        assertNotNull("gallery opened", shadowOf(app).nextStartedActivity)
        (SelectorProviders.getInstance().selectorConfig.onResultCallListener as OnResultCallbackListener<LocalMedia>).onResult(arrayListOf(media))
    }

    private fun address(feature: String, line: String, lat: Double, lng: Double) = Address(Locale.CHINA).apply {
        // Province, city and district are filled here, which the vague address lacks.
        featureName = feature; setAddressLine(0, line); latitude = lat; longitude = lng; adminArea = "北京市"; locality = "北京市"; subLocality = "海淀区"
    }

    /**
     * Ids are compared before any '.', so 101.0 matches 101; null when no row has the id.
     */
    private fun lead(id: String) = server.table("leads").firstOrNull { it["leads_id"].toString().substringBefore('.') == id }
    /**
     * Unlike lead and activity, throws when the contact is missing.
     */
    private fun contact(id: String) = server.table("contacts").first { it["contacts_id"].toString().substringBefore('.') == id }
    /**
     * Null when the activity is gone, which the deletion wait relies on.
     */
    private fun activity(id: String) = server.table("activities").firstOrNull { it["activity_id"].toString().substringBefore('.') == id }
}

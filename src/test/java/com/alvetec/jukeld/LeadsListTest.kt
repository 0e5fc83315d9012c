/*
 * Robolectric tests for the leads hub that the web page's openClues starts, run against a local
 * CrmServer on port 8089 that is restarted before each test so every test begins from the eight
 * seed leads. openClues signs in, takes the hub's intent from the application's queue of started
 * activities, and waits until all three tab titles show non-zero counts. The remaining helpers
 * find each tab's fragment by type, read row ids from its adapter, and tap rows or views, with
 * settle advancing the main looper's fake clock after each step. Each test then checks the rows,
 * the tab titles and toasts, and often the server's leads table.
 */
package com.alvetec.jukeld

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.FastClickUtils
import com.dortezo.linphonelibrary.data.model.CheckClueBean
import com.dortezo.linphonelibrary.data.model.ClueListBean
import com.dortezo.linphonelibrary.data.model.CustomFieldBean
import com.dortezo.linphonelibrary.databinding.FragmentCrmLeadsListBinding
import com.dortezo.linphonelibrary.ui.activity.CheckClueActivity
import com.dortezo.linphonelibrary.ui.activity.CrmCreateClueActivity
import com.dortezo.linphonelibrary.ui.activity.CrmEditFilterActivity
import com.dortezo.linphonelibrary.ui.activity.CrmLeadsListActivity
import com.dortezo.linphonelibrary.ui.activity.CrmNotesCallActivity
import com.dortezo.linphonelibrary.ui.activity.CrmSearchClueActivity
import com.dortezo.linphonelibrary.ui.activity.CrmWySettingActivity
import com.dortezo.linphonelibrary.ui.dialog.FilterCustomerActivity
import com.dortezo.linphonelibrary.ui.fragment.CrmBlackListFragment
import com.dortezo.linphonelibrary.ui.fragment.CrmLeadsListFragment
import com.dortezo.linphonelibrary.ui.fragment.CrmNotCalledLeadsListFragment
import com.dralerix.crm.app.ext.PhoneDataExt
import com.dralerix.crm.app.util.FilterSaveUtils
import com.dralerix.mylib.WebViewActivity
import crmstub.CrmServer
import java.time.Duration
import me.hgj.mvvmhelper.base.BaseVbFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Leads lists, from the web page's openClues bridge call. */
@RunWith(RobolectricTestRunner::class)
class LeadsListTest : CrmAppTest() {
    /**
     * The shadow of this application holds the queue of started activities that next() and the
     * popup lookups read from.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Each test starts from the seed: the lists change what the server holds. */
    @Before
    fun freshSeed() {
        // Restarting, rather than reusing, the server restores the seed that an earlier test's
        // deletes, moves or saves changed.
        CrmAppTest.server.stop()
        CrmAppTest.server = CrmServer.start(8089)
        // The field is reached through reflection because it is not accessible otherwise, and it
        // lives on the FastClickUtils object, so its value would otherwise carry over from the
        // previous test in the same process.
        FastClickUtils::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(FastClickUtils, 0L)
        // Both saved-filter lists are static and survive between tests, so a filter picked in one
        // test would otherwise narrow the lists in the next.
        FilterSaveUtils.leadsFilterList.clear()
        FilterSaveUtils.leadsFilterList2.clear()
    }

    // ---- helpers ----

    private fun next(): Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no screen started")

    private fun <T : Activity> build(cls: Class<T>, intent: Intent): T {
        // Checking the target class first makes a wrong screen fail here, instead of building the
        // wrong activity from that intent.
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The web page's openClues, then the leads hub it starts, with its three lists loaded. */
    private fun openClues(): CrmLeadsListActivity {
        signIn("token-zhangsan")
        // The activity is built directly, with no intent, because openClues is called on it the
        // way the web page's bridge would call it.
        val web = Robolectric.buildActivity(WebViewActivity::class.java).setup()
        web.get().openClues()
        // The hub is not built automatically, so its intent is taken from the started-activity
        // queue and built on the next line.
        val intent = next()
        // closed, so that its app-wide observers (tokenFail clears the token) don't act in later tests
        web.pause().stop().destroy()
        val hub = build(CrmLeadsListActivity::class.java, intent)
        // The seed gives every tab at least one lead, so no title ending in "(0)" means all three
        // lists have loaded; calling settle inside the condition advances time between checks.
        waitFor("three lists") { settle(50); titles(hub).none { it.endsWith("(0)") } }
        settle()
        return hub
    }

    /**
     * single() makes the lookup fail if the hub holds no fragment of the type, or more than one.
     */
    private inline fun <reified F : Fragment> frag(hub: CrmLeadsListActivity): F =
        hub.supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun notCalled(hub: CrmLeadsListActivity) = frag<CrmNotCalledLeadsListFragment>(hub)
    private fun called(hub: CrmLeadsListActivity) = frag<CrmLeadsListFragment>(hub)
    private fun black(hub: CrmLeadsListActivity) = frag<CrmBlackListFragment>(hub)

    /**
     * Title positions 0, 1 and 2 are the not-called, called and blacklist tabs, in that order.
     */
    private fun titles(hub: CrmLeadsListActivity) = (0..2).map { hub.mBind.testTableLayout.getTitleView(it).text.toString() }

    @Suppress("UNCHECKED_CAST")
    private fun adapter(rv: RecyclerView) = rv.adapter as BaseQuickAdapter<ClueListBean, *>

    /**
     * All three list fragments share the FragmentCrmLeadsListBinding layout, so one cast reaches
     * the batch, filter, sort and refresh views of any tab.
     */
    private fun bind(f: Fragment) = (f as BaseVbFragment<*, *>).mBind as FragmentCrmLeadsListBinding

    private fun rv(f: Fragment) = bind(f).rvClue

    /**
     * Ids come back in adapter order, so the tests check sorting and insertion position as well as
     * membership.
     */
    private fun ids(rv: RecyclerView) = adapter(rv).data.map { it.leads_id }

    private fun ids(f: Fragment) = ids(rv(f))

    /** Runs the main looper over some fake time (animations, debounced clicks, frames). */
    private fun settle(ms: Long = 600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Lays the list out and taps the view [id] of row [pos] (the row itself when id is 0). */
    private fun tapRow(rv: RecyclerView, pos: Int, id: Int = 0) {
        val row = shownRow(rv, pos)
        (if (id == 0) row else row.findViewById(id)).performClick()
        settle()
    }

    /**
     * Settling first lets pending animations and earlier clicks finish before this tap.
     */
    private fun tap(v: View) {
        settle()
        // performClick runs the listener even on a disabled view, so this check stops a test from
        // tapping something a user could not.
        assertTrue("tap on a disabled view", v.isEnabled)
        v.performClick()
        settle()
    }

    private fun search(box: EditText, text: String) {
        box.setText(text)
        // Firing the search editor action triggers the box's listener as the keyboard's search key
        // would; callers wait for the result themselves.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Checks the text of the app's CustomContentDialog and taps its OK button. */
    private fun confirm(expected: String) {
        // A missing dialog fails with a clear message, rather than a null pointer on the next
        // line.
        val d = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog")
        assertEquals(expected, d.requireViewById<TextView>(R.id.et_input).text.toString())
        d.requireViewById<View>(R.id.btn_ok).performClick()
        settle()
    }

    private fun waitRows(what: String, f: Fragment, expected: List<String>) =
        waitFor("$what: $expected") { ids(f) == expected }

    /**
     * Ids are compared as strings, matching leads_id on the list rows.
     */
    private fun serverLeadIds() = CrmAppTest.server.table("leads").map { it["leads_id"].toString() }

    // ---- the hub ----

    @Test
    fun openCluesShowsSeedLeadsInTheirTabs() {
        val hub = openClues()
        // The eight seed leads split 3, 3 and 2 across the tabs, and each title shows its own
        // tab's count.
        assertEquals(listOf("101", "107", "104"), ids(notCalled(hub)))
        assertEquals(listOf("102", "105", "103"), ids(called(hub)))
        assertEquals(listOf("108", "106"), ids(black(hub)))
        assertEquals(listOf("待呼叫(3)", "已呼叫(3)", "黑名单(2)"), titles(hub))
    }

    // ---- 待呼叫 ----

    /** Adds leads through the server's own save endpoint (the seed's 8 fit in one page of 20). */
    private fun addLeads(vararg names: String) {
        val http = OkHttpClient()
        names.forEachIndexed { i, name ->
            val form = FormBody.Builder().add("name", name).add("mobile", "1770000%04d".format(names.size * 100 + i)).build()
            // Each save must return code 200; otherwise the page counts asserted later would be
            // off.
            http.newCall(Request.Builder().url(CrmAppTest.server.url() + "crm_php/crm/leads/save").header("token", "token-admin").post(form).build())
                .execute().use { assertTrue(it.body!!.string().contains("\"code\":200")) }
        }
    }

    @Test
    fun notCalledLoadsNextPageAndRefreshes() {
        // Twenty new leads plus the three seed leads not yet called make 23, more than one page of
        // 20.
        addLeads(*Array(20) { "分页线索$it" })
        val hub = openClues()
        val f = notCalled(hub)
        assertEquals(20, ids(f).size)
        assertEquals("待呼叫(23)", titles(hub)[0])
        bind(f).listSmartRefresh.autoLoadMore()
        // The second page holds the remaining 3; the seed leads come last because the new leads
        // are listed ahead of them.
        waitFor("page 2 appended") { settle(100); ids(f).size == 23 }
        assertEquals(listOf("101", "107", "104"), ids(f).takeLast(3))
        // pull to refresh starts again from page 1, with a lead added meanwhile on top
        addLeads("新来的线索")
        // the layout takes a pull only while idle (not while the last page's load is still finishing): pull until page 1 is back
        waitFor("page 1 again") {
            settle(100)
            // Page 1 is back once the list holds exactly 20 rows and the newest lead is on top.
            val back = ids(f).size == 20 && adapter(rv(f)).data[0].name == "新来的线索"
            if (!back) bind(f).listSmartRefresh.autoRefresh()
            back
        }
        // 23 plus the lead added above gives 24.
        assertEquals("待呼叫(24)", titles(hub)[0])
    }

    @Test
    fun notCalledRowDialsAndOpensNote() {
        val f = notCalled(openClues())
        val dialled = mutableListOf<String>()
        val obs = Observer<String> { dialled += it }
        // The observer is removed in finally, so a failed tap cannot leave it attached for later
        // tests.
        LiveDataEvent.callPhoneInfoEvent.observeForever(obs)
        try {
            // Row 2 is lead 104, whose call icon posts its number to callPhoneInfoEvent.
            tapRow(rv(f), 2, R.id.img_call)
        } finally {
            LiveDataEvent.callPhoneInfoEvent.removeObserver(obs)
        }
        assertEquals(listOf("13611110004"), dialled)
        // Dialling also records the lead's id, name, number and call type in the PhoneDataExt
        // instance.
        PhoneDataExt.getInstance().run {
            assertEquals(listOf("104", "深圳蓝海电子", "13611110004", "1"), listOf(leads_id, currentName, currentPhone, cdrCallType))
        }
        // The notes icon on the same row opens the notes screen with that lead's phone and id.
        tapRow(rv(f), 2, R.id.img_notes)
        val note = next()
        assertEquals(CrmNotesCallActivity::class.java.name, note.component?.className)
        assertEquals(listOf("13611110004", "104"), listOf(note.getStringExtra("phone"), note.getStringExtra("id")))
    }

    @Test
    fun batchDeleteRemovesLeadFromServerAndList() {
        val hub = openClues()
        val f = notCalled(hub)
        tap(bind(f).tvBatch)
        // In batch mode, row 1 is lead 107; the next line checks the selected count shown on the
        // screen.
        tapRow(rv(f), 1, R.id.checkbox)
        assertEquals("共选择了1条线索", bind(f).tvNum.text.toString())
        tap(bind(f).tvDel)
        confirm("确定删除线索？")
        waitRows("after delete", f, listOf("101", "104"))
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // The server no longer holds 107, so the delete reached the server and did not only change
        // the list.
        assertTrue(serverLeadIds().none { it == "107" })
        assertEquals("待呼叫(2)", titles(hub)[0])
    }

    // ---- 已呼叫, with a scene chosen in the filter sheet ----

    @Test
    fun calledListTakesSceneFromFilterSheet() {
        val f = called(openClues())
        // Waiting for the three scenes before opening the filter means the sheet has them to
        // offer.
        waitFor("scenes") { f.sceneList.size == 3 }
        tap(bind(f).tvFilter)
        val sheet = build(FilterCustomerActivity::class.java, next())
        tapRow(sheet.timeFragment!!.binding.rvDep, 1) // 我负责的线索
        tap(sheet.binding!!.tvNext)
        // Tapping next closes the sheet, and its choice then narrows the called list to 102 and
        // 105.
        assertTrue(sheet.isFinishing)
        waitRows("my called leads", f, listOf("102", "105"))
    }

    // ---- 黑名单 ----

    @Test
    fun blacklistResetMovesLeadBackToNotCalled() {
        val hub = openClues()
        val f = black(hub)
        tap(bind(f).tvBatch)
        tapRow(rv(f), 1, R.id.checkbox) // 106
        tap(bind(f).tvNext)
        confirm("转移会把黑名单线索转移到未呼叫，是否继续？")
        waitRows("blacklist", f, listOf("108"))
        // Lead 106 now sits among the not-called rows, between 107 and 104.
        waitRows("not called", notCalled(hub), listOf("101", "107", "106", "104"))
        assertEquals("转移成功", ShadowToast.getTextOfLatestToast())
        waitFor("counts") { titles(hub) == listOf("待呼叫(4)", "已呼叫(3)", "黑名单(1)") }
    }

    // ---- sort and advanced filter; the fields the filter shows ----

    @Test
    fun sortReordersNotCalledList() {
        val f = notCalled(openClues())
        tap(bind(f).tvSort)
        val sheet = build(FilterCustomerActivity::class.java, next())
        // Row 2 of the sort list reorders the not-called leads to 101, 104, 107.
        tapRow(sheet.depFragment!!.mAdapter.recyclerView, 2) // 创建时间正序
        tap(sheet.binding!!.tvNext)
        waitRows("by creation time", f, listOf("101", "104", "107"))
    }

    @Test
    fun sortSheetKeepsWorkingAfterRotation() {
        val f = notCalled(openClues())
        tap(bind(f).tvSort)
        // recreate() rebuilds the sheet as a rotation would, before any choice is made, and the
        // sort must still reach the list.
        val sheet = Robolectric.buildActivity(FilterCustomerActivity::class.java, next()).setup().recreate().get()
        tapRow(sheet.depFragment!!.mAdapter.recyclerView, 2) // 创建时间正序
        tap(sheet.binding!!.tvNext)
        waitRows("by creation time", f, listOf("101", "104", "107"))
    }

    @Test
    fun filterOnFieldChosenInEditFilter() {
        val f = notCalled(openClues())
        tap(bind(f).tvFilter)
        val sheetCtl = Robolectric.buildActivity(FilterCustomerActivity::class.java, next()).setup()
        val form = sheetCtl.get().timeFragment!!.binding
        // No custom field has been picked yet, so the form has no rows.
        assertEquals(0, form.LinearLayoutMain.childCount)
        tap(form.tvEdit)
        val editIntent = next()
        sheetCtl.pause().stop()
        val edit = build(CrmEditFilterActivity::class.java, editIntent)
        waitFor("filter fields") { adapterOf(edit.mBind.rvNoAdd).data.isNotEmpty() }
        val names = adapterOf(edit.mBind.rvNoAdd).data.map { (it as CustomFieldBean).name }
        // The edit screen offers the contact field and does not offer the call-status or
        // customer-level fields.
        assertTrue(names.toString(), "联系人" in names && "呼叫状态" !in names && "客户级别" !in names)
        tapRow(edit.mBind.rvNoAdd, names.indexOf("联系人"))
        assertEquals(1, adapterOf(edit.mBind.rvAdd).data.size)
        tap(edit.mToolbar.rightTextView)
        assertTrue(edit.isFinishing)
        sheetCtl.start().resume()
        settle()
        assertEquals(1, form.LinearLayoutMain.childCount)
        val row = form.LinearLayoutMain.getChildAt(0) as ViewGroup
        (row.getChildAt(1) as TextView).text = "赵敏"
        tap(sheetCtl.get().binding!!.tvNext)
        waitRows("contacts_name is 赵敏", f, listOf("104"))
        // 重置 then 取消: the picked field stays, with its value cleared
        tap(bind(f).tvFilter)
        val again = build(FilterCustomerActivity::class.java, next()).binding!!
        tap(again.tvReset)
        tap(again.tvCancel)
        tap(bind(f).tvFilter)
        // A freshly built sheet still lists the picked field after a reset and cancel, but its
        // value has been cleared.
        val rows = build(FilterCustomerActivity::class.java, next()).timeFragment!!.binding.LinearLayoutMain
        assertEquals(1, rows.childCount)
        assertEquals("", ((rows.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString())
    }

    /**
     * A star-projected adapter reads lists whose items are not ClueListBean, such as custom fields
     * and duplicate matches.
     */
    private fun adapterOf(rv: RecyclerView) = rv.adapter as BaseQuickAdapter<*, *>

    // ---- 新增: the lead form (CrmCreateClueActivity) with the industry picker ----

    @Test
    fun newLeadFromHubMenuIsSavedAndListed() {
        val hub = openClues()
        tap(hub.mBind.imgMore)
        // The hub's menu opens as a popup window, so its list is looked up through the shadow's
        // latest popup.
        tapRow(shadowOf(app).latestPopupWindow.contentView.requireViewById(R.id.reclerview1), 0) // 新增
        val form = build(CrmCreateClueActivity::class.java, next())
        waitFor("lead fields") { form.loadingCompleated }
        tap(form.mToolbar.rightTextView)
        // Saving with no name only shows the toast; the form stays open for the fields below.
        assertEquals("线索名称 不能为空", ShadowToast.getTextOfLatestToast())
        formField(form, "name").text = "杭州云帆科技"
        formField(form, "mobile").text = "13700001111"
        tap(formField(form, "industry"))
        val pick = shadowOf(form).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(CrmWySettingActivity::class.java, pick.intent).setup().get()
        val tree = picker.mBind.reclerview3
        tapRow(tree, 0) // 制造业
        tapRow(tree, 1) // 机械
        tap(picker.mToolbar.rightTextView)
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("制造业/机械", formField(form, "industry").text.toString())
        tap(form.mToolbar.rightTextView)
        waitFor("saved") { form.isFinishing }
        // The server stores the picked industry, so its value must contain the second level chosen
        // in the picker.
        assertTrue(CrmAppTest.server.table("leads").first { it["name"] == "杭州云帆科技" }["industry"].toString().contains("机械"))
        waitFor("listed in 待呼叫") { settle(50); adapter(rv(notCalled(hub))).data.any { it.name == "杭州云帆科技" } }
    }

    /** The input of the form row built for a custom field. */
    // ---- search ----

    private fun openSearch(): CrmSearchClueActivity {
        // Tapping the not-called tab's search box opens the search screen instead of filtering in
        // place.
        tap(bind(notCalled(openClues())).edSearch)
        return build(CrmSearchClueActivity::class.java, next())
    }

    @Test
    fun searchFindsMatchingLeads() {
        val s = openSearch()
        search(s.mBind.edSearch, "海")
        // Leads 102 and 104 both contain the searched character in their names.
        waitFor("matches") { ids(s.mBind.rvSearch) == listOf("102", "104") }
    }

    @Test
    fun searchWithoutMatchOrTextShowsEmptyState() {
        val s = openSearch()
        search(s.mBind.edSearch, "海")
        waitFor("matches") { ids(s.mBind.rvSearch).size == 2 }
        search(s.mBind.edSearch, "没有这家公司")
        val a = adapter(s.mBind.rvSearch)
        waitFor("empty state") { a.data.isEmpty() && a.hasEmptyView() }
        // With no rows, the adapter counts its empty view as its single item.
        assertEquals(1, a.itemCount)
        search(s.mBind.edSearch, "")
        // Searching with blank text shows the toast instead of a result.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
    }

    // ---- duplicate check ----

    /** The hub's "⋯" menu, 查重: the duplicate check by its ARouter path. */
    private fun openCheck(): CheckClueActivity {
        val hub = openClues()
        tap(hub.mBind.imgMore)
        tapRow(shadowOf(app).latestPopupWindow.contentView.requireViewById(R.id.reclerview1), 1)
        return build(CheckClueActivity::class.java, next())
    }

    @Test
    fun duplicateCheckFindsLeadByPhone() {
        val c = openCheck()
        tap(c.mBind.tvType)
        // Row 1 of the type dialog switches the check to search by phone, as the label on the next
        // line confirms.
        tapRow(ShadowDialog.getLatestDialog().requireViewById(R.id.rv_title), 1)
        assertEquals("按手机号", c.mBind.tvType.text.toString())
        search(c.mBind.edSearch, "13611110004")
        waitFor("duplicate") { adapterOf(c.mBind.rvCheck).data.isNotEmpty() }
        assertEquals(listOf("深圳蓝海电子"), adapterOf(c.mBind.rvCheck).data.map { (it as CheckClueBean).name })
        // a number no lead has: the empty view
        search(c.mBind.edSearch, "13000000001")
        waitFor("no duplicate") { adapterOf(c.mBind.rvCheck).data.isEmpty() && adapterOf(c.mBind.rvCheck).hasEmptyView() }
    }

    // ---- error paths ----

    @Test
    fun batchActionsWithNothingSelectedSendNothing() {
        val hub = openClues()
        tap(bind(notCalled(hub)).tvBatch)
        tap(bind(notCalled(hub)).tvDel)
        assertEquals("请选择要删除的线索", ShadowToast.getTextOfLatestToast())
        tap(bind(black(hub)).tvBatch)
        tap(bind(black(hub)).tvNext)
        assertEquals("请选择线索", ShadowToast.getTextOfLatestToast())
        // Neither batch action opened a confirmation dialog with nothing selected.
        assertNull(ShadowDialog.getLatestDialog())
        // All eight seed leads remain on the server.
        assertEquals(8, serverLeadIds().size)
    }

    @Test
    fun refusedTokenOnRefreshEndsRefreshAndReportsTokenFail() {
        val hub = openClues()
        val f = notCalled(hub)
        val failed = mutableListOf<Boolean>()
        val obs = Observer<Boolean> { failed += it }
        LiveDataEvent.tokenFail.observeForever(obs)
        try {
            // The server refuses this token, so the refresh fails, tokenFail fires, and the list
            // and count keep the seed's three rows.
            signIn("token-expired")
            bind(f).listSmartRefresh.autoRefresh()
            waitFor("token failure") { settle(100); failed.isNotEmpty() }
            waitFor("refresh ended") { settle(100); !bind(f).listSmartRefresh.isRefreshing }
            assertEquals(listOf("101", "107", "104"), ids(f))
            assertEquals("待呼叫(3)", titles(hub)[0])
        } finally {
            LiveDataEvent.tokenFail.removeObserver(obs)
        }
    }
}

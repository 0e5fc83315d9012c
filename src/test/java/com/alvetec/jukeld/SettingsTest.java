/*
 * Drives the library's call-settings screens end to end under Robolectric, checking both the
 * widgets and the rows in the server's tables. Most tests sign in, open the call settings through
 * the web page's bridge call, then follow taps from screen to screen. Before each test, the shared
 * singletons CommonInfo and NetUrl are reset and the tap guard is cleared, because their state
 * outlives a single test. Navigation rests on two helpers: follow clears the recorded started
 * activities, taps a view and waits for the next Intent, and start builds that Intent's screen
 * after checking its class. The text helpers walk only visible views, so hidden labels never
 * match.
 */
package com.alvetec.jukeld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.android.iplayer.model.PlayerState;
import com.dortezo.linphonelibrary.app.api.NetUrl;
import com.dortezo.linphonelibrary.app.ext.CommonInfo;
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent;
import com.dortezo.linphonelibrary.app.util.FastClickUtils;
import com.dortezo.linphonelibrary.app.util.SPLoginUtil;
import com.dortezo.linphonelibrary.app.util.call.Callback;
import com.dortezo.linphonelibrary.app.util.call.TextFileTools;
import com.dortezo.linphonelibrary.app.util.call.TxYunUtils;
import com.dortezo.linphonelibrary.databinding.ActivityCrmAddSimNumBinding;
import com.dortezo.linphonelibrary.databinding.ActivityCrmSimSettingBinding;
import com.dortezo.linphonelibrary.databinding.FragmentCrmCallSettingBinding;
import com.dortezo.linphonelibrary.ui.CrmCallSettingActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmAddSimNumActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmHelpActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmHelpWebActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmOpenAccountHelpActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmSettingActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmSimSettingActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmUploadRecordActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmVideoActivity;
import com.dralerix.crm.app.base.BaseActivity;
import com.dralerix.mylib.WebViewActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Call settings, app switches, SIM binding, recording upload, help centre and the COS upload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class SettingsTest extends CrmAppTest {
    /**
     * The Robolectric application, set again before each test; its files dir holds the
     * pending-call and recording lists and the upload target folder.
     */
    private Application app;

    @Before
    public void freshState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // CommonInfo keeps these fields between tests, so each is cleared to empty or zero and
        // only sign-in and the screens set them again.
        CommonInfo.INSTANCE.setUSER_ID("");
        CommonInfo.INSTANCE.setCURRENT_CALL_TYPE(0);
        CommonInfo.INSTANCE.setIS_COMPANY_SUPER(0);
        CommonInfo.INSTANCE.setCURRENT_BIND_PHONE("");
        CommonInfo.INSTANCE.setCURRENT_BACK_CALL_NUM("");
        // Clears the tap guard so that the first tap of this test is not dropped as a repeat of
        // the previous test's last tap.
        userWaits();
        // NetUrl keeps the pending-call and recording files under the first test's files dir.
        NetUrl.INSTANCE.setCall_info(app.getFilesDir() + "/call_info_.txt");
        NetUrl.INSTANCE.setRecord_info(app.getFilesDir() + "/record_info_.txt");
    }

    // the web page's openCallSetting opens the call settings, filled from the user's info.
    @Test
    public void callSettingsShowTheUsersSettings() {
        signIn("token-zhangsan");
        CrmCallSettingActivity a = openCallSettings();
        FragmentCrmCallSettingBinding b = a.getMBind();
        // The caller line fills only after the user info arrives, so the CommonInfo checks below
        // must come after this wait, by which time they hold user id 2, call type 1 and the bound
        // phone.
        waitFor("caller number", () -> b.tvPhone.getText().toString().equals("张三手机：13800000002"));
        assertEquals(1, CommonInfo.INSTANCE.getCURRENT_CALL_TYPE());
        assertEquals("2", CommonInfo.INSTANCE.getUSER_ID());
        assertEquals("13800000002", CommonInfo.INSTANCE.getCURRENT_BIND_PHONE());
        assertEquals(0, CommonInfo.INSTANCE.getIS_COMPANY_SUPER());
        // texts collects visible views only, so this also shows that the SIM plan row is displayed
        // for call type 1.
        assertTrue(texts(a).contains("SIM套餐"));
    }

    // a user-info update refetches, and the call type, role flag and callback number switch.
    @Test
    public void callTypeSwitchesWhenTheUserInfoIsUpdated() {
        signIn("token-admin");
        CrmCallSettingActivity a = openCallSettings();
        waitFor("admin's settings", () -> a.getMBind().tvPhone.getText().toString().equals("总机：01088880001"));
        // Admin sign-in: the role flag is 1 and the call type 0, and the caller line shows the
        // switchboard number.
        assertEquals(1, CommonInfo.INSTANCE.getIS_COMPANY_SUPER());
        assertEquals(0, CommonInfo.INSTANCE.getCURRENT_CALL_TYPE());
        // No new screen is started: changing the token and posting updateUserInfoEvent must make
        // the open screen refetch, so the same activity is watched.
        signIn("token-lisi");
        LiveDataEvent.INSTANCE.getUpdateUserInfoEvent().setValue(true);
        waitFor("lisi's settings", () -> a.getMBind().tvPhone.getText().toString().equals("李四手机：13900000003"));
        assertEquals(2, CommonInfo.INSTANCE.getCURRENT_CALL_TYPE());
        assertEquals(0, CommonInfo.INSTANCE.getIS_COMPANY_SUPER());
        assertEquals("13900000003", CommonInfo.INSTANCE.getCURRENT_BACK_CALL_NUM());
        // With call type 2 the callback label appears, and CommonInfo now holds the callback
        // number.
        assertTrue(texts(a).contains("XZ回拨"));
    }

    // a switch turned on in settings is still on when the screen is opened again.
    @Test
    public void settingSwitchIsKeptWhenReopened() {
        signIn("token-zhangsan");
        CrmCallSettingActivity calls = openCallSettings();
        // The same Intent is used for both starts, so the second screen opens with identical
        // extras.
        Intent open = follow(calls.getMBind().llSetting);
        CrmSettingActivity s = start(CrmSettingActivity.class, open);
        assertFalse(s.getMBind().swClueAutoCall.isChecked());
        s.getMBind().swClueAutoCall.performClick();
        // A new instance is started after finish, so the checked state must come from the stored
        // preference and not from the old screen.
        s.finish();
        CrmSettingActivity again = start(CrmSettingActivity.class, open);
        assertTrue(again.getMBind().swClueAutoCall.isChecked());
        // Only the tapped switch changes; the follow-window switch stays off.
        assertFalse(again.getMBind().swFollowWindow.isChecked());
        assertEquals(true, SPLoginUtil.INSTANCE.get("clue_auto_call", false));
    }

    // the SIM numbers with the default line, and the pending call records synced to the server.
    @Test
    public void simSettingsShowNumbersAndSyncPendingCalls() throws Exception {
        signIn("token-zhangsan");
        CrmCallSettingActivity calls = openCallSettings();
        // The one pending record is written before the SIM screen starts, which the assertion that
        // its count reads one record relies on.
        TextFileTools.writeTextFile(NetUrl.INSTANCE.getCall_info(),
                "[{\"cdr_id\":\"602\",\"callee_id_number\":\"13911110002\",\"billsec\":\"42\",\"hungup_time\":\"2024-05-01 10:00:42\",\"user_id\":\"2\"}]");
        CrmSimSettingActivity sim = start(CrmSimSettingActivity.class, follow(calls.getMBind().llSIM));
        ActivityCrmSimSettingBinding b = sim.getMBind();
        waitFor("SIM numbers", () -> b.tvSim1Num.getText().toString().equals("13800000002(默认)"));
        // The second slot has no number, so it shows the unbound label.
        assertEquals("未绑定", b.tvSim2Num.getText().toString());
        assertEquals("1条话单未同步", b.tvCallInfo.getText().toString());
        // Tapping the call-info row syncs the records; on success the server's cdrs row holds
        // billsec 42 and the local file is left as an empty JSON array.
        b.rlCallInfo.performClick();
        waitFor("sync", () -> b.tvCallInfo.getText().toString().equals("已同步"));
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> cdr = row(server.table("cdrs"), "cdr_id", "602");
        // The server may store billsec as any Number type, so it is reduced with longValue before
        // being compared with "42".
        assertEquals("42", String.valueOf(((Number) cdr.get("billsec")).longValue()));
        assertEquals("[]", TextFileTools.readTextFile(NetUrl.INSTANCE.getCall_info()).trim());
    }

    // the recording switch finds the phone's recordings, or turns itself off and explains.
    @Test
    public void recordingSwitchFindsTheRecordingsOrTurnsOff() throws Exception {
        signIn("token-zhangsan");
        CrmCallSettingActivity calls = openCallSettings();
        Intent open = follow(calls.getMBind().llSIM);
        CrmSimSettingActivity sim = start(CrmSimSettingActivity.class, open);
        // No recording exists yet, so turning the switch on is expected to turn it back off and
        // show a dialog whose text includes the enable action.
        sim.getMBind().swOpenRecord.performClick();
        waitFor("switch off", () -> !sim.getMBind().swOpenRecord.isChecked());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("去开启"));

        // Once a file exists in the recorder folder, a freshly started screen shows that folder as
        // the path, and switching on saves open_record and names the file in the dialog.
        File rec = recording("13911110002_call.mp3");
        CrmSimSettingActivity again = start(CrmSimSettingActivity.class, open);
        assertEquals(rec.getParent(), again.getMBind().tvPath.getText().toString());
        again.getMBind().swOpenRecord.performClick();
        // SPLoginUtil.get returns an Object, so the stored flag is cast before it is tested.
        waitFor("open_record saved", () -> (Boolean) SPLoginUtil.INSTANCE.get("open_record", false));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(rec.getPath()));
    }

    // a bound SIM made the default line through its sheet.
    @Test
    public void boundSimIsMadeTheDefaultLine() {
        signIn("token-zhangsan");
        CrmCallSettingActivity calls = openCallSettings();
        CrmSimSettingActivity sim = start(CrmSimSettingActivity.class, follow(calls.getMBind().llSIM));
        // startsWith is used because the number carries a default marker suffix.
        waitFor("SIM numbers", () -> sim.getMBind().tvSim1Num.getText().toString().startsWith("13800000002"));
        sim.getMBind().rlSim1.performClick();
        // Lets the sheet opened by the tap show before its text is searched.
        ShadowLooper.idleMainLooper();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设置为默认");
        waitFor("default set", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> u = row(server.table("users"), "id", "2");
        // The server's row now marks slot one as the default line and clears the flag for slot
        // two.
        assertEquals("1", u.get("default_phone"));
        assertEquals("0", u.get("default_phone2"));
    }

    // the code the server sent binds the number, which then shows in the SIM settings.
    @Test
    public void simNumberBindsWithTheIssuedCode() {
        signIn("token-lisi");
        CrmCallSettingActivity calls = openCallSettings();
        CrmSimSettingActivity sim = start(CrmSimSettingActivity.class, follow(calls.getMBind().llSIM));
        waitFor("SIM numbers", () -> sim.getMBind().tvSim2Num.getText().toString().equals("未绑定"));
        Intent add = follow(sim.getMBind().rlSim2);
        // The add screen receives which slot it binds; the second slot sends 2.
        assertEquals(2, add.getIntExtra("from", 0));
        CrmAddSimNumActivity a = start(CrmAddSimNumActivity.class, add);
        ActivityCrmAddSimNumBinding b = a.getMBind();
        b.loginPhone.setText("13911112222");
        b.tvGetCode.performClick();
        waitFor("code sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The countdown starts at 60 s; advancing the main looper by 1100 ms lets exactly one
        // one-second tick run, giving 59 s, with 100 ms to spare but not enough for a second tick.
        assertEquals("60s后重发", b.tvGetCode.getText().toString());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("59s后重发", b.tvGetCode.getText().toString());
        // FastClickUtils measures wall-clock time, which the idled looper does not advance, so the
        // guard is cleared before the next tap.
        userWaits();
        // The code is read from the server's sms_codes table, the latest one issued to this
        // number.
        b.loginPwd.setText(codeFor("13911112222"));
        // Marking the number as default is what adds the default suffix in the SIM settings below.
        b.defStatus.setChecked(true);
        b.loginBtn.performClick();
        // A successful bind finishes the add screen; the SIM screen underneath, still alive,
        // refreshes slot two.
        waitFor("bound", () -> a.isFinishing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        waitFor("number in SIM settings", () -> sim.getMBind().tvSim2Num.getText().toString().equals("13911112222(默认)"));
    }

    // an empty number is refused before any request, a wrong code by the server.
    @Test
    public void emptyNumberAndWrongCodeAreRefused() {
        signIn("token-lisi");
        // The add screen is started directly with from 1, skipping the settings path.
        CrmAddSimNumActivity a = start(CrmAddSimNumActivity.class, new Intent(app, CrmAddSimNumActivity.class).putExtra("from", 1));
        ActivityCrmAddSimNumBinding b = a.getMBind();
        // With an empty number the tap only shows a toast, and the button keeps its label because
        // no countdown starts.
        b.tvGetCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("发送验证码", b.tvGetCode.getText().toString());
        userWaits();
        b.loginPwd.setText("123456");
        // A code alone does not get past the number check either, and the empty sms_codes table
        // shows that no request reached the server.
        b.loginBtn.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("sms_codes").isEmpty());
        userWaits();
        b.loginPhone.setText("13911113333");
        b.loginPwd.setText("000000");
        b.loginBtn.performClick();
        // The number and the 000000 code pass the local checks, so the refusal comes from the
        // server, and the screen stays open.
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    // a recording on the phone is listed, uploaded, and the server holds it on its call record.
    @Test
    public void recordingOnThePhoneUploads() throws Exception {
        signIn("token-zhangsan");
        CrmCallSettingActivity calls = openCallSettings();
        CrmSimSettingActivity sim = start(CrmSimSettingActivity.class, follow(calls.getMBind().llSIM));
        // The file name carries the number and call id 602, and the record list pairs call_id 602
        // with its path, which ties the upload to cdrs row 602.
        File rec = recording("13911110002_602.mp3");
        TextFileTools.writeTextFile(NetUrl.INSTANCE.getRecord_info(), "[{\"call_id\":\"602\",\"file_path\":\"" + rec.getPath() + "\"}]");
        CrmUploadRecordActivity up = start(CrmUploadRecordActivity.class, follow(sim.getMBind().tvUpload));
        waitFor("recording listed", () -> texts(up).contains(rec.getName()));
        // The toolbar's right action is tapped before the next button, and both taps precede the
        // upload toast.
        up.getMToolbar().getRightTextView().performClick();
        up.getMBind().btnNext.performClick();
        waitFor("uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("list emptied", () -> !texts(up).contains(rec.getName()));
        Map<String, Object> f = row(server.table("files"), "name", rec.getName());
        assertEquals("audio", f.get("types"));
        // After the upload the call record's record_filename must equal "uploads/" followed by the
        // save_name of the stored file row.
        waitFor("call record", () -> ("uploads/" + f.get("save_name")).equals(row(server.table("cdrs"), "cdr_id", "602").get("record_filename")));
        assertEquals("[]", TextFileTools.readTextFile(NetUrl.INSTANCE.getRecord_info()).trim());
    }

    // the help list shows the server's articles, and one opens with its text.
    @Test
    public void helpListShowsArticlesAndOneOpens() {
        signIn("token-zhangsan");
        CrmCallSettingActivity calls = openCallSettings();
        CrmHelpActivity help = start(CrmHelpActivity.class, follow(calls.getMBind().llHelp));
        // Waits for all four article titles; the video row's title is listed on the same screen.
        waitFor("articles", () -> texts(help).containsAll(List.of("如何拨打电话", "如何绑定SIM卡", "开户指引", "下载企业微信")));
        assertTrue(texts(help).contains("sim 卡呼设置"));
        // followRow finds the row by its text in the list and taps it, giving the article screen's
        // Intent.
        CrmHelpWebActivity web = start(CrmHelpWebActivity.class, followRow(help, "如何绑定SIM卡"));
        // loaded is null until the web view has been given data, then holds the article body.
        waitFor("article", () -> String.valueOf(loaded(web)).contains("输入号码和验证码"));
        assertEquals(View.VISIBLE, web.getMToolbar().getRightTextView().getVisibility());
    }

    // the activation guides list only the article types 1 to 3.
    @Test
    public void activationGuidesListTheirTypes() {
        signIn("token-zhangsan");
        CrmCallSettingActivity calls = openCallSettings();
        CrmOpenAccountHelpActivity guides = start(CrmOpenAccountHelpActivity.class, follow(calls.getMBind().llActivation));
        waitFor("guides", () -> texts(guides).containsAll(List.of("如何绑定SIM卡", "开户指引", "下载企业微信")));
        // The call article appears in the help list but not here, which shows that the guides are
        // filtered by type.
        assertFalse(texts(guides).contains("如何拨打电话"));
    }

    // the article's 去激活 action follows its type: image, app, web page; none for plain articles.
    @Test
    public void articleActionFollowsItsType() {
        signIn("token-zhangsan");
        // article opens the screen straight from the helps table row; help 801 is plain, so its
        // action is hidden.
        CrmHelpWebActivity plain = article("801");
        assertEquals(View.GONE, plain.getMToolbar().getRightTextView().getVisibility());

        // Help 802 opens a dialog that shows an image and has a confirm button.
        article("802").getMToolbar().getRightTextView().performClick();
        Dialog img = ShadowDialog.getLatestDialog();
        assertTrue(img.isShowing());
        assertTrue(texts(img.getWindow().getDecorView()).contains("确定"));

        // Help 804 targets an app that is not installed under Robolectric, so only a toast
        // results.
        article("804").getMToolbar().getRightTextView().performClick();
        assertEquals("请先安装企业微信", ShadowToast.getTextOfLatestToast());

        CrmHelpWebActivity web = article("803");
        // Help 803 starts a viewing Intent for the page address stored with the article.
        web.getMToolbar().getRightTextView().performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/open", view.getDataString());
    }

    // the help centre's video row opens the player, which plays the video.
    @Test
    public void helpVideoPlays() {
        signIn("token-zhangsan");
        CrmCallSettingActivity calls = openCallSettings();
        CrmHelpActivity help = start(CrmHelpActivity.class, follow(calls.getMBind().llHelp));
        waitFor("video row", () -> texts(help).contains("sim 卡呼设置"));
        RecyclerView videos = help.findViewById(com.dortezo.linphonelibrary.R.id.rv_video);
        Intent open = followRow(videos, "sim 卡呼设置");
        String url = open.getStringExtra("url");
        // The shadow media player plays only sources registered in advance, here with a 5000 ms
        // duration and a 10 ms preparation delay, so registration must come before the screen
        // starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 10));
        CrmVideoActivity v = start(CrmVideoActivity.class, open);
        assertEquals(url, v.getMBind().videoPlayerView.getDataSource());
        waitFor("playing", () -> v.getMBind().videoPlayerView.getPlayerState() == PlayerState.STATE_PLAY);
        // Pausing through the view must move the player state from play to pause.
        v.getMBind().videoPlayerView.onPause();
        assertEquals(PlayerState.STATE_PAUSE, v.getMBind().videoPlayerView.getPlayerState());
    }

    // the COS upload stores the file in the bucket and reports where; a missing file is an error.
    @Test
    public void cosUploadStoresTheFileOrReportsTheError() throws Exception {
        File src = new File(app.getFilesDir(), "call.mp3");
        Files.write(src.toPath(), "RIFF-recording".getBytes(StandardCharsets.UTF_8));
        // The service must be initialised before any transfer.
        TxYunUtils.getInstance().initService(app);
        AtomicReference<Object> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The callback may run on another thread, so results pass through AtomicReference and the
        // latch, and the await bounds the wait at 10 seconds.
        Callback cb = new Callback() {
            @Override public void onSuccess(String accessUrl, String localPath) { result.set(localPath + " -> " + accessUrl); done.countDown(); }
            @Override public void onError(Exception e) { result.set(e); done.countDown(); }
        };
        TxYunUtils.getInstance().transferUploadFile("sim/2024/call.mp3", src.getPath(), cb);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The upload is expected to land under files/cos/default followed by the key, and the
        // access URL reported is that file's URI.
        File stored = new File(app.getFilesDir(), "cos/default/sim/2024/call.mp3");
        assertEquals(src.getPath() + " -> " + stored.toURI(), result.get());
        assertEquals("RIFF-recording", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));

        CountDownLatch failed = new CountDownLatch(1);
        AtomicReference<Object> error = new AtomicReference<>();
        // A source file that does not exist must end in onError, and nothing may be stored under
        // its key.
        TxYunUtils.getInstance().transferUploadFile("sim/x.mp3", new File(app.getFilesDir(), "none.mp3").getPath(), new Callback() {
            @Override public void onSuccess(String accessUrl, String localPath) { error.set("success"); failed.countDown(); }
            @Override public void onError(Exception e) { error.set(e); failed.countDown(); }
        });
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertTrue(String.valueOf(error.get()), error.get() instanceof Exception);
        assertFalse(new File(app.getFilesDir(), "cos/default/sim/x.mp3").exists());
    }

    // ---- helpers

    /** The web page's bridge call openCallSetting, as the portal makes it. */
    private CrmCallSettingActivity openCallSettings() {
        // Starting the page screen may itself record started Intents, so they are cleared before
        // the bridge call, leaving next to return the call-settings Intent.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        web.openCallSetting();
        return start(CrmCallSettingActivity.class, next());
    }

    /** The app's double-tap guard (FastClickUtils) counts wall-clock time: a user's pause between taps. */
    private static void userWaits() {
        try {
            // The guard's last tap time is a static field, so it is set with a null receiver; at 0
            // the next tap counts as far from any earlier one.
            Field last = FastClickUtils.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test here instead of letting the taps be
            // dropped silently.
            throw new AssertionError(e);
        }
    }

    private CrmHelpWebActivity article(String helpId) {
        // The title and help_id come from the helps table row, so the screen opens as it would
        // from a list, and the helper returns once the web view holds data.
        Map<String, Object> h = row(server.table("helps"), "help_id", helpId);
        Intent i = new Intent(app, CrmHelpWebActivity.class).putExtra("title", (String) h.get("name")).putExtra("help_id", helpId);
        CrmHelpWebActivity a = start(CrmHelpWebActivity.class, i);
        waitFor("article " + helpId, () -> loaded(a) != null);
        return a;
    }

    private static String loaded(CrmHelpWebActivity a) {
        WebView w = a.getMBind().webview;
        // Reads the data of the web view's last loadDataWithBaseURL call, or null if it has not
        // been called.
        return shadowOf(w).getLastLoadDataWithBaseURL() == null ? null : shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // A tap that opened a different screen fails here, before any activity is built.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs the screen through create, start and resume; idling then runs the work it
        // posted.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Taps the view and returns the Intent the screen sends. */
    private Intent follow(View v) {
        // Clearing first stops an Intent left from an earlier tap from being returned as this
        // tap's result.
        shadowOf(app).clearNextStartedActivities();
        v.performClick();
        return next();
    }

    private Intent followRow(Activity a, String text) {
        // Screens with a single list keep it under listRecyclerView.
        return followRow((RecyclerView) a.findViewById(com.dortezo.linphonelibrary.R.id.listRecyclerView), text);
    }

    private Intent followRow(RecyclerView rv, String text) {
        // Only rows currently attached as children are searched, so a row not laid out cannot be
        // found, and the error lists every visible text.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (texts(row).contains(text)) return follow(row);
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    private Intent next() {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes the Intent it returns, so the polled value is kept in the
        // reference and not read a second time.
        waitFor("a started screen", () -> { next.set(shadowOf(app).getNextStartedActivity()); return next.get() != null; });
        return next.get();
    }

    private File recording(String name) throws Exception {
        // The recorder folder is created under external storage; each file's content includes its
        // name, so the files differ.
        File dir = new File(Environment.getExternalStorageDirectory(), "MIUI/sound_recorder/call_rec");
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), ("recording " + name).getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private String codeFor(String phone) {
        List<Map<String, Object>> codes = server.table("sms_codes");
        // The search runs from the end, so when several codes were sent to a number, the newest
        // one is returned.
        for (int i = codes.size() - 1; i >= 0; i--) if (phone.equals(codes.get(i).get("phone"))) return (String) codes.get(i).get("code");
        throw new AssertionError("no code for " + phone);
    }

    private static Map<String, Object> row(List<Map<String, Object>> table, String key, String value) {
        for (Map<String, Object> r : table) {
            Object v = r.get(key);
            // Numbers are compared through longValue, so a stored 602 matches "602" whatever its
            // Number type; other values go through String.valueOf, where null becomes "null"; the
            // first match wins.
            String s = v instanceof Number ? String.valueOf(((Number) v).longValue()) : String.valueOf(v);
            if (s.equals(value)) return r;
        }
        throw new AssertionError("no row " + key + "=" + value);
    }

    private static void clickText(View root, String text) {
        View hit = find(root, text);
        assertNotNull("no " + text, hit);
        while (!hit.isClickable() && hit.getParent() instanceof View) hit = (View) hit.getParent();
        hit.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        // Depth-first search for an exact text match, returning the first hit.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so texts lists
        // only what shows, in depth-first order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}

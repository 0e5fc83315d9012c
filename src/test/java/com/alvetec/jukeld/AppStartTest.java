/*
 * Robolectric tests of the app's start-up and its web portal: the start-up settings (URLs, HTTP
 * client, load states, map SDK), foreground and background counting, the splash hand-off, and the
 * `cifiSale` bridge methods the page calls. freshState resets the shared user id, current lead and
 * two live events before each test so values do not leak from one test into the next. Every portal
 * opened through portal() is recorded and destroyed in closePortals. Bridge methods run through
 * js(), which calls them on a separate thread as the page would, then drains the main looper so
 * posted UI work has landed before the assertions.
 */
package com.alvetec.jukeld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetec.jukeld.databinding.ActivityWebViewBinding;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.dortezo.linphonelibrary.LibApplication;
import com.dortezo.linphonelibrary.app.api.HeadInterceptor;
import com.dortezo.linphonelibrary.app.api.NetUrl;
import com.dortezo.linphonelibrary.app.ext.CommonInfo;
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent;
import com.dortezo.linphonelibrary.app.util.SPUtil;
import com.dortezo.linphonelibrary.core.LinphoneManager;
import com.dortezo.linphonelibrary.ui.CrmCallSettingActivity;
import com.dortezo.linphonelibrary.ui.KeyboardActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmClueDetailActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmLeadsListActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmSettingActivity;
import com.dralerix.crm.app.ext.PhoneDataExt;
import com.dralerix.mylib.App;
import com.dralerix.mylib.SplashActivity;
import com.dralerix.mylib.WebViewActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import me.hgj.mvvmhelper.base.MvvmHelper;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import rxhttp.RxHttpPlugins;

/** The app's start (App, SplashActivity) and the web portal with its `cifiSale` bridge. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends CrmAppTest {

    /**
     * Reassigned in freshState before each test; the cast to App gives access to its background
     * flag.
     */
    private App app;
    /** Portals opened by a test; destroyed after it, so their event observers do not act in later tests. */
    private final List<ActivityController<WebViewActivity>> portals = new ArrayList<>();

    @Before
    public void freshState() {
        app = (App) RuntimeEnvironment.getApplication();
        // These singletons outlive a test, so they start from an empty user id, no current lead
        // and null events; waits on these values then start from a known point.
        CommonInfo.INSTANCE.setUSER_ID("");
        PhoneDataExt.Companion.getInstance().clearInfo();
        LiveDataEvent.INSTANCE.getCallPhoneInfoEvent().setValue(null);
        LiveDataEvent.INSTANCE.getTokenFail().setValue(null);
    }

    @After
    public void closePortals() {
        // Each controller goes through pause, stop and destroy in that order, the lifecycle a
        // closed screen follows.
        portals.forEach(c -> c.pause().stop().destroy());
    }

    @Test
    public void appStartSetsUrlsRouterHelperTasksAndBaidu() {
        // The three URLs must equal the app's string resources, so changing those resources
        // changes what these assertions expect.
        assertEquals(app.getString(R.string.base_webview_url), NetUrl.INSTANCE.getBASE_WEBVIEW_URL());
        assertEquals(app.getString(R.string.base_api_url), NetUrl.BASE_URL);
        assertEquals(app.getString(R.string.base_wss_url), NetUrl.INSTANCE.getWSS_BASE_URL());
        // The API base points at the local port 8089, the same port the CrmServer is started on in
        // the calling tests.
        assertTrue(NetUrl.BASE_URL.startsWith("http://127.0.0.1:8089/"));
        // Reference equality: the helper library must hold this very App instance, not another
        // one.
        assertTrue(MvvmHelper.INSTANCE.getApp() == app);
        // task "1": every request goes through the client with the app's headers
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        // Only the presence of a HeadInterceptor anywhere in the chain is checked, not its
        // position.
        assertTrue(client.interceptors().stream().anyMatch(i -> i instanceof HeadInterceptor));
        // The shared client's read timeout is expected to be 15,000 ms.
        assertEquals(15_000, client.readTimeoutMillis());
        // task "2": LoadSir's default states are registered
        assertNotNull(me.hgj.mvvmhelper.loadsir.core.LoadSir.getDefault());
        // The map SDK must be initialised during start-up and must use BD09LL coordinates.
        assertTrue(SDKInitializer.isInitialized());
        assertEquals(CoordType.BD09LL, SDKInitializer.getCoordType());
    }

    @Test
    public void lifecycleCountingTellsForegroundAndBackground() {
        // Resetting the counter and flag first makes the splash the only counted activity, so its
        // stop alone should turn the app to background and its restart back to foreground.
        LibApplication.Companion.setActivityCount(0);
        LibApplication.Companion.setMIsOnBackground(false);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(app.getIsBackground());
        c.pause().stop();
        // Going to the background sets the hide event to FALSE and returning sets it to TRUE; the
        // test pins both values.
        assertEquals(Boolean.FALSE, LiveDataEvent.INSTANCE.getHideFloatingWindowEvent().getValue());
        assertTrue(app.getIsBackground());
        c.restart().start().resume();
        assertEquals(Boolean.TRUE, LiveDataEvent.INSTANCE.getHideFloatingWindowEvent().getValue());
        assertFalse(app.getIsBackground());
    }

    @Test
    public void splashShowsItsLayoutThenOpensThePortalAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // Reads the first child of the layout's root group, expected to be a TextView showing the
        // app name.
        assertEquals(app.getString(R.string.app_name), ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
        // Nothing is started during setup; the portal appears later, which is why the next line
        // waits for it.
        assertNull(shadowOf(app).peekNextStartedActivity());
        waitFor("the portal", () -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, unlike the peek calls used while waiting.
        assertEquals(WebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The splash is expected to finish itself after starting the portal.
        waitFor("the splash to finish", splash::isFinishing);
    }

    @Test
    public void portalLoadsTheCrmPageShowsErrorAndReloadsOnPull() throws Exception {
        WebViewActivity a = portal();
        WebView web = binding(a).myWebview;
        // The portal loads the base web URL at creation, and the identity check ensures page calls
        // on `cifiSale` reach this activity itself.
        assertEquals(NetUrl.INSTANCE.getBASE_WEBVIEW_URL(), shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("cifiSale") == a);
        // A clean page finish is expected to load javascript:setStatus() into the page, keep the
        // error view hidden and leave pull-to-refresh off.
        shadowOf(web).getWebViewClient().onPageFinished(web, NetUrl.INSTANCE.getBASE_WEBVIEW_URL());
        assertEquals("javascript:setStatus()", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, binding(a).webError.getVisibility());
        assertFalse(binding(a).webSwipe.isEnabled());

        // A main-frame error with code -2; the error state shows only after the next
        // onPageFinished, so the test fires that before checking.
        shadowOf(web).getWebViewClient().onReceivedError(web, mainFrame(), new WebResourceError() {
            @Override public int getErrorCode() { return -2; }
            @Override public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
        shadowOf(web).getWebViewClient().onPageFinished(web, NetUrl.INSTANCE.getBASE_WEBVIEW_URL());
        assertEquals(View.VISIBLE, binding(a).webError.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // With the page gone, pull-to-refresh is turned on as the way to retry.
        assertTrue(binding(a).webSwipe.isEnabled());

        // SwipeRefreshLayout keeps its listener in the private mListener field with no getter, so
        // reflection is used to fire a refresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(binding(a).webSwipe)).onRefresh();
        // The refresh reloads the base URL; the clean finish that follows restores the web view
        // and hides the error view.
        assertEquals(NetUrl.INSTANCE.getBASE_WEBVIEW_URL(), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, NetUrl.INSTANCE.getBASE_WEBVIEW_URL());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, binding(a).webError.getVisibility());
    }

    @Test
    public void fileChooserOffersCameraAndGalleryAndHandsThePickToThePage() throws Exception {
        WebViewActivity a = portal();
        WebView web = binding(a).myWebview;
        List<Object> got = new ArrayList<>();
        // Records "none" for a null result, the page's cancel, and otherwise the first URI handed
        // back.
        ValueCallback<Uri[]> page = value -> got.add(value == null ? "none" : value[0]);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();

        // cancel: the page hears "nothing picked"
        assertTrue(chrome.onShowFileChooser(web, page, imageChooser()));
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.pop_cancel).performClick();
        // Cancel must answer the page with null, or the page's file input would wait for a result.
        assertEquals(List.of("none"), got);

        // camera: PictureSelector's camera page opens in the portal
        chrome.onShowFileChooser(web, page, imageChooser());
        pop = shadowOf(app).getLatestPopupWindow();
        // Each PictureSelector entry checks a static click time; resetting it lets taps fired
        // milliseconds apart through.
        resetPictureSelectorClickGuard();
        pop.getContentView().findViewById(R.id.pop_camera).performClick();
        // Runs the posted fragment transaction so the camera fragment is attached before the
        // lookup.
        ShadowLooper.idleMainLooper();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag(com.luck.picture.lib.PictureOnlyCameraFragment.TAG));

        // gallery: PictureSelector's gallery opens; its pick goes to the page as a file URI
        resetPictureSelectorClickGuard();
        pop.getContentView().findViewById(R.id.pop_selimage).performClick();
        // The gallery is PictureSelector's own activity; its result listener is then invoked
        // directly as if a photo were chosen.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        LocalMedia picked = new LocalMedia();
        picked.setRealPath("/sdcard/DCIM/card.jpg");
        // The listener lives in PictureSelector's shared config, which is how the test reaches the
        // portal's callback.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
        assertEquals(Uri.parse("file:////sdcard/DCIM/card.jpg"), got.get(1));
        // The popup must be dismissed once the pick has been handed to the page.
        assertFalse(pop.isShowing());
    }

    @Test
    public void longPressOnAPictureSavesItToTheGallery() {
        WebViewActivity a = portal();
        WebView web = binding(a).myWebview;
        // DCIM is created first; without it the listing below would return null and the length
        // check would throw.
        File dcim = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // Encodes a real 4x4 PNG as a base64 data URL, so the image the portal decodes is valid.
        String dataUrl = "data:image/png;base64," + android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP);
        // An image hit-test result carrying that URL is the case the long-press handler is
        // expected to act on.
        shadowOf(web).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, dataUrl));
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));
        // Picks the first item of the dialog the long press opens.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Lets the save finish and its toast be posted before the text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one new file named SXS_*.jpg must land in DCIM.
        String[] saved = dcim.list((d, n) -> n.startsWith("SXS_") && n.endsWith(".jpg"));
        assertEquals(1, saved.length);
    }

    @Test
    public void saveTokenStoresItAndTheNextRequestsCarryIt() throws Exception {
        WebViewActivity a = portal();
        // A real token is expected both in preferences and in the in-memory CommonInfo.
        js(() -> a.saveToken("token-zhangsan"));
        assertEquals("token-zhangsan", SPUtil.INSTANCE.get("token", ""));
        // The following waits depend on the CrmServer knowing this token as user 2 and recording
        // the socket binding on that user's row.
        assertEquals("token-zhangsan", CommonInfo.INSTANCE.getTOKEN());
        // the user's info comes from the server, which knows the token as user 2 ...
        waitFor("the user's info", () -> "2".equals(CommonInfo.INSTANCE.getUSER_ID()));
        // ... and the websocket's binding request that follows is saved on that user's row
        waitFor("the socket binding", () -> server.table("users").stream()
                .anyMatch(u -> "token-zhangsan".equals(u.get("token")) && u.get("socket_client_id") != null));
    }

    @Test
    public void saveTokenIgnoresPlaceholdersAndAHeldToken() {
        WebViewActivity a = portal();
        js(() -> a.saveToken("undefined"));
        // Both placeholder values are ignored, so nothing is stored in memory or in preferences.
        js(() -> a.saveToken("外呼系统无账号"));
        assertEquals("", CommonInfo.INSTANCE.getTOKEN());
        assertEquals("", SPUtil.INSTANCE.get("token", ""));
        js(() -> a.saveToken("token-lisi"));
        // Once a token is held a different one is ignored: the first token stays in both places.
        js(() -> a.saveToken("token-admin"));
        assertEquals("token-lisi", CommonInfo.INSTANCE.getTOKEN());
        assertEquals("token-lisi", SPUtil.INSTANCE.get("token", ""));
    }

    @Test
    public void logoutClearsTheStoredTokenAndTheSipAccount() {
        // Signing in before the portal opens lets it register the SIP account at start.
        signIn("token-admin");
        WebViewActivity a = portal();
        LinphoneManager sip = LinphoneManager.Companion.getInstance(a);
        waitFor("the SIP account", sip::isRegistered);
        // Logout runs on the bridge thread; js() idles the main looper, so the checks below see
        // its effects.
        js(a::logout);
        assertEquals("", SPUtil.INSTANCE.get("token", ""));
        assertEquals("", CommonInfo.INSTANCE.getTOKEN());
        // The SIP account must be unregistered as well as the token cleared.
        assertFalse(sip.isRegistered());
    }

    @Test
    public void callPhoneFillsTheLeadAndPostsTheNumber() {
        WebViewActivity a = portal();
        // The JSON fields phone, lname, cid, uid, did and csource map to the lead's phone, name,
        // id, uid, did and source; sid is sent empty and not checked.
        js(() -> a.callPhone("{\"phone\":\"13811110001\",\"lname\":\"王强\",\"cid\":\"10\",\"uid\":\"101\",\"sid\":\"\",\"did\":\"2\",\"csource\":\"1\"}"));
        PhoneDataExt d = PhoneDataExt.Companion.getInstance();
        assertEquals("13811110001", d.getCurrentPhone());
        assertEquals("王强", d.getCurrentName());
        assertEquals("10", d.getCurrentId());
        assertEquals("101", d.getCurrentUid());
        assertEquals("2", d.getCurrentDid());
        assertEquals("1", d.getCurrentSource());
        // The call source is marked "js" for calls coming from the page.
        assertEquals("js", d.getCallSource());
        // The dial event carries only the bare number and is set later, hence the wait.
        waitFor("the dial event", () -> "13811110001".equals(LiveDataEvent.INSTANCE.getCallPhoneInfoEvent().getValue()));
    }

    @Test
    public void callPhoneIgnoresUndefinedAndBrokenJson() {
        WebViewActivity a = portal();
        // Neither input may throw: js() rethrows any bridge failure as an assertion error.
        js(() -> a.callPhone("undefined"));
        js(() -> a.callPhone("{phone:"));
        ShadowLooper.idleMainLooper();
        // No dial event and no current phone means both inputs were dropped before any lead data
        // was set.
        assertNull(LiveDataEvent.INSTANCE.getCallPhoneInfoEvent().getValue());
        assertEquals("", PhoneDataExt.Companion.getInstance().getCurrentPhone());
    }

    @Test
    public void getAppLocationInfoHandsTheDeviceLocationToThePage() {
        // Permissions and a last known GPS fix are set before the portal opens so the lookup finds
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.98);
        fix.setLongitude(116.31);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        WebViewActivity a = portal();
        WebView web = binding(a).myWebview;
        js(a::getAppLocationInfo);
        // The fix reaches the page as a javascript:setAppLocationInfo('...') URL; only the two
        // coordinates inside it are checked.
        waitFor("the page's location", () -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:setAppLocationInfo('"));
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("39.98"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("116.31"));
    }

    @Test
    public void openMapOpensTheMapOrAsksToInstallOne() {
        WebViewActivity a = portal();
        js(() -> a.openMap("baidumap://map/marker?location=39.98,116.31&title=client"));
        // A map link is opened as ACTION_VIEW with its scheme kept.
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("baidumap", map.getData().getScheme());
        // no map app installed
        shadowOf(app).checkActivities(true);
        // Called directly on the test thread, so the toast is read without idling the looper.
        a.openMap("qqmap://map/routeplan?type=drive");
        assertEquals("请先安装腾讯地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusBarTurnsBlackAndBlue() {
        WebViewActivity a = portal();
        js(a::setStatusBarBlack);
        // Gives the colour change 200 ms of main-looper time to apply before the window is
        // checked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Black comes from the gt library's colours, blue from the app's own resources.
        assertEquals(a.getColor(com.gsls.gt.R.color.black), a.getWindow().getStatusBarColor());
        js(a::setStatusBarBlue);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(a.getColor(R.color.blue), a.getWindow().getStatusBarColor());
    }

    @Test
    public void bridgeOpensCallSettingDialPadAndLeads() {
        WebViewActivity a = portal();
        js(a::openCallSetting);
        // Each bridge call starts one activity; the intents are consumed in the order they were
        // started.
        assertEquals(CrmCallSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        js(a::openDial);
        assertEquals(KeyboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        js(a::openClues);
        assertEquals(CrmLeadsListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- issues 4 and 6: a BaseActivity screen, its view model and the server ------------------

    @Test
    public void baseActivityScreenGetsRefusalsAsErrorsAndAnswersAsData() {
        // An explicit intent gives the screen a start intent; setup runs it through create, start
        // and resume.
        CrmSettingActivity s = Robolectric.buildActivity(CrmSettingActivity.class, new Intent(app, CrmSettingActivity.class)).setup().get();
        // The toolbar title is expected to show the settings title.
        assertEquals("设置", s.mToolbar.getTitleTextView().getText().toString());
        // without a token the server refuses with 401: the screen's onRequestError shows the
        // server's message and turns the code into the token-failure event
        s.mViewModel.getUserInfo();
        // Without a token the server refuses with 401; the test expects the token-failure event
        // set to true and the server's message as a toast.
        waitFor("the refusal", () -> Boolean.TRUE.equals(LiveDataEvent.INSTANCE.getTokenFail().getValue()));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // with a token the same request comes back as the view model's data
        signIn("token-lisi");
        s.mViewModel.getUserInfo();
        waitFor("the user's info", () -> s.mViewModel.getUserInfoData().getValue() != null);
        assertEquals("3", s.mViewModel.getUserInfoData().getValue().getUser_id());
        assertEquals("lisi", s.mViewModel.getUserInfoData().getValue().getUsername());
    }

    // ---- ARouter ----------------------------------------------------------------------

    @Test
    public void arouterPathOpensTheLeadDetailWithItsExtra() {
        ARouter.getInstance().build("/crmui/activity/clue/CrmClueDetailActivity").withString("leads_id", "101").navigation();
        // Idles the looper in case ARouter posts the start, then checks the leads_id extra is
        // carried over.
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(CrmClueDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("101", i.getStringExtra("leads_id"));
    }

    // ---- every committed binding inflates with the app theme ----------------------------

    @Test
    public void everyCommittedBindingInflatesWithTheAppTheme() throws Exception {
        // Inflating with the app theme lets theme attributes referenced by the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.Theme_MyLib));
        TreeSet<String> names = new TreeSet<>();
        for (String pkg : new String[] {"com.alvetec.jukeld.databinding", "com.dortezo.linphonelibrary.databinding"}) {
            // Lists every class-path directory of each binding package; new File(uri) requires the
            // classes to be directories on disk, not in a jar.
            for (URL u : java.util.Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
                String[] files = new File(u.toURI()).list((d, n) -> n.endsWith("Binding.class"));
                // Strips the six-character ".class" suffix; the TreeSet removes duplicates across
                // directories and orders the names.
                for (String f : files) names.add(pkg + "." + f.substring(0, f.length() - 6));
            }
        }
        // The exact count makes adding or removing a layout fail this test until the number is
        // updated.
        assertEquals(86, names.size());
        for (String n : names) {
            // Each generated binding has a static inflate(LayoutInflater), so invoke gets a null
            // receiver.
            Method inflate = Class.forName(n).getMethod("inflate", LayoutInflater.class);
            try {
                assertNotNull(n, ((androidx.viewbinding.ViewBinding) inflate.invoke(null, inflater)).getRoot());
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Unwraps the reflective wrapper so the failure names the binding and its real
                // inflation error.
                throw new AssertionError(n + " does not inflate: " + e.getCause(), e.getCause());
            }
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The portal as the splash screen opens it. */
    private WebViewActivity portal() {
        // Built with an explicit intent and registered for teardown, so every portal a test opens
        // is destroyed afterwards.
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)).setup();
        portals.add(c);
        return c.get();
    }

    private static ActivityWebViewBinding binding(WebViewActivity a) {
        try {
            // The activity's binding is private, so it is read by field name; a renamed field
            // fails as an AssertionError.
            Field f = WebViewActivity.class.getDeclaredField("binding");
            f.setAccessible(true);
            return (ActivityWebViewBinding) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls a bridge method as the page does: on WebView's JavaBridge thread, not the main one. */
    private static void js(Runnable call) {
        // Carries a failure from the bridge thread back to the test thread.
        AtomicReference<Throwable> failed = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable e) {
                failed.set(e);
            }
        }, "JavaBridge");
        t.start();
        try {
            // Waits at most five seconds; a call still running then is not failed, only failures
            // recorded so far are checked.
            t.join(5000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failed.get() != null) throw new AssertionError("bridge call failed", failed.get());
        // Runs what the bridge call posted to the main thread, so UI effects are visible to the
        // assertions.
        ShadowLooper.idleMainLooper();
    }

    /**
     * A main-frame GET for the base web URL, as a failed page load reports it.
     */
    private static WebResourceRequest mainFrame() {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(NetUrl.INSTANCE.getBASE_WEBVIEW_URL()); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * A single-file chooser limited to images, with capture off.
     */
    private static WebChromeClient.FileChooserParams imageChooser() {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        };
    }

    /** PictureSelector ignores a second tap within 600 ms of its (static) last one. */
    private static void resetPictureSelectorClickGuard() throws Exception {
        Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, hence the null target; a value far in the past makes the next tap
        // count as the first.
        last.setLong(null, -1_000_000L);
    }
}

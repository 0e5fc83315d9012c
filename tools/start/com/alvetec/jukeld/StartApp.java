/*
 * One test method drives the whole run: it keeps the local server up for its entire length and
 * builds the launcher activity. It then advances time until that activity asks to start another,
 * and builds that target from the same Intent. print and collect walk an activity's view tree
 * depth-first and write what they find to standard output. save renders the second screen
 * offscreen into a file. A drawing failure is only reported, so the run's outcome is what these
 * methods print.
 */
package com.alvetec.jukeld;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.dralerix.mylib.SplashActivity;
import crmstub.CrmServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): starts the CRM stand-in server on this machine, launches the app
 * under Robolectric from its launcher (App, then SplashActivity), waits for the screen it opens,
 * prints that screen (activity and visible texts) and saves a PNG of it to target/start-screen.png.
 * Not a test: run it with `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port is fixed. The finally block stops the server even when the launch, the wait or
        // the AssertionError below throws, so it is not left running.
        CrmServer server = CrmServer.start(8089);
        try {
            // setup() takes the launcher through create, start, postCreate and resume and makes it
            // visible, so its first layout can be printed at once.
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(splash);
            Intent next = null;
            // There are at most 50 rounds, each sleeping 100 ms of real time and then advancing
            // the paused main looper by 100 ms. That gives the launcher about 5 seconds of both to
            // start its next screen. The real sleep lets work on other threads progress while the
            // looper clock moves.
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // This returns null until a start has been recorded, and it takes the recorded
                // Intent off the queue when it returns it.
                next = Shadows.shadowOf(splash.getApplication()).getNextStartedActivity();
            }
            if (next == null) throw new AssertionError("the launcher opened no screen");
            // The target class is loaded from the Intent's component name. It is built with that
            // same Intent, so getIntent() in the new activity sees its extras.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(cls, next).setup().get();
            // One more second of looper time lets work the new screen posted during setup run
            // before it is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            print(screen);
            save(screen, new File("target/start-screen.png"));
        } finally {
            server.stop();
        }
    }

    private static void print(Activity a) {
        StringBuilder texts = new StringBuilder();
        collect(a.getWindow().getDecorView(), texts);
        // An activity that called finish() during setup is still printed, tagged as finishing.
        System.out.println("SCREEN " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
        System.out.print(texts);
    }

    private static void collect(View v, StringBuilder out) {
        // An invisible or gone view is skipped together with its whole subtree. Only non-empty
        // texts are listed, and a WebView shows the last URL handed to it rather than any rendered
        // content.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("  text: ").append(((TextView) v).getText()).append('\n');
        if (v instanceof WebView) out.append("  web page: ").append(Shadows.shadowOf((WebView) v).getLastLoadedUrl()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void save(Activity a, File png) {
        try {
            View root = a.getWindow().getDecorView();
            // Before layout the decor view can measure 0 by 0, and each missing side then falls
            // back on its own. For example, a width of 0 with a height of 1200 gives a 480 by 1200
            // bitmap.
            int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            // The path is relative, so its parent is target under the working directory; mkdirs
            // creates it when absent.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG " + png.getAbsolutePath());
        } catch (Throwable t) {
            System.out.println("PNG not drawn here: " + t);
        }
    }
}

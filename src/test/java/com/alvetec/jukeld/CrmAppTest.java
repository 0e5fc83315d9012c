package com.alvetec.jukeld;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortezo.linphonelibrary.app.ext.CommonInfo;
import com.dortezo.linphonelibrary.app.util.SPUtil;
import com.dortezo.linphonelibrary.data.model.CustomFieldBean;
import com.dortezo.linphonelibrary.ui.activity.CrmCreateContactsActivity;
import crmstub.CrmServer;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the tests that run the app against the CRM stand-in: the server is started from its
 * seed on 127.0.0.1:8089, where the app's string resources point it, once per test class.
 */
public abstract class CrmAppTest {
    protected static CrmServer server;

    @BeforeClass
    public static void startServer() {
        server = CrmServer.start(8089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app keeps the token in a static field, which outlives one test. */
    @Before
    public void signedOut() {
        CommonInfo.INSTANCE.setTOKEN("");
    }

    /** Signs in as the web page's saveToken does: the token is stored and sent with each request. */
    protected static void signIn(String token) {
        SPUtil.INSTANCE.put("token", token);
        CommonInfo.INSTANCE.setTOKEN(token);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Lays a list out 1080 x 4000 px and gives row [pos] (a row that lies beyond that is not shown). */
    protected static View shownRow(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        if (holder == null) throw new AssertionError("row " + pos + " not shown");
        return holder.itemView;
    }

    /** The input of the contact or lead form's row for the field [name]. */
    protected static TextView formField(CrmCreateContactsActivity form, String name) {
        ViewGroup rows = form.getMBind().LinearLayoutMain;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View input = ((ViewGroup) rows.getChildAt(i)).getChildAt(1);
            if (input.getTag() instanceof CustomFieldBean && name.equals(((CustomFieldBean) input.getTag()).getField())) return (TextView) input;
        }
        throw new AssertionError("no form row " + name);
    }
}

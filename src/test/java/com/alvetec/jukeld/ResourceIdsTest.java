/*
 * Checks under Robolectric that IDs from the app's R class and the library's R class resolve to
 * the expected resource names. It also checks that the library's slide animation loads, that the
 * API base URL has the expected form, that the bundled region JSON parses, and that the headset
 * popup binding inflates with the expected views.
 */
package com.alvetec.jukeld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import org.robolectric.RuntimeEnvironment;
import com.alvetec.jukeld.databinding.LayoutHeadsetPopBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The committed R classes (app and library) resolve to the resources of those names. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void committedIdsResolveToTheirResources() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Resources res = ctx.getResources();
        // The library's id and animation are expected under the app's package name, so these
        // assertions fail if the library's R class and the app's merged resources disagree.
        assertEquals("com.alvetec.jukeld:layout/layout_headset_pop", res.getResourceName(R.layout.layout_headset_pop));
        assertEquals("com.alvetec.jukeld:id/webview", res.getResourceName(com.dortezo.linphonelibrary.R.id.webview));
        assertEquals("com.alvetec.jukeld:anim/slide_bottom_in", res.getResourceName(com.dortezo.linphonelibrary.R.anim.slide_bottom_in));
        assertEquals("com.alvetec.jukeld:style/Theme.MyLib", res.getResourceName(R.style.Theme_MyLib));
        AnimationSet slide = (AnimationSet) AnimationUtils.loadAnimation(ctx, com.dortezo.linphonelibrary.R.anim.slide_bottom_in);
        assertTrue(slide.getAnimations().get(0) instanceof TranslateAnimation);
        // Only the loopback prefix and the trailing slash are checked, so any port passes.
        assertTrue(res.getString(R.string.base_api_url).startsWith("http://127.0.0.1:"));
        assertTrue(res.getString(R.string.base_api_url).endsWith("/"));

        // assets/province.json ships in the resource APK, where CityUtils reads the pickers' regions
        com.dralerix.crm.app.util.CityUtils.INSTANCE.initJsonData(ctx);
        assertTrue(com.dralerix.crm.app.util.CityUtils.INSTANCE.getProvinceBeanList().contains("广东省"));

        // Inflating through the generated binding checks both the label text and that the cancel
        // view carries the app's R id.
        LayoutHeadsetPopBinding pop = LayoutHeadsetPopBinding.inflate(LayoutInflater.from(ctx));
        assertEquals("拍照", pop.popCamera.getText().toString());
        assertEquals(R.id.pop_cancel, pop.popCancel.getId());
    }
}

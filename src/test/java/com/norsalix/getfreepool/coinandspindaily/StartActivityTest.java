/*
 * Tests the start screen. It checks that the stored banner id is shown and that the start button
 * opens FirstActivity, and that the privacy button opens Privacypolicy, which loads its page with
 * JavaScript on.
 */
package com.norsalix.getfreepool.coinandspindaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.getfreepool.dailyrewards.coinandspindaily.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void showsStoredBannerAndStartOpensFirstScreen() {
        // commit writes the value at once, so it is stored before the activity reads it during
        // setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("banner", "banner-start").commit();
        Activity start = Robolectric.setupActivity(StartActivity.class);

        LinearLayout banner = start.findViewById(R.id.banner_start);
        // The banner view added as child 0 of banner_start shows the placement id as its text once
        // loaded, so the text proves which id was read.
        assertEquals("banner-start", ((TextView) banner.getChildAt(0)).getText().toString());

        start.findViewById(R.id.btnstart).performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyButtonOpensPolicyWithJavaScript() {
        Activity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.btnprivacy).performClick();
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(Privacypolicy.class.getName(), opened.getComponent().getClassName());

        // Builds Privacypolicy from the started intent, as the system would, so that any extras it
        // carries reach it.
        WebView webView = Robolectric.buildActivity(Privacypolicy.class, opened).setup().get().findViewById(R.id.help_webview);
        assertEquals("https://privacy.example/policy", shadowOf(webView).getLastLoadedUrl());
        // Checks JavaScript on the WebView after loading.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}

/*
 * Drives the start menu against local config files. It checks row count and labels, that an entry
 * missing a key leaves the list unset, that the connecting dialog closes on either interstitial
 * answer, and where each row leads.
 */
package com.norsalix.getfreepool.coinandspindaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.getfreepool.dailyrewards.coinandspindaily.R;

import host.ConfigServer;
import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    /**
     * Runs before each test. It points config.url at the default config.json; a test may override
     * that afterwards.
     */
    @Before
    public void serveConfig() throws Exception {
        ConfigServer.start();
    }

    /**
     * Waits both for an adapter and for at least one laid-out child, since getChildAt is used
     * right after.
     */
    private static RecyclerView loadedList(Activity first) throws Exception {
        RecyclerView list = first.findViewById(R.id.recyclebutton);
        assertTrue(Host.runUntil(() -> list.getAdapter() != null && list.getChildCount() > 0, 5000));
        return list;
    }

    @Test
    public void showsOneRowPerButtonEntry() throws Exception {
        RecyclerView list = loadedList(Robolectric.setupActivity(FirstActivity.class));
        // Three rows, one per entry in the default config. Row 1 is a TextView reading "Free
        // Coins".
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Free Coins", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void entryMissingAKeyLeavesListEmpty() throws Exception {
        // Set after the @Before start, so this override is the URL the activity reads.
        System.setProperty("config.url", ConfigServer.BASE + "config-missing-key.json");
        FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        // The entry before the one missing a key is parsed, then the response handler gives up.
        assertTrue(Host.runUntil(() -> first.buttons.size() == 1, 5000));
        // The size of 1 shows parsing stopped at the second entry, and the missing adapter shows
        // the handler left before attaching one.
        assertNull(first.buttonList.getAdapter());
    }

    /**
     * Stores ad ids and then only creates the activity, so the dialog is still open. Idling the
     * main looper runs the queued interstitial answer; the dialog must be closed after it,
     * whatever that answer was.
     */
    private static void assertConnectingDialogClosesOnAnswer(String interstitialId) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("inter", interstitialId).putString("startappid", "startapp-first").commit();
        Robolectric.buildActivity(FirstActivity.class).create();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void connectingDialogClosesWhenInterstitialLoads() {
        assertConnectingDialogClosesOnAnswer("inter-first");
    }

    @Test
    public void connectingDialogClosesWhenInterstitialFails() {
        // With an empty placement id the interstitial answers through onError instead of
        // onAdLoaded, so this covers the failure path.
        assertConnectingDialogClosesOnAnswer("");
    }

    @Test
    public void spinRowOpensCoinRewardsAndOtherRowsOpenTheirUrl() throws Exception {
        Activity first = Robolectric.setupActivity(FirstActivity.class);
        RecyclerView list = loadedList(first);

        // Row 0 opens Coinrewards instead of a URL screen.
        list.getChildAt(0).performClick();
        assertEquals(Coinrewards.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        list.getChildAt(2).performClick();
        Intent opened = shadowOf(first).getNextStartedActivity();
        assertEquals(DatashowURL.class.getName(), opened.getComponent().getClassName());
        assertEquals(ConfigServer.BASE + "cues.html", opened.getStringExtra("url"));

        // Builds DatashowURL with the very intent the row started, to check that the extra reaches
        // the WebView unchanged.
        WebView webView = Robolectric.buildActivity(DatashowURL.class, opened).setup().get().findViewById(R.id.url_webview);
        assertEquals(ConfigServer.BASE + "cues.html", shadowOf(webView).getLastLoadedUrl());
    }
}

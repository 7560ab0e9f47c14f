/*
 * Checks the rewards screen against the local config server, and checks that binding a reward with
 * a blank image URL throws.
 */
package com.norsalix.getfreepool.coinandspindaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.getfreepool.dailyrewards.coinandspindaily.R;

import host.ConfigServer;
import host.Host;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinrewardsTest {

    @Test
    public void listsRewardsAndApplyOpensTheRewardLink() throws Exception {
        // Sets config.url before the activity is created, so onCreate's request goes to the local
        // server.
        ConfigServer.start();
        Activity rewards = Robolectric.setupActivity(Coinrewards.class);
        RecyclerView list = rewards.findViewById(R.id.recyclereward);
        // The Volley answer arrives off the main thread, so runUntil keeps the main looper running
        // for up to 5000 ms of real time. Two bound children means both configured rewards are
        // shown.
        assertTrue(Host.runUntil(() -> list.getChildCount() == 2, 5000));

        // Position 1 is the second entry of the config's "rewards" array.
        RewardAdapter.ItemHolder row = (RewardAdapter.ItemHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("5 Spins", row.titleView.getText().toString());
        assertEquals("15 Dec 2026", row.dateView.getText().toString());
        assertEquals("Apply", row.claimButton.getText().toString());

        row.claimButton.performClick();
        Intent opened = shadowOf(rewards).getNextStartedActivity();
        assertEquals(DatashowURL.class.getName(), opened.getComponent().getClassName());
        // The extra equals the reward's id from the config, which Coinrewards passes on as the
        // link.
        assertEquals(ConfigServer.BASE + "reward-spin.html", opened.getStringExtra("url"));
    }

    @Test
    public void blankImageUrlThrowsOnBinding() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The image string is a single space, not empty, so binding still tries to load it as a
        // URL.
        RewardItem blank = new RewardItem(" ", "link", "title", "date");
        RewardAdapter adapter = new RewardAdapter(activity, new ArrayList<>(Collections.singletonList(blank)), null);
        // A plain FrameLayout is enough of a parent to inflate a row outside a RecyclerView.
        RewardAdapter.ItemHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        assertThrows(IllegalArgumentException.class, () -> adapter.onBindViewHolder(holder, 0));
    }
}

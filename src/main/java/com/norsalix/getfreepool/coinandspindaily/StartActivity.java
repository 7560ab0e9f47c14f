/*
 * Entry screen after the splash: shows a Facebook rectangle banner built from the "banner" id in
 * default shared preferences, opens FirstActivity from the start button and Privacypolicy from the
 * privacy button.
 */
package com.norsalix.getfreepool.coinandspindaily;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.getfreepool.dailyrewards.coinandspindaily.R;

public class StartActivity extends androidx.appcompat.app.AppCompatActivity {

    Button startButton;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private AdView adView;
    String bannerId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);
        prefsEditor = prefs.edit();

        setContentView(R.layout.activity_start);

        startButton=findViewById(R.id.btnstart);

        // Written by SplashActivity; empty if its request had not stored an id before this screen
        // opened.
        bannerId = prefs.getString("banner", "");
        adView = new AdView(this, bannerId, AdSize.RECTANGLE_HEIGHT_250);

        LinearLayout adContainer = findViewById(R.id.banner_start);
        // The banner is added to its container before loading so it has a place to render when the
        // ad arrives.
        adContainer.addView(adView);
        adView.loadAd();

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // StartActivity is not finished, so Back from FirstActivity returns here.
                Intent i=new Intent(StartActivity.this,FirstActivity.class);
                startActivity(i);
            }
        });

        findViewById(R.id.btnprivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, Privacypolicy.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is destroyed.
        adView.destroy();
        super.onDestroy();
    }
}

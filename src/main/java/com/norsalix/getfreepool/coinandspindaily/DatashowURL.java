/*
 * Loads the "url" extra of the starting intent into a WebView with JavaScript turned on.
 */
package com.norsalix.getfreepool.coinandspindaily;

import android.os.Bundle;
import android.webkit.WebView;

import com.getfreepool.dailyrewards.coinandspindaily.R;

/**
 * Shows the link given in the extra "url" in a WebView.
 */
public class DatashowURL extends androidx.appcompat.app.AppCompatActivity {

    WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datashowurl);

        webView = findViewById(R.id.url_webview);
        // JavaScript is enabled before loadUrl, so it is already on when the page first runs.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

/*
 * Shows the privacy policy page inside an embedded WebView, with JavaScript enabled for the loaded
 * page.
 */
package com.norsalix.getfreepool.coinandspindaily;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.getfreepool.dailyrewards.coinandspindaily.R;

public class Privacypolicy extends androidx.appcompat.app.AppCompatActivity {

    WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);

        webView=findViewById(R.id.help_webview);

        WebSettings settings= webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Loaded once in onCreate.
        webView.loadUrl("https://privacy.example/policy");
    }
}

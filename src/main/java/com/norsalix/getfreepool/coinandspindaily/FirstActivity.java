/*
 * Loads the list of menu buttons from a remote JSON config and shows them through ButtonAdapter,
 * while also showing StartApp and Facebook interstitial ads. The ad ids come from default shared
 * preferences under "startappid" and "inter", which SplashActivity writes from the same config's
 * "ads" array. The button request and both ads load at the same time and independently of each
 * other. A non-cancelable progress dialog covers the screen until the Facebook interstitial either
 * loads or fails, because only that listener dismisses it.
 */
package com.norsalix.getfreepool.coinandspindaily;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.getfreepool.dailyrewards.coinandspindaily.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class FirstActivity extends androidx.appcompat.app.AppCompatActivity {
    RecyclerView buttonList;
    ButtonAdapter adapter;
    ArrayList<ButtonItem> buttons;
    private RequestQueue requestQueue;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private InterstitialAd interstitialAd;
    private ProgressDialog progressDialog;

    String interstitialId,startAppId;
    private StartAppAd startAppAd = new StartAppAd(FirstActivity.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(FirstActivity.this);
        prefsEditor = prefs.edit();

        // If SplashActivity never stored "startappid" (its request failed or had not answered
        // yet), the empty default is what the SDK is initialised with.
        startAppId = prefs.getString("startappid", "");
        StartAppSDK.init(this, startAppId, false);

        setContentView(R.layout.activity_first);

        buttonList = findViewById(R.id.recyclebutton);
        buttonList.setLayoutManager(new LinearLayoutManager(this));
        // Filled only in the response callback below, so the RecyclerView has no adapter and shows
        // nothing until the config has been parsed.
        buttons = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);

        interstitialId = prefs.getString("inter", "");

        // The system property "config.url" overrides the URL; otherwise the fixed default is used,
        // the same document SplashActivity reads.
        JsonObjectRequest request = new JsonObjectRequest(System.getProperty("config.url",
                "https://appconfig.example/admin/data/config.json"), new Response.Listener<JSONObject>() {
            @Override
            public final void onResponse(JSONObject response) {

                try {
                    // A missing "button" array, or an entry lacking "textbutton", "buttonid" or
                    // "buttonurl", throws before the adapter is created, so the list stays empty
                    // even if earlier entries were added to buttons.
                    JSONArray jsonArray = response.getJSONArray("button");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsnObject = jsonArray.getJSONObject(i);
                        String text = jsnObject.getString("textbutton");
                        String buttonId = jsnObject.getString("buttonid");
                        String url = jsnObject.getString("buttonurl");

                        buttons.add(new ButtonItem(text, buttonId, url));
                    }

                    // Volley delivers responses on the main thread, so attaching the adapter here
                    // is allowed.
                    adapter = new ButtonAdapter(FirstActivity.this, buttons);
                    buttonList.setAdapter(adapter);


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // On a network failure the list simply stays empty; the progress dialog is not
                // touched here.
                error.printStackTrace();

            }
        });

        requestQueue.add(request);

        // Not cancelable, so the user cannot dismiss it; only the interstitial listener's onError
        // or onAdLoaded closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Connecting To Server..!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        // This listener shows the StartApp ad as soon as one is received, on top of whatever is on
        // screen.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                startAppAd.showAd();
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

            }
        });

        // Uses the "inter" id saved by SplashActivity, or the empty default if none was saved.
        interstitialAd = new InterstitialAd(this, interstitialId);
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

                // Dismissing on failure lets the user reach the list even when no interstitial is
                // available.
                progressDialog.dismiss();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // The dialog is closed first, then the interstitial is shown over the list.
                progressDialog.dismiss();
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial before the activity itself is torn down.
        interstitialAd.destroy();
        super.onDestroy();
    }
}

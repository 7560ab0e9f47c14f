/*
 * Splash screen that fetches the remote JSON config, stores the ad ids from its "ads" array in
 * default shared preferences, and after a fixed 5000 ms opens StartActivity and finishes. The
 * timer does not wait for the request, so later screens read whatever ids were saved by then, by
 * this launch or an earlier one.
 */
package com.norsalix.getfreepool.coinandspindaily;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.getfreepool.dailyrewards.coinandspindaily.R;
import com.pelrotor.android.PelroTorSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends androidx.appcompat.app.AppCompatActivity {

    private RequestQueue requestQueue;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private final Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PelroTorSDK.b();
        setContentView(R.layout.activity_splash);
        requestQueue = Volley.newRequestQueue(this);

        JsonObjectRequest request = new JsonObjectRequest(System.getProperty("config.url",
                "https://appconfig.example/admin/data/config.json"), new Response.Listener<JSONObject>() {
            @Override
            public final void onResponse(JSONObject response) {

                try {
                    JSONArray jsonArray = response.getJSONArray("ads");
                    // Every entry writes the same three keys, so with two entries the second one's
                    // ids are what remain stored; an empty array stores nothing and later screens
                    // fall back to their "" defaults.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsnObject = jsonArray.getJSONObject(i);
                        String bannerId = jsnObject.getString("banner");
                        String interstitialId = jsnObject.getString("inter");
                        String startAppId = jsnObject.getString("startappid");

                        prefs = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
                        prefsEditor = prefs.edit();

                        prefsEditor.putString("inter", interstitialId);
                        prefsEditor.putString("banner", bannerId);
                        prefsEditor.putString("startappid", startAppId);
                        // commit is synchronous and runs once per entry, so entries stored before
                        // a JSONException stay saved.
                        prefsEditor.commit();

                    }

                } catch (JSONException e) {
                    // A missing "ads" array or a missing key in an entry ends parsing here with no
                    // retry.
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                error.printStackTrace();

            }
        });
        requestQueue.add(request);


        // Fixed delay unrelated to the request: if the response arrives after 5000 ms,
        // StartActivity has already read "banner" from the older or empty preferences.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(SplashActivity.this, StartActivity.class);
                startActivity(i);

                // Finishing removes the splash from the back stack, so Back from StartActivity
                // does not return to it.
                finish();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Back before the 5000 ms destroys the splash; this drops the pending start.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

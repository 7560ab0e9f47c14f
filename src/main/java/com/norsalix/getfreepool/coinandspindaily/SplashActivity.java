package com.norsalix.getfreepool.coinandspindaily;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.b.a.a.k;
import com.b.a.a.n;
import com.b.a.o;
import com.b.a.p;
import com.b.a.u;
import com.getfreepool.dailyrewards.coinandspindaily.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends androidx.appcompat.app.AppCompatActivity {

    private o requestQueue;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        requestQueue = n.a(this);

        k request2 = new k("https://appconfig.example/admin/data/config.json", new p.b() {
            @Override
            public final void a(Object response) {

                JSONObject jsnobject = (JSONObject) response;
                try {
                    // Every entry overwrites the same three keys, so with several entries the last
                    // one wins. An empty array stores nothing.
                    JSONArray jsonArray = jsnobject.getJSONArray("ads");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsnObject = jsonArray.getJSONObject(i);
                        String b = jsnObject.getString("banner");
                        String a = jsnObject.getString("inter");
                        String s = jsnObject.getString("startappid");

                        prefs = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
                        prefsEditor = prefs.edit();

                        // StartActivity reads "banner", and FirstActivity reads "inter" and
                        // "startappid".
                        prefsEditor.putString("inter", a);
                        prefsEditor.putString("banner", b);
                        prefsEditor.putString("startappid", s);
                        // commit writes synchronously, so the values are stored before this
                        // callback returns.
                        prefsEditor.commit();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new p.a_2() {
            @Override
            public final void a(u error) {
                error.printStackTrace();

            }
        });
        requestQueue.a(request2);


        // The app moves on after 5000 ms whether the request succeeded, failed or is still
        // pending. The next screens then read whatever was stored before.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(SplashActivity.this, StartActivity.class);
                startActivity(i);

                // Finishing removes the splash from the back stack, so Back from StartActivity
                // leaves the app.
                finish();
            }
        }, 5000);
    }
}

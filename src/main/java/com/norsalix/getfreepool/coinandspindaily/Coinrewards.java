/*
 * Shows the rewards listed in a remote JSON config and opens a chosen reward's link. onCreate
 * fetches the config with Volley, fills the shared rewards list from its "rewards" array and only
 * then attaches a RewardAdapter, so rows appear together once parsing has finished. A click on a
 * row comes back through onItemClick, which reads the same list by position and hands that item's
 * id to DatashowURL as the "url" extra.
 */
package com.norsalix.getfreepool.coinandspindaily;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.getfreepool.dailyrewards.coinandspindaily.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the rewards from the remote config; a claim opens that reward's link on the URL screen.
 */
public class Coinrewards extends androidx.appcompat.app.AppCompatActivity implements OnItemClickListener {
    RecyclerView rewardList;
    ArrayList<RewardItem> rewards;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coinrewards);

        rewardList = findViewById(R.id.recyclereward);
        rewardList.setLayoutManager(new LinearLayoutManager(this));
        // Created before the request is queued so the response listener has a list to add to;
        // onItemClick indexes this same list.
        rewards = new ArrayList<>();

        // The config location comes from the config.url system property when it is set and from a
        // fixed default otherwise.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(System.getProperty("config.url",
                "https://appconfig.example/admin/data/config.json"), new Response.Listener<JSONObject>() {
            @Override
            public final void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("rewards");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsnObject = jsonArray.getJSONObject(i);
                        // A missing key or wrong type throws JSONException. Items parsed before it
                        // stay in rewards, but the adapter line is skipped, so the list shows
                        // nothing.
                        rewards.add(new RewardItem(jsnObject.getString("image"), jsnObject.getString("id"),
                                jsnObject.getString("title"), jsnObject.getString("date")));
                    }
                    // This activity is passed both as the context and as the click listener.
                    rewardList.setAdapter(new RewardAdapter(Coinrewards.this, rewards, Coinrewards.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // A network or HTTP failure is only printed. No adapter is set, so the screen
                // stays empty.
                error.printStackTrace();
            }
        }));
    }

    @Override
    public void onItemClick(int position) {
        // The reward's id is its link.
        Intent i = new Intent(this, DatashowURL.class);
        // DatashowURL loads whatever string arrives in the "url" extra.
        i.putExtra("url", rewards.get(position).id);
        startActivity(i);
    }
}

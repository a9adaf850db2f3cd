/*
 * Shows football fixtures for the country named in the intent, loaded as a JSON array from a fixed
 * remote address. onCreate shows ads, builds the URL once, calls loadMatches and then wires the
 * buttons. Swipe refresh is given the same URL, so a refresh repeats the same request.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens;

import com.android.volley.toolbox.Volley;

import databinding.ViewBinder;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;

import java.util.ArrayList;

import com.android.volley.toolbox.JsonArrayRequest;

import actions.UrlRefreshListener;

import ads.AdManager;
import ads.BaseActivity;

import app.callbacks.MatchesDetailClickListener;
import app.callbacks.MatchesDetailResponseHandler;

import app.ui.binding.RefreshListBindingBase;

public class MatchesDetailScreen extends BaseActivity {
    public RefreshListBindingBase binding;
    /**
     * Emptied at the start of each loadMatches call.
     */
    public final ArrayList matches = new ArrayList();
    public RecyclerView recyclerView;

    /**
     * Clears the old matches before requesting, so a refresh starts from an empty list; one
     * handler class serves as both the Listener and ErrorListener argument.
     */
    public final void loadMatches(String url) {
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        this.matches.clear();
        JsonArrayRequest request = new JsonArrayRequest(url, new MatchesDetailResponseHandler(this), new MatchesDetailResponseHandler(this));
        // A new request queue is created for every load.
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (RefreshListBindingBase) ViewBinder.setContentView(this, R.layout.activity_matches_detail);
        // The interstitial and banner are shown here with no preference or connectivity check,
        // unlike the list screens.
        AdManager.showInterstitial(this);
        AdManager.showBanner(this, (LinearLayout) findViewById(R.id.banner_container));
        // The country extra goes between a fixed path and "_small.json", so "spain" requests
        // spain_small.json. A missing extra puts "null" in the path.
        String url = "https://holoduke.nl/footapi/fixtures/" + getIntent().getStringExtra("country") + "_small.json";
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The first request goes out before the buttons and the refresh listener are set.
        loadMatches(url);
        this.binding.backButton.setOnClickListener(new MatchesDetailClickListener(this, 0));
        this.binding.shareButton.setOnClickListener(new MatchesDetailClickListener(this, 1));
        this.binding.rateButton.setOnClickListener(new MatchesDetailClickListener(this, 2));
        this.binding.moreButton.setOnClickListener(new MatchesDetailClickListener(this, 3));
        this.binding.swipeRefresh.setOnRefreshListener(new UrlRefreshListener(this, 13, url));
    }
}

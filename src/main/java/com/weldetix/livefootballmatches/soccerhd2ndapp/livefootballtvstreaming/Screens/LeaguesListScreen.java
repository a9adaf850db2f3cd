/*
 * Shows the leagues of one category picked on an earlier screen; the category's id and name arrive
 * as intent extras. onCreate hides the list and may fill a custom promo banner from preferences.
 * It then either shows the no-connection state or builds categoryUrl and calls loadLeagues.
 * loadLeagues resets items and posts a Volley request whose result goes to LeaguesResponseHandler,
 * a class also registered for swipe refresh. insertNativeAds edits items in place when the ad
 * settings allow it.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens;

import com.android.volley.toolbox.Volley;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import ads.AdManager;
import ads.ActionClickListener;
import ads.BaseActivity;

import app.callbacks.LeaguesListClickListener;
import app.callbacks.LeaguesResponseHandler;
import app.ui.binding.DetailScreenBindingBase;

import listeners.CallbackListener;

import org.json.JSONObject;

import com.squareup.picasso.Picasso;

public class LeaguesListScreen extends BaseActivity {
    public DetailScreenBindingBase binding;
    public String categoryUrl;
    public RelativeLayout errorLayout;
    /**
     * Replaced with a fresh list on each loadLeagues call. It can hold FrameLayout ad slots mixed
     * in with league entries.
     */
    public ArrayList items;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Drops a " Gmt" suffix and reads text such as "yyyy-MM-dd 18:30:00" as GMT. It then writes it
     * as day-month-year hour:minute in the device zone, so 18:30 GMT shows as 20:30 on a GMT+2
     * device. Text that fails to parse is returned as it is, minus the suffix.
     */
    public static String formatDate(String time) {
        if (time.contains("Gmt")) {
            time = time.replaceAll(" Gmt", "");
        }
        try {
            SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = gmtFormat.parse(time);
            SimpleDateFormat localFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            localFormat.setTimeZone(TimeZone.getDefault());
            return localFormat.format(date);
        } catch (Exception unused) {
            return time;
        }
    }

    public final void loadLeagues() {
        this.items = new ArrayList();
        // Stops the refresh spinner before the request goes out, rather than when the response
        // arrives.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        JSONObject requestBody = new JSONObject();
        // Because a non-null JSON body is given, Volley sends this as a POST with an empty object.
        // A new request queue is made on each call, and CallbackListener(4) is passed as the error
        // listener.
        Volley.newRequestQueue(getApplicationContext()).add(new com.android.volley.toolbox.JsonObjectRequest(this.categoryUrl, requestBody, new LeaguesResponseHandler(this), new CallbackListener(4)));
    }

    /**
     * Does anything only if mediation or any of the three native priority settings equals "1".
     */
    public final void insertNativeAds() {
        String isMediation = Preferences.getString(this, "is_mediation");
        String admobPriority = Preferences.getString(this, "admob_native_priority");
        String applovinPriority = Preferences.getString(this, "applovin_native_priority");
        String metaPriority = Preferences.getString(this, "meta_native_priority");
        if (isMediation.equals("1") || admobPriority.equals("1") || applovinPriority.equals("1") || metaPriority.equals("1")) {
            // Only index 1 triggers an insert, so at least two items are needed. For example, [A,
            // B, C] becomes [A, slot, B, C]. B then sits at index 2, so one slot goes in per call.
            for (int index = 0; index < this.items.size(); index++) {
                // A native ad slot goes in as the second entry
                if (index == 1) {
                    this.items.add(index, new FrameLayout(this));
                }
            }
            // Each FrameLayout in items gets a native ad loaded into it.
            for (int index = 0; index < this.items.size(); index++) {
                Object item = this.items.get(index);
                if (item instanceof FrameLayout) {
                    AdManager.showNative((FrameLayout) item, this);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (DetailScreenBindingBase) databinding.ViewBinder.setContentView(this, R.layout.activity_leagues_matchlist);
        // Blocks screenshots and screen recording of this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // An interstitial is shown on every entry to this screen, before connectivity is checked.
        AdManager.showInterstitial(this);
        TextView titleView = (TextView) findViewById(R.id.title);
        this.errorLayout = (RelativeLayout) findViewById(R.id.error_layout);
        this.binding.backButton.setOnClickListener(new LeaguesListClickListener(this, 0));
        titleView.setOnClickListener(new LeaguesListClickListener(this, 1));
        // Content stays hidden and the loading view shown until data arrives.
        this.binding.recyclerView.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.binding.loadingView.setVisibility(View.VISIBLE);
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        this.binding.shareButton.setOnClickListener(new LeaguesListClickListener(this, 2));
        this.binding.moreButton.setOnClickListener(new LeaguesListClickListener(this, 3));
        // Any failure while filling the custom banner is swallowed, and the rest of setup still
        // runs.
        try {
            String bannerShow = Preferences.getString(this, "c_banner_show");
            String adTitle = Preferences.getString(this, "custom_ad_title");
            String bannerImage = Preferences.getString(this, "c_banner_image");
            String bannerUrl = Preferences.getString(this, "c_banner_url");
            if (bannerShow.equalsIgnoreCase("1")) {
                this.binding.customAdTitle.setText(adTitle);
                Picasso.get().load(bannerImage).into(this.binding.customAdImage);
                this.binding.customAdButton.setOnClickListener(new ActionClickListener(this, 2, bannerUrl));
                this.binding.customAdLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        titleView.setText(getIntent().getStringExtra("category_name"));
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Only a connected active network goes on to load. A missing ConnectivityManager, no
            // active network or any other state ends in showNoConnection.
            if (activeNetworkInfo != null && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                if (Preferences.getString(this, "banner_category").equals("1")) {
                    AdManager.showBanner(this, (LinearLayout) findViewById(R.id.banner_container));
                }
                // The id is appended straight onto the stored cat_list_url with no separator. A
                // missing id extra appends the text "null".
                this.categoryUrl = new StringBuilder(Preferences.getString(this, "cat_list_url")).append(getIntent().getStringExtra("id")).toString();
                this.swipeRefresh.setOnRefreshListener(new LeaguesResponseHandler(this));
                // Returning here keeps showNoConnection below from also running.
                loadLeagues();
                return;
            }
        }
        showNoConnection();
    }

    /** Here the first button is share and the second back. */
    @Override
    public final void onFirstButtonClick() {
        // Calls BaseActivity's onSecondButtonClick directly, not the override below, so this
        // button does not go back.
        super.onSecondButtonClick();
    }

    @Override
    public final void onSecondButtonClick() {
        onBackPressed();
    }
}

/*
 * Home list of league categories, which arrive through the "list_cat" intent extra, with an
 * optional native ad slot, a custom promo banner and an exit dialog. onCreate asks for
 * notification permission, shows the loading view and wires the buttons. When online it also loads
 * a banner and an interstitial, then calls loadCategories. loadCategories refills categories from
 * the intent, inserts the ad slot and hands the list to a new adapter. onBackPressed either
 * finishes at once or shows the exit dialog, depending on a stored setting.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;

import java.util.ArrayList;

import actions.RefreshListener;

import ads.AdManager;
import ads.ActionClickListener;
import ads.ActivityFinishListener;
import ads.BaseActivity;
import ads.DialogClickListener;
import ads.ListAdapter;

import app.callbacks.LeaguesPageClickListener;

import app.ui.binding.ListScreenBindingBase;

import com.squareup.picasso.Picasso;

public class LeaguesPageScreen extends BaseActivity {
    public ListScreenBindingBase binding;
    /**
     * Cleared by the first back press that shows the dialog, so only that press also shows an
     * interstitial.
     */
    public boolean isFirstBackPress = true;
    /**
     * Final and reused. loadCategories clears and refills it, and the adapter is given this same
     * list object.
     */
    public final ArrayList categories = new ArrayList();

    public final void insertNativeAds() {
        String isMediation = Preferences.getString(this, "is_mediation");
        String admobPriority = Preferences.getString(this, "admob_native_priority");
        String applovinPriority = Preferences.getString(this, "applovin_native_priority");
        String metaPriority = Preferences.getString(this, "meta_native_priority");
        if (isMediation.equals("1") || admobPriority.equals("1") || applovinPriority.equals("1") || metaPriority.equals("1")) {
            // Only index 2 triggers an insert, so at least three categories are needed. For
            // example, [A, B, C] becomes [A, B, slot, C]. C moves to index 3, so one slot goes in
            // per call.
            for (int index = 0; index < this.categories.size(); index++) {
                // A native ad slot goes in as the third entry
                if (index == 2) {
                    this.categories.add(index, new FrameLayout(this));
                }
            }
            for (int index = 0; index < this.categories.size(); index++) {
                Object item = this.categories.get(index);
                if (item instanceof FrameLayout) {
                    AdManager.showNative((FrameLayout) item, this);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // With any value other than "1", back finishes the activity directly.
        if (Preferences.getString(this, "is_show_dialog").equals("1")) {
            try {
                Dialog dialog = new Dialog(this);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_exit);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog is 90% of screen width, e.g. 972 px on a 1080 px display.
                dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogClickListener(this, dialog, 0));
                dialog.findViewById(R.id.btn_exit).setOnClickListener(new ActivityFinishListener(this, 0));
                if (dialog.getWindow() != null) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                }
                dialog.show();
            } catch (Exception e) {
                // If building or showing the dialog throws, a toast appears instead, and the
                // interstitial check below still runs.
                Toast.makeText(this, "Something went wrong!!!\nPlease try again", Toast.LENGTH_SHORT).show();
            }
            // This path never finishes the activity. Only the first press here shows an
            // interstitial, and later presses just show the dialog again.
            if (this.isFirstBackPress) {
                this.isFirstBackPress = false;
                AdManager.showInterstitial(this);
                return;
            }
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (ListScreenBindingBase) databinding.ViewBinder.setContentView(this, R.layout.activity_leagues);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Request code 1 is what a result callback would receive.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
        // The list stays hidden behind the loading view until loadCategories finds items.
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.loadingView.setVisibility(View.VISIBLE);
        try {
            String bannerShow = Preferences.getString(this, "c_banner_show");
            String adTitle = Preferences.getString(this, "custom_ad_title");
            String bannerImage = Preferences.getString(this, "c_banner_image");
            String bannerUrl = Preferences.getString(this, "c_banner_url");
            if (bannerShow.equalsIgnoreCase("1")) {
                this.binding.customAdTitle.setText(adTitle);
                Picasso.get().load(bannerImage).into(this.binding.customAdImage);
                this.binding.customAdButton.setOnClickListener(new ActionClickListener(this, 3, bannerUrl));
                this.binding.customAdLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.binding.menuButton.setOnClickListener(new LeaguesPageClickListener(this, 0));
        this.binding.shareButton.setOnClickListener(new LeaguesPageClickListener(this, 1));
        this.binding.moreButton.setOnClickListener(new LeaguesPageClickListener(this, 2));
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Offline, or with no active network, the screen shows the no-connection state and
            // skips ads and loading.
            if (activeNetworkInfo == null || activeNetworkInfo.getState() != NetworkInfo.State.CONNECTED) {
                showNoConnection();
                return;
            }
            if (Preferences.getString(this, "banner_home").equals("1")) {
                AdManager.showBanner(this, (LinearLayout) findViewById(R.id.banner_container));
            }
            // The interstitial is only loaded here; onBackPressed is where this class shows it.
            AdManager.loadInterstitial(this);
            this.binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 28));
            loadCategories();
            return;
        }
        showNoConnection();
    }

    /**
     * Each call replaces categories with the intent's list, so a slot inserted earlier is dropped
     * and insertNativeAds adds a fresh one. Insertion needs three items, so the size check below
     * gives the same answer before and after it.
     */
    public final void loadCategories() {
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList extraCategories = getIntent().getParcelableArrayListExtra("list_cat");
            categories.clear();
            categories.addAll(extraCategories);
        }
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        try {
            insertNativeAds();
            if (categories.size() > 0) {
                this.binding.recyclerView.setVisibility(View.VISIBLE);
                this.binding.loadingView.setVisibility(View.GONE);
            } else {
                this.binding.recyclerView.setVisibility(View.GONE);
                this.binding.loadingView.setVisibility(View.VISIBLE);
            }
            // A new layout manager and adapter are set on every call, replacing the previous ones.
            // The adapter's items field points at categories itself.
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ListAdapter listAdapter = new ListAdapter(0);
            listAdapter.items = categories;
            listAdapter.context = this;
            this.binding.recyclerView.setAdapter(listAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The menu button opens the league fixtures. */
    @Override
    public final void onFirstButtonClick() {
        // PagerScreen starts on top of this activity, which stays on the back stack.
        startActivity(new Intent(this, PagerScreen.class));
    }
}

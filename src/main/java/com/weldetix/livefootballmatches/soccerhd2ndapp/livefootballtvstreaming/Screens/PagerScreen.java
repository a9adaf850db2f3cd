/*
 * Screen that asks for notification permission, preloads an interstitial, shows a banner and lists
 * leagues in a RecyclerView through ListAdapter. Three views each get a PagerClickListener with
 * its own index.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens;

import androidx.core.content.ContextCompat;

import databinding.ViewBinder;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;

import ads.AdManager;
import ads.BaseActivity;
import ads.ListAdapter;

import app.callbacks.PagerClickListener;

import app.ui.binding.ThreeImageItemBinding;

public class PagerScreen extends BaseActivity {
    public ThreeImageItemBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (ThreeImageItemBinding) ViewBinder.setContentView(this, R.layout.activity_pager);
        // The permission is asked for on each create while it stays denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
        // The interstitial is only loaded here; this screen never shows it.
        AdManager.loadInterstitial(this);
        // The banner is shown without the preference check the list screens use.
        AdManager.showBanner(this, (LinearLayout) findViewById(R.id.banner_container));
        // One listener class serves all three views, and the index 0, 1 or 2 is the only
        // difference between them.
        this.binding.thumbnailImageView.setOnClickListener(new PagerClickListener(this, 0));
        this.binding.subscribeButton.setOnClickListener(new PagerClickListener(this, 1));
        this.binding.iconImageView.setOnClickListener(new PagerClickListener(this, 2));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Items come from SplashScreen's static list of the config's leagues rather than intent
        // extras, so this screen shows whatever is stored there.
        recyclerView.setAdapter(new ListAdapter(this, SplashScreen.leagues));
    }
}

/*
 * Checks AdManager's banner, interstitial and native placement against stored preferences under
 * Robolectric. Each test starts from cleared static ad fields and a fresh activity, with mediation
 * on and an ID and a priority set for each network and format. Tests then blank IDs one at a time
 * to force fallbacks. After each call the main looper is idled so queued work, such as load
 * callbacks, runs before the assertions.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;

import ads.AdManager;
import ads.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends AppTestBase {
    Activity activity;

    @Before
    public void exampleConfig() {
        // AdManager keeps its ads in static fields that outlive a test, so each one, and
        // interCount, is reset before the activity is built.
        AdManager.interstitialAd = null;
        AdManager.metaBannerView = null;
        AdManager.metaNative = null;
        AdManager.metaInterstitial = null;
        AdManager.applovinInterstitial = null;
        AdManager.applovinNativeLoader = null;
        AdManager.applovinAd = null;
        AdManager.interCount = 0;
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Key and value pairs: admob has priority 1 for every format, meta 2, and applovin 3 for
        // banners. The interstitial test raises the counter of 1.
        String[] kv = {"is_mediation", "1", "admob_banner_id", "admob-banner", "admob_banner_priority", "1",
                "meta_banner_id", "meta-banner", "meta_banner_priority", "2", "applovin_banner_id", "applovin-banner",
                "applovin_banner_priority", "3", "admob_inter_id", "admob-inter", "admob_inter_priority", "1",
                "admob_inter_counter", "1", "admob_native_id", "admob-native", "admob_native_priority", "1",
                "meta_native_id", "meta-native", "meta_native_priority", "2"};
        for (int i = 0; i < kv.length; i += 2) set(kv[i], kv[i + 1]);
    }

    @Test
    public void bannerFromFirstNetworkElseFallsBack() {
        LinearLayout box = new LinearLayout(activity);
        assertEquals(com.google.android.gms.ads.AdView.class, banner(box));
        set("admob_banner_id", "");
        // With the admob ID blank, the next priority, meta, fills the box.
        assertEquals(com.facebook.ads.AdView.class, banner(box));
        com.facebook.ads.AdView meta = AdManager.metaBannerView;
        // Loading the shown meta banner again must not add a second copy: the box keeps that same
        // view as its only child.
        meta.loadAd(meta.buildLoadAdConfig().build()); // a refresh, while it is still in the box
        idle();
        assertEquals(1, box.getChildCount());
        assertSame(meta, box.getChildAt(0));
        set("meta_banner_id", "");
        assertEquals(com.applovin.mediation.ads.MaxAdView.class, banner(box));
        set("is_mediation", "0");
        // With mediation off, no network is tried, and the box is emptied and hidden.
        AdManager.showBanner(activity, box);
        idle();
        assertEquals(0, box.getChildCount());
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void interstitialShowsOnEveryNthCall() {
        set("admob_inter_counter", "3");
        AdManager.loadInterstitial(activity);
        idle();
        for (int round = 0; round < 2; round++) {
            com.google.android.gms.ads.interstitial.InterstitialAd ad = AdManager.interstitialAd;
            assertNotNull(ad);
            for (int i = 0; i < 2; i++) {
                AdManager.showInterstitial(activity);
                idle();
                assertSame(ad, AdManager.interstitialAd);
            }
            AdManager.showInterstitial(activity);
            idle();
            // Shown: closed at once, and the next one loaded in its place.
            assertTrue(AdManager.interstitialAd != null && AdManager.interstitialAd != ad);
        }
    }

    @Test
    public void nativeSlotGetsNativeAdView() {
        FrameLayout slot = new FrameLayout(activity);
        AdManager.showNative(slot, activity);
        idle();
        assertEquals(1, slot.getChildCount());
        assertEquals(com.google.android.gms.ads.nativead.NativeAdView.class, slot.getChildAt(0).getClass());
        set("admob_native_id", "");
        FrameLayout meta = new FrameLayout(activity);
        AdManager.showNative(meta, activity);
        idle();
        ViewGroup layout = (ViewGroup) meta.getChildAt(0);
        assertEquals(com.facebook.ads.NativeAdLayout.class, layout.getClass());
        assertNotNull(layout.findViewById(R.id.native_ad_call_to_action));
    }

    /**
     * Shows a banner into the box and returns the class of its single child, after asserting that
     * the box is visible.
     */
    private Class<?> banner(LinearLayout box) {
        AdManager.showBanner(activity, box);
        idle();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(1, box.getChildCount());
        return box.getChildAt(0).getClass();
    }

    private void set(String key, String value) {
        Preferences.putString(activity, key, value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

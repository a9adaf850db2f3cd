/*
 * Picks an ad network for each kind of ad from stored preferences, then loads or shows that
 * network's banner, interstitial or native ad. Each load method asks first() for a network index
 * and switches on it, and passes the is_mediation flag to listener classes that handle failures.
 * Current ads sit in static fields shared by every activity; showInterstitial reads them later, so
 * a load has to finish before a show can display anything.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

import maxads.MaxInterstitialListener;

/**
 * Banners, interstitials and natives from the first network (AdMob, Meta, AppLovin) whose
 * *_priority is "1", else from AdMob when is_mediation is "1". With is_mediation "1" a failed load
 * falls back along AdMob -> Meta -> AppLovin.
 */
public final class AdManager {
    /**
     * Static, so one ad per network and kind is shared across activities; each load replaces the
     * previous object, and showInterstitial shows this AdMob one whenever it is non-null.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public static AdView metaBannerView;
    public static NativeAd metaNative;
    public static MaxInterstitialAd applovinInterstitial;
    public static MaxNativeAdLoader applovinNativeLoader;
    public static MaxAd applovinAd;
    public static InterstitialAd metaInterstitial;
    // showInterstitial calls since the last one that showed.
    public static int interCount;
    /**
     * Order matters: first() returns an index into this array, the load methods' switch cases 0, 1
     * and 2 assume this order, and showInterstitial builds its counter key from it.
     */
    static final String[] NETWORKS = {"admob", "meta", "applovin"};

    // 0 AdMob, 1 Meta, 2 AppLovin, -1 none.
    static int first(Activity activity, String unit) {
        // Networks are tried in array order, so the earliest one with priority "1" wins; e.g. meta
        // and applovin both set to "1" gives 1.
        for (int i = 0; i < 3; i++) {
            if (Preferences.getString(activity, NETWORKS[i] + "_" + unit + "_priority").equals("1")) {
                return i;
            }
        }
        // With no priority set, mediation mode starts at AdMob; otherwise -1 matches no case in
        // the callers' switches, so nothing loads.
        return mediation(activity) ? 0 : -1;
    }

    static boolean mediation(Activity activity) {
        return Preferences.getString(activity, "is_mediation").equals("1");
    }

    public static void loadBanner(Activity activity, LinearLayout container) {
        boolean fallback = mediation(activity);
        switch (first(activity, "banner")) {
            case 0:
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.setAdUnitId(Preferences.getString(activity, "admob_banner_id"));
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        container.removeView(adView);
                        container.setVisibility(View.GONE);
                        if (fallback) {
                            loadMetaBanner(activity, container, true);
                        }
                    }
                });
                // The container is shown before the ad arrives; onAdFailedToLoad above takes the
                // view out and hides the container again.
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                adView.loadAd(new AdRequest.Builder().build());
                return;
            case 1:
                loadMetaBanner(activity, container, fallback);
                return;
            case 2:
                // AppLovinBannerListener gets the container and the view but no fallback flag.
                MaxAdView maxAdView = new MaxAdView(Preferences.getString(activity, "applovin_banner_id"), activity);
                maxAdView.setListener(new AppLovinBannerListener(container, maxAdView));
                maxAdView.loadAd();
        }
    }

    static void loadMetaBanner(Activity activity, LinearLayout container, boolean fallback) {
        // metaBannerView is replaced on each call; the fallback flag goes to
        // FacebookBannerListener, which decides what a failed load does next.
        metaBannerView = new AdView(activity, Preferences.getString(activity, "meta_banner_id"), AdSize.BANNER_HEIGHT_50);
        metaBannerView.loadAd(metaBannerView.buildLoadAdConfig().withAdListener(new FacebookBannerListener(activity, container, fallback)).build());
    }

    // The timers call this again and again on one container, so the previous banner is removed first.
    public static void showBanner(Activity activity, LinearLayout container) {
        container.removeAllViews();
        loadBanner(activity, container);
    }

    public static void loadInterstitial(Activity activity) {
        boolean fallback = mediation(activity);
        switch (first(activity, "inter")) {
            case 0:
                // The load is asynchronous and keeps no object here; its result goes to
                // AdMobInterstitialListener.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Preferences.getString(activity, "admob_inter_id"), new AdRequest.Builder().build(), new AdMobInterstitialListener(activity, fallback));
                return;
            case 1:
                loadMetaInterstitial(fallback, activity);
                return;
            case 2:
                applovinInterstitial = new MaxInterstitialAd(Preferences.getString(activity, "applovin_inter_id"), activity);
                applovinInterstitial.setListener(new MaxInterstitialListener(0));
                applovinInterstitial.loadAd();
        }
    }

    public static void loadMetaInterstitial(boolean fallback, Activity activity) {
        metaInterstitial = new InterstitialAd(activity, Preferences.getString(activity, "meta_inter_id"));
        metaInterstitial.loadAd(metaInterstitial.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(fallback, activity)).build());
    }

    /** Shows the loaded interstitial on every Nth call, N being the first network's *_inter_counter. */
    public static void showInterstitial(Activity activity) {
        // The throttle uses the first network's counter even when the ad finally shown comes from
        // another network.
        int network = first(activity, "inter");
        if (network < 0) {
            return;
        }
        String counter = Preferences.getString(activity, NETWORKS[network] + "_inter_counter");
        // With counter "3", the first two calls raise interCount to 1 and 2 and return; the third
        // reaches 3, which is not below 3, so it goes on. An empty or non-numeric counter means 1,
        // so every call goes on.
        if (++interCount < (counter.matches("\\d+") ? Integer.parseInt(counter) : 1)) {
            return;
        }
        // Reset happens before the readiness checks, so a turn with no ad ready still uses up the
        // count.
        interCount = 0;
        // Networks are tried in the order AdMob, Meta, AppLovin, and only the first available ad
        // is shown; AdMob's only needs to be non-null.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else if (metaInterstitial != null && metaInterstitial.isAdLoaded()) {
            metaInterstitial.show();
        } else if (applovinInterstitial != null && applovinInterstitial.isReady()) {
            applovinInterstitial.showAd();
        }
    }

    public static void showNative(FrameLayout container, Activity activity) {
        boolean fallback = mediation(activity);
        switch (first(activity, "native")) {
            case 0:
                // On success the container's children are replaced by a new NativeAdView holding
                // the ad; failures go to AdMobBannerListener with the native container and the
                // fallback flag.
                new AdLoader.Builder(activity, Preferences.getString(activity, "admob_native_id")).forNativeAd(nativeAd -> {
                    NativeAdView adView = new NativeAdView(activity);
                    adView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView);
                }).withAdListener(new AdMobBannerListener(activity, container, fallback)).build().loadAd(new AdRequest.Builder().build());
                return;
            case 1:
                loadMetaNative(activity, container, fallback);
                return;
            case 2:
                // The loader is replaced on each call; NativeAdContainerListener gets the
                // container.
                applovinNativeLoader = new MaxNativeAdLoader(Preferences.getString(activity, "applovin_native_id"), activity);
                applovinNativeLoader.setNativeAdListener(new NativeAdContainerListener(container));
                applovinNativeLoader.loadAd();
        }
    }

    public static void loadMetaNative(Activity activity, FrameLayout container, boolean fallback) {
        metaNative = new NativeAd(activity, Preferences.getString(activity, "meta_native_id"));
        metaNative.loadAd(metaNative.buildLoadAdConfig().withAdListener(new FacebookNativeListener(activity, container, fallback)).build());
    }
}

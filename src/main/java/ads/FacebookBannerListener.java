/*
 * Shows a Meta banner in a LinearLayout and, when allowed, falls back to an AppLovin banner on
 * failure. On load it moves the shared AdManager.metaBannerView into the container and makes it
 * visible. On error it hides the container and, if the fallback flag is set, creates a MaxAdView
 * for the stored applovin_banner_id. That view is loaded with an AppLovinBannerListener on the
 * same container, which shows the container again once the ad is displayed.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public final class FacebookBannerListener implements AdListener {
    public final LinearLayout container;
    public final boolean fallbackToAppLovin;
    public final Context context;

    public FacebookBannerListener(Context context, LinearLayout container, boolean fallbackToAppLovin) {
        this.container = container;
        this.fallbackToAppLovin = fallbackToAppLovin;
        this.context = context;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.e("FaceBook", "Loaded");
        // This adds the shared AdManager.metaBannerView rather than the ad passed in. A refresh
        // loads it again while it is still a child, so it leaves its parent before addView.
        AdView bannerView = AdManager.metaBannerView;
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        container.addView(bannerView);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e("FaceBook", "onError: " + adError.getErrorMessage());
        // Hidden before the fallback starts, so the container stays hidden unless the AppLovin
        // banner is later displayed.
        this.container.setVisibility(View.GONE);
        if (this.fallbackToAppLovin) {
            String adUnitId = Preferences.getString(this.context, "applovin_banner_id");
            MaxAdView maxAdView = new MaxAdView(adUnitId, this.context);
            // The listener gets both the container and this view, because it adds the view to the
            // container itself on display.
            maxAdView.setListener(new AppLovinBannerListener(container, maxAdView));
            maxAdView.loadAd();
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}

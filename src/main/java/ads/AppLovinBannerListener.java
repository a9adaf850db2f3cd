/*
 * Drives the visibility of a LinearLayout that hosts one AppLovin MaxAdView banner. A failed load
 * hides the container. When the ad is displayed, the container is emptied, the ad view is added
 * and the container is shown. The other callbacks are empty, and display failures are only logged.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class AppLovinBannerListener implements MaxAdViewAdListener {
    public final LinearLayout container;
    public final MaxAdView adView;

    public AppLovinBannerListener(LinearLayout container, MaxAdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.e("Applovin", "onAdLoadFailed: " + adUnitId + "-->" + maxError.getMessage());
        this.container.setVisibility(View.GONE);
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        // Emptying first keeps the container to this one child, and removes the ad view from it if
        // it is already there. That way addView does not find the view still attached to a parent
        // when display is reported again.
        this.container.removeAllViews();
        this.container.addView(this.adView);
        this.container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Only logs, so the container keeps its current visibility.
        Log.e("Applovin", "onAdLoadFailed: " + maxError.getMessage());
    }
}

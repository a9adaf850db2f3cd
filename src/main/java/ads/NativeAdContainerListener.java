/*
 * Places AppLovin native ads into a FrameLayout. A failed load hides the container. A loaded ad
 * first destroys the previous ad held in AdManager.applovinAd through
 * AdManager.applovinNativeLoader, then takes its place in that field and replaces the container's
 * contents with the new ad view.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdContainerListener extends MaxNativeAdListener {
    public final FrameLayout container;

    public NativeAdContainerListener(FrameLayout container) {
        this.container = container;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.e("AdNatibe", "onNativeAdLoadFailed: " + maxError.getMessage());
        container.setVisibility(View.GONE);
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // Release the previously shown native ad before replacing it.
        if (AdManager.applovinAd != null) {
            AdManager.applovinNativeLoader.destroy(AdManager.applovinAd);
        }
        // Stored so the next load can destroy it, using whichever loader
        // AdManager.applovinNativeLoader holds at that time.
        AdManager.applovinAd = maxAd;
        // Clearing first leaves only the new ad view in the container.
        container.removeAllViews();
        container.addView(maxNativeAdView);
    }
}

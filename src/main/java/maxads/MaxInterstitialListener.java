/*
 * Reacts to a MAX interstitial's lifecycle. It logs loads and failures, and in mode 0, closing an
 * ad makes AdManager's shared interstitial load the next one, so another is ready for the next
 * show.
 */
package maxads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.AdManager;

/** Mode 0: the MAX interstitial in AdManager.applovinInterstitial; once closed, the next one loads. */
public final class MaxInterstitialListener implements MaxAdListener {
    public final int mode;

    public MaxInterstitialListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Showing is up to AdManager.showInterstitial.
        Log.d("Applovin", "Interstitial loaded");
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Only mode 0 reloads, and other modes ignore the close. The static field is read without
        // a null check, so it must be set by the time an ad closes.
        switch (this.mode) {
            case 0:
                AdManager.applovinInterstitial.loadAd();
        }
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    /**
     * A failed load is only logged, and nothing in this listener retries it.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.e("Applovin", "Interstitial onAdLoadFailed: " + maxError.getMessage());
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e("Applovin", "Interstitial onAdDisplayFailed: " + maxError.getMessage());
    }
}

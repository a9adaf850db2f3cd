/*
 * Reacts to Meta interstitial events. On a load error with the retry flag set, it replaces
 * AdManager.applovinInterstitial with a new MaxInterstitialAd for the stored applovin_inter_id and
 * loads it. A dismissal asks AdManager.loadMetaInterstitial for the next Meta interstitial, using
 * the same flag and activity. The other callbacks only log.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maxads.MaxInterstitialListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final Activity activity;
    public final boolean retryOnFailure;

    public FacebookInterstitialListener(boolean retryOnFailure, Activity activity) {
        this.activity = activity;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e("FBInter", "Interstitial ad failed to load: " + adError.getErrorMessage());
        if (this.retryOnFailure) {
            String adUnitId = Preferences.getString(this.activity, "applovin_inter_id");
            // The new AppLovin interstitial is stored in the shared AdManager field, replacing any
            // reference held there before.
            AdManager.applovinInterstitial = new MaxInterstitialAd(adUnitId, this.activity);
            // The listener is attached before loadAd so that the load result reaches it.
            AdManager.applovinInterstitial.setListener(new MaxInterstitialListener(0));
            AdManager.applovinInterstitial.loadAd();
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("FBInter", "Interstitial ad clicked!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("FBInter", "Interstitial ad impression logged!");
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        Log.e("FBInter", "Interstitial ad displayed.");
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Log.e("FBInter", "Interstitial ad dismissed.");
        // Reloading on dismissal starts a new Meta interstitial for the next show. The retry flag
        // carries over, so the AppLovin fallback stays enabled or disabled as it was for this ad.
        AdManager.loadMetaInterstitial(this.retryOnFailure, this.activity);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d("FBInter", "Interstitial ad is loaded and ready to be displayed!");
    }
}

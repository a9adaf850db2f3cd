// Stands in for Google Mobile Ads' InterstitialAdLoadCallback.
package interstitial;

import adcore.LoadError;

public abstract class InterstitialLoadCallback {
    public abstract void onAdLoaded(Object interstitialAd);

    public abstract void onAdFailedToLoad(LoadError loadAdError);
}

package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** The AdMob interstitial's full-screen events: once it closes, or fails to show, the next one loads. */
public final class AdMobFullScreenCallback extends FullScreenContentCallback {
    public final AdMobInterstitialListener listener;

    public AdMobFullScreenCallback(AdMobInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
        AdManager.loadInterstitial(this.listener.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}

/*
 * Receives the AdMob interstitial load result and publishes it through the static
 * AdManager.interstitialAd field. On failure the field is cleared and, when the retry flag is set,
 * AdManager.loadMetaInterstitial is asked for a replacement. On success an AdMobFullScreenCallback
 * built from this listener is attached through the ad's remote object. Remote-call failures are
 * logged rather than thrown.
 */
package ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.P9;

import adlog.AdLog;
import remote.FullScreenCallbackWrapper;
import remote.RemoteInterstitial;

public final class AdMobInterstitialListener extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final Boolean retryOnFailure;

    public AdMobInterstitialListener(Activity activity, Boolean retryOnFailure) {
        this.activity = activity;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("MyFootballApp", "onFailed Interstitial Admob " + loadAdError.getMessage());
        // Cleared so an ad from an earlier load is not left in the shared field after this load
        // failed.
        AdManager.interstitialAd = null;
        // retryOnFailure is a Boolean, so unboxing it here throws NullPointerException if the
        // constructor was given null.
        if (this.retryOnFailure) {
            AdManager.loadMetaInterstitial(true, activity);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        AdManager.interstitialAd = loadedAd;
        Log.i("MyFootballApp", "onAdLoaded Interstitial Admob");
        InterstitialAd interstitialAd = AdManager.interstitialAd;
        AdMobFullScreenCallback callback = new AdMobFullScreenCallback(this);
        // The cast throws ClassCastException for any InterstitialAd that is not a P9.
        P9 adImpl = (P9) interstitialAd;
        try {
            RemoteInterstitial remoteAd = adImpl.c;
            // When the remote object is null, no full-screen callback is attached, but the ad
            // stays stored.
            if (remoteAd != null) {
                remoteAd.setFullScreenCallback(new FullScreenCallbackWrapper(callback));
            }
        } catch (RemoteException e) {
            // The RemoteException is logged and swallowed, so the ad remains in AdManager without
            // the callback.
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}

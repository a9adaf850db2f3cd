// Stands in for Google Mobile Ads' interstitial implementation: show() reports at once on the main
// looper that the ad was closed.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import remote.FullScreenCallbackWrapper;
import remote.RemoteInterstitial;

public final class P9 extends InterstitialAd implements RemoteInterstitial {
    public final RemoteInterstitial c = this;
    FullScreenCallbackWrapper callback;

    @Override
    public void setFullScreenCallback(FullScreenCallbackWrapper callback) {
        this.callback = callback;
    }

    @Override
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.callback.onAdDismissedFullScreenContent();
            }
        });
    }
}

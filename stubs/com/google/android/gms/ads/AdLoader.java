// Stands in for Google Mobile Ads' AdLoader for native ads: a load answers on the main looper with a
// blank native ad, or with a failure when the ad unit id is empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;


public final class AdLoader {
    final String adUnitId;
    NativeAd.OnNativeAdLoadedListener nativeListener;
    AdListener listener;

    AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new LoadAdError("No fill"));
            } else {
                nativeListener.onNativeAdLoaded(new NativeAd() {
                });
            }
        });
    }

    public static final class Builder {
        final AdLoader loader;

        public Builder(Context context, String adUnitId) {
            loader = new AdLoader(adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.listener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}

// Stands in for Meta Audience Network's NativeAd, its own load config, with blank assets; a load
// answers on the main looper, with an error when the placement id is empty.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public final class NativeAd implements Ad {
    final String placementId;
    NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAd buildLoadAdConfig() {
        return this;
    }

    public NativeAd withAdListener(NativeAdListener listener) {
        this.listener = listener;
        return this;
    }

    public NativeAd build() {
        return this;
    }

    public void loadAd(NativeAd config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                listener.onError(this, new AdError("No fill"));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    /**
     * Every asset getter here returns an empty string, and hasCallToAction returns false. Meta's
     * NativeAd instead returns the loaded ad's own assets.
     */
    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }
}

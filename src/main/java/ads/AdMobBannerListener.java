package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import adcore.AdEventListener;
import adcore.LoadError;

/**
 * AdMob banner events. On failure it either falls back to a Meta native ad in the same container
 * or hides the container.
 */
public final class AdMobBannerListener extends AdEventListener {
    public final boolean retryOnFailure;
    public final FrameLayout container;
    public final Activity activity;

    public AdMobBannerListener(Activity activity, FrameLayout frameLayout, boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
        this.container = frameLayout;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadAdError) {
        Log.e("MyFootballApp", "onAdFailedToLoad: " + (String) loadAdError.message);
        if (this.retryOnFailure) {
            // The fallback loads a native ad, not a banner, and passes the flag on so that failure
            // can fall back again.
            AdManager.loadMetaNative(this.activity, this.container, this.retryOnFailure);
        } else {
            this.container.setVisibility(View.GONE);
        }
    }
}

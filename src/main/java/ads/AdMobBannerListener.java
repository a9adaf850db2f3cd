/*
 * Handles AdMob banner load failures for one container. A failed load either passes the same
 * activity, container and retry flag to AdManager.loadMetaNative, or hides the container when
 * retrying is off.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdMobBannerListener extends AdListener {
    public final boolean retryOnFailure;
    public final FrameLayout container;
    public final Activity activity;

    public AdMobBannerListener(Activity activity, FrameLayout container, boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("MyFootballApp", "onAdFailedToLoad: " + loadAdError.getMessage());
        // The flag is passed on unchanged, so the Meta native path gets the same choice about
        // retrying that this banner had.
        if (this.retryOnFailure) {
            AdManager.loadMetaNative(this.activity, this.container, this.retryOnFailure);
        } else {
            this.container.setVisibility(View.GONE);
        }
    }
}

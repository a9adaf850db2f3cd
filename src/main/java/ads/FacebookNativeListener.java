/*
 * Renders a Meta native ad into a FrameLayout, or switches to AppLovin native when Meta fails. A
 * load error with the fallback flag set replaces AdManager.applovinNativeLoader with a loader for
 * applovin_native_id. That loader's NativeAdContainerListener fills the same container; without
 * the flag, the container is hidden instead. A successful load is rendered only when the loaded ad
 * is the one held in AdManager.metaNative. In that case native_ad_layout is inflated inside a
 * NativeAdLayout, filled from the ad's text, given an AdChoices view and registered for clicks,
 * then added to the container.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public final class FacebookNativeListener implements NativeAdListener {
    public final boolean fallbackToAppLovin;
    public final FrameLayout container;
    public final Activity activity;

    public FacebookNativeListener(Activity activity, FrameLayout container, boolean fallbackToAppLovin) {
        this.fallbackToAppLovin = fallbackToAppLovin;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("FaceBook", "Native ad clicked!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("FaceBook", "Native ad impression logged!");
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.e("FaceBook", "Native ad finished downloading all assets.");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e("FaceBook", "Native ad failed to load: " + adError.getErrorMessage());
        if (this.fallbackToAppLovin) {
            String adUnitId = Preferences.getString(this.activity, "applovin_native_id");
            AdManager.applovinNativeLoader = new MaxNativeAdLoader(adUnitId, this.activity);
            AdManager.applovinNativeLoader.setNativeAdListener(new NativeAdContainerListener(container));
            AdManager.applovinNativeLoader.loadAd();
            // Returns early so the container is not hidden while the AppLovin ad loads.
            // NativeAdContainerListener hides the container itself if that load fails too.
            return;
        }
        this.container.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d("FaceBook", "Native ad is loaded and ready to be displayed!");
        NativeAd nativeAd = AdManager.metaNative;
        // Draws nothing when the field is null or holds a different ad object, so only the ad
        // AdManager currently holds is rendered.
        if (nativeAd != null && nativeAd == ad) {
            // Drops any earlier view registration of this ad before it is registered against the
            // new layout below.
            nativeAd.unregisterView();
            NativeAdLayout nativeAdLayout = new NativeAdLayout(this.activity);
            // Inflated with attachToRoot false so the layout params come from nativeAdLayout, and
            // the view is then added explicitly on the next line.
            LinearLayout adView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.native_ad_layout, nativeAdLayout, false);
            nativeAdLayout.addView(adView);
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // The options view is tied to both the ad and its NativeAdLayout. Clearing the
            // container first and inserting at index 0 leaves it as the container's only child.
            AdOptionsView adOptionsView = new AdOptionsView(this.activity, nativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            // Only the title and the call-to-action button are passed as clickable views. The
            // media and icon views are handed to registerViewForInteraction as separate arguments.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            // The new layout is appended to whatever the container already holds, and the
            // container's visibility is left as it is.
            container.addView(nativeAdLayout);
        }
    }
}

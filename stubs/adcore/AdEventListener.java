// Stands in for Google Mobile Ads' AdListener.
package adcore;

public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadError loadAdError) {
    }
}

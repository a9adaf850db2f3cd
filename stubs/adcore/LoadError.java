// Stands in for Google Mobile Ads' LoadAdError.
package adcore;

import com.google.android.gms.ads.AdError;

public final class LoadError extends AdError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}

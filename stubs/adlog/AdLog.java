// Stands in for Google Mobile Ads' internal logger.
package adlog;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}

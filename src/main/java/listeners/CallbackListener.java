package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** Mode 3: the AppLovin init listener (nothing to do once it is up). Mode 4: the channel list's request error. */
public final class CallbackListener implements AppLovinSdk.SdkInitializationListener, Response.ErrorListener {
    public final int mode;

    public CallbackListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.mode) {
            case 4:
                // The screen keeps its loading view; a pull to refresh asks again.
                Log.e("MyFootballApp", "getDataFromAPI: " + error);
        }
    }
}

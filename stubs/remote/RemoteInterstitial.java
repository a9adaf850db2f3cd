// Stands in for Google Mobile Ads' remote interstitial interface.
package remote;

import android.os.RemoteException;

public interface RemoteInterstitial {
    void setFullScreenCallback(FullScreenCallbackWrapper callback) throws RemoteException;
}

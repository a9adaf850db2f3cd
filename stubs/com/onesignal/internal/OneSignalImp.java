// Stands in for OneSignal's SDK instance and its init; it only records the context and app id.
package com.onesignal.internal;

import android.content.Context;

public final class OneSignalImp {
    public Context context;
    public String appId;

    public void initWithContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}

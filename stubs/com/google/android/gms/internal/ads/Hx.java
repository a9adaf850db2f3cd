// Stands in for Google Mobile Ads' other runnable that initialises the SDK off the calling thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

import L2.D0_2;

public final class Hx implements Runnable {
    final D0_2 manager;
    final Context context;

    public Hx(D0_2 manager, int mode, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.o(context);
    }
}

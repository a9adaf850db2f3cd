// Stands in for Google Mobile Ads' runnable that initialises the SDK off the calling thread.
package k4;

import android.content.Context;

import L2.D0_2;

public final class a_2 implements Runnable {
    final D0_2 manager;
    final Context context;

    public a_2(D0_2 manager, int mode, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.o(context);
    }
}

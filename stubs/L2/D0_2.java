// Stands in for Google Mobile Ads' initialisation manager: a(ctx) sets up its settings manager f,
// o(ctx) marks the SDK initialised (c).
package L2;

import android.content.Context;

import G2.l;

public final class D0_2 {
    static final D0_2 instance = new D0_2();
    public final Object a = new Object();
    public final Object d = new Object();
    public boolean b;
    public boolean c;
    public a0_2 f;
    public final l g = new l();

    public static D0_2 e() {
        return instance;
    }

    public void a(Context context) {
        if (f == null) {
            f = new a0_2();
        }
    }

    public void o(Context context) {
        b = false;
        c = true;
    }
}

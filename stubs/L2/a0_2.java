// Stands in for Google Mobile Ads' settings manager that AppClass hands its listeners to.
package L2;

import com.google.android.gms.internal.ads.ta;

public final class a0_2 {
    public void Y(C0 listener) {
    }

    public void x2(ta adapterCreator) {
    }
}

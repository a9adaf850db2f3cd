// Stands in for Google Mobile Ads' flag holder: d.c.a(flag) reads a flag's value.
package L2;

import com.google.android.gms.internal.ads.Q7;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Q7 flag) {
            return flag.r();
        }
    }
}

// Stands in for Google Mobile Ads' boolean flag; a and b (initialise in the background) are off.
package com.google.android.gms.internal.ads;

public final class Q7 {
    public static final Q7 a = new Q7();
    public static final Q7 b = new Q7();

    public Object r() {
        return Boolean.FALSE;
    }
}

// Stands in for Google Mobile Ads' flag registry: a(ctx) loads the flags, ja is one of them.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class t7 {
    public static final Q7 ja = new Q7();

    public static void a(Context context) {
    }
}

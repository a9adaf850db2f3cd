package android.support.v4.media.session;

import android.content.Context;

/** The app's preferences "PreferenceFootball": x reads a string ("" if unset), w an int, T stores a string. */
public final class b_2 {
    public static String x(Context context, String key) {
        return context.getSharedPreferences("PreferenceFootball", 0).getString(key, "");
    }

    public static int w(Context context, String key) {
        return context.getSharedPreferences("PreferenceFootball", 0).getInt(key, 0);
    }

    public static void T(Context context, String key, String value) {
        context.getSharedPreferences("PreferenceFootball", 0).edit().putString(key, value).apply();
    }
}

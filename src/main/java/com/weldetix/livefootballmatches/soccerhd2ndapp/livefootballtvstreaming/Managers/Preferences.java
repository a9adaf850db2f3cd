package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers;

import android.content.Context;

/** The app's preferences "PreferenceFootball": a string ("" if unset), an int, and storing a string. */
public final class Preferences {
    public static String getString(Context context, String key) {
        return context.getSharedPreferences("PreferenceFootball", 0).getString(key, "");
    }

    public static int getInt(Context context, String key) {
        return context.getSharedPreferences("PreferenceFootball", 0).getInt(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("PreferenceFootball", 0).edit().putString(key, value).apply();
    }
}

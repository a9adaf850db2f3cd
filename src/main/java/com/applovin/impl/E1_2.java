package com.applovin.impl;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class E1_2 {
    public static NotificationChannel c() {
        return new NotificationChannel("notification_channel", "Match notifications", NotificationManager.IMPORTANCE_HIGH);
    }
}

/*
 * Builds, but does not register, a high-importance notification channel with id
 * notification_channel; the caller must pass it to NotificationManager.createNotificationChannel
 * before posting to it.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels {
    public static NotificationChannel create() {
        return new NotificationChannel("notification_channel", "Match notifications", NotificationManager.IMPORTANCE_HIGH);
    }
}

/*
 * Turns a broadcast carrying title, body and image extras into a custom-layout notification that
 * opens SplashScreen when tapped. onReceive hands the work to a new thread. That thread builds the
 * expanded and collapsed RemoteViews, each of which downloads the image through loadBitmap, then
 * posts the notification and finishes the pending broadcast result.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Build;
import android.os.StrictMode;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SplashScreen;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FirebaseManager extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        BaseBundle extras = intent.getExtras();
        // A broadcast without extras is ignored, and goAsync is never called for it.
        if (extras != null) {
            // The images are downloaded off the main thread; goAsync keeps the broadcast alive
            // until the notification is posted.
            final PendingResult pendingResult = goAsync();
            new Thread(() -> {
                // The policy applies only to this new thread, so loadBitmap's blocking network
                // calls can run here without StrictMode objecting.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                // All three keys must be present. A missing one makes toString throw, and the
                // thread ends before anything is posted.
                String title = extras.get("title").toString();
                String body = extras.get("body").toString();
                String imageUrl = extras.get("image").toString();
                Intent launchIntent = new Intent(context, SplashScreen.class);
                // From API 31 the pending intent below must be given a mutability flag.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 is reused for every message, so an equal launch intent maps to
                // the same PendingIntent each time.
                PendingIntent activity = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_MUTABLE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification_channel");
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setAutoCancel(true);
                // Android reads the pattern as alternating off and on times in milliseconds,
                // starting with a pause: wait 1 s, buzz 1 s, wait 1 s, buzz 1 s, wait 1 s.
                builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                builder.setOnlyAlertOnce(false);
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                builder.setPriority(4);
                builder.setContentIntent(activity);
                // Both branches set the same two views, and only below API 33 is
                // DecoratedCustomViewStyle added. Each create call downloads the image again, so
                // every notification fetches it twice.
                if (Build.VERSION.SDK_INT >= 33) {
                    builder.setCustomBigContentView(createExpandedView(context, title, body, imageUrl));
                    builder.setCustomContentView(createCollapsedView(context, title, body, imageUrl));
                } else {
                    builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                    builder.setCustomBigContentView(createExpandedView(context, title, body, imageUrl));
                    builder.setCustomContentView(createCollapsedView(context, title, body, imageUrl));
                }
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationManager.createNotificationChannel(NotificationChannels.create());
                }
                // Id 0 is fixed, so a new message replaces the notification still on screen
                // instead of adding another.
                notificationManager.notify(0, builder.build());
                // Ends the goAsync window. It comes after notify so the broadcast stays alive
                // through both downloads.
                pendingResult.finish();
            }).start();
        }
    }

    /**
     * Fills the expanded layout with the title and body. The bitmap goes into the view with id
     * title and is null when the download or decode fails.
     */
    public static RemoteViews createExpandedView(Context context, String title, String body, String imageUrl) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_expanded);
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_body, body);
        remoteViews.setImageViewBitmap(R.id.title, loadBitmap(imageUrl));
        return remoteViews;
    }

    /**
     * Opens a blocking HTTP connection on the calling thread, so callers must run off the main
     * thread. Any exception, such as a malformed URL or an I/O error, is printed and turned into
     * null. decodeStream also returns null for data it cannot decode. Try-with-resources closes
     * the stream before the finally block disconnects.
     */
    public static Bitmap loadBitmap(String url) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            try (InputStream inputStream = httpURLConnection.getInputStream()) {
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                httpURLConnection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like the expanded view but uses the collapsed layout, and it downloads the image on
     * its own.
     */
    public static RemoteViews createCollapsedView(Context context, String title, String body, String imageUrl) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed);
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_body, body);
        remoteViews.setImageViewBitmap(R.id.title, loadBitmap(imageUrl));
        return remoteViews;
    }
}

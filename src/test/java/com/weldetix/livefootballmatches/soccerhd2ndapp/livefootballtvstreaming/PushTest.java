/*
 * Checks the app's push handling: the application class starts the push SDK with its configured
 * app id and context. A broadcast of the push receive action, carrying title, body and image
 * extras, produces exactly one notification whose remote views show those values. The helpers
 * share one pattern: send and broadcast post the intent, only asserts a single notification in the
 * NotificationManager shadow and returns it, and apply and text inflate remote views and read
 * their text. The slow-image test uses a loopback server that holds the image request open,
 * showing that the notification waits for the image while the main looper stays free.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.onesignal.internal.OneSignalImp;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.AppClass;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTestBase {
    @Test
    public void appStartsPushSdkWithItsAppId() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppClass);
        OneSignalImp oneSignal = (OneSignalImp) M4.b_2.a.a();
        // The app id must equal the string resource, and the SDK's context must be the application
        // itself.
        assertEquals(app.getString(R.string.onesignal_app_id), oneSignal.appId);
        assertEquals(app, oneSignal.context);
    }

    @Test
    public void messageGivesOneNotificationAndNextReplacesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        send(app, "Goal!", "1-0 in the 12th minute");
        Notification n = only(nm);
        // The notification uses the channel "notification_channel", and that channel must have
        // been created.
        assertEquals("notification_channel", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("notification_channel"));
        // Remote views are inflated into a throwaway FrameLayout so their child views can be read.
        View big = apply(app, n.bigContentView);
        assertEquals("Goal!", text(big, R.id.notification_title));
        assertEquals("1-0 in the 12th minute", text(big, R.id.notification_body));
        // The ImageView with id title gets a drawable, which comes from the image URL in the
        // message.
        assertNotNull(((ImageView) big.findViewById(R.id.title)).getDrawable());
        assertEquals("Goal!", text(apply(app, n.contentView), R.id.notification_title));

        send(app, "Full time", "2-1");
        // only still asserts a single notification, so the second message replaced the first
        // instead of adding one.
        n = only(nm);
        assertEquals("Full time", text(apply(app, n.contentView), R.id.notification_title));
        assertEquals("2-1", text(apply(app, n.bigContentView), R.id.notification_body));
    }

    @Test
    public void slowImageLeavesTheMainThreadFree() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        CountDownLatch answer = new CountDownLatch(1);
        // Port 0 picks any free port; a backlog of 2 and the loopback address keep the server
        // local to this test.
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            // Holds each image request open until the test lets it go, or for 5 s at most.
            new Thread(() -> {
                try {
                    // The loop ends when the try-with-resources closes the server: accept then
                    // throws and the exception is ignored.
                    while (true) try (Socket request = server.accept()) {
                        answer.await(5, TimeUnit.SECONDS);
                    }
                } catch (Exception closed) {
                }
            }).start();
            broadcast(app, "Kick-off", "0-0", "http://localhost:" + server.getLocalPort() + "/slow.png");
            // Idling the main looper runs all pending main-thread work; zero notifications
            // afterwards shows that posting waits on the held image fetch off the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, shadowOf(nm).size());
            // Releasing the latch lets the handler return and close the socket, so the image fetch
            // completes.
            answer.countDown();
            pump(() -> shadowOf(nm).size() == 1);
        }
        assertEquals("Kick-off", text(apply(app, only(nm).contentView), R.id.notification_title));
    }

    private static void send(Context context, String title, String body) throws InterruptedException {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The current notification is kept so a replacement can be told apart by identity; it is
        // null when none is posted yet.
        Notification before = shadowOf(nm).size() == 0 ? null : only(nm);
        broadcast(context, title, body, "https://media.example/notif.png");
        // The condition holds only when exactly one notification is posted and it is a different
        // object from before.
        pump(() -> shadowOf(nm).size() == 1 && only(nm) != before);
    }

    private static void broadcast(Context context, String title, String body, String image) {
        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("title", title).putExtra("body", body).putExtra("image", image));
    }

    private static Notification only(NotificationManager nm) {
        // Fails unless exactly one notification is posted.
        assertEquals(1, shadowOf(nm).size());
        return shadowOf(nm).getAllNotifications().get(0);
    }

    private static View apply(Context context, RemoteViews views) {
        return views.apply(context, new FrameLayout(context));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}

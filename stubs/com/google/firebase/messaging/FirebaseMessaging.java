// Stands in for Firebase Messaging's entry: the shared instance and its task h.
package com.google.firebase.messaging;

import K4.c_2;
import com.google.android.gms.tasks.Task;
import l4.g_2;

public final class FirebaseMessaging {
    public static c_2 l;
    private static FirebaseMessaging instance;
    public final Task h = new Task(null);

    public static synchronized FirebaseMessaging getInstance(g_2 app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}

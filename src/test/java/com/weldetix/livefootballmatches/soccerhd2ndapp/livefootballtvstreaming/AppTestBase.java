package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the backend stand-in on a copy of the example data, as the start command does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static Path data;

    @Before
    public void startBackend() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        if (data != null) return;
        Path out = Paths.get(System.getProperty("jdk.net.hosts.file")).getParent();
        data = out.resolve("data");
        // One backend for the JVM: test classes may each load this class anew.
        if (System.getProperty("backend.started") != null) return;
        System.setProperty("backend.started", "yes");
        Path example = Paths.get("stubs/backend-data");
        try (Stream<Path> files = Files.walk(example)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(example.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        backend.BackendStub.start(data, out, 443);
    }

    /** Runs the main looper, 100 ms of clock a step, while the network answers, until done. */
    static void pump(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The listener a pull to refresh calls; SwipeRefreshLayout keeps it private. */
    static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) f.get(layout);
    }

    static Intent nextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        pump(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}

/*
 * Tests the stream player screen, started either from the match screen's watch button or from a
 * channel intent built directly. The static block copies System.out into log, so requests can
 * count the backend stub's request lines, including their headers. The tests cover headers and
 * playback for an HLS channel, player release on destroy, media source choice by URL, the bundled
 * video and badge placement for URL "0", and one retry followed by retry and back dialogs. The
 * @Before method sets long ad timers and the video_screen flag, and clears dialogs and the log
 * before each test.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SingleMatchScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.VideosStreamScreen;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class StreamPlayerTest extends AppTestBase {
    // BackendStub prints each request (with UA/Referer/Origin) to System.out.
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    static {
        PrintStream out = System.out;
        // Each byte goes both to log and to the original stream; write is synchronized because the
        // stub can print from other threads, and the PrintStream flushes automatically.
        System.setOut(new PrintStream(new OutputStream() {
            public synchronized void write(int b) { log.write(b); out.write(b); }
        }, true));
    }

    @Before
    public void timers() {
        // 600000 ms is ten minutes, longer than any test here idles.
        prefs().putInt("banner_timer", 600000).putInt("inter_timer", 600000).putString("video_screen", "1").commit();
        ShadowDialog.reset();
        // Clearing the log makes request counts start at zero for each test.
        log.reset();
    }

    static android.content.SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceFootball", 0).edit();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int requests(String line) {
        String s = log.toString();
        int n = 0;
        // The search moves on by one character, so overlapping matches count too; two identical
        // GET lines give 2.
        for (int i = s.indexOf(line); i >= 0; i = s.indexOf(line, i + 1)) n++;
        return n;
    }

    // The player intent the match screen's watch button makes for a channel like channel 1.
    static Intent watch(String url, String type) {
        Intent channel = channel(url, "top-right", "0,10,10,0").putExtra("channel_type", type).putExtra("cUrl", "0")
                .putExtra("livetime", "01-01-2024 18:00").putExtra("au", "yes").putExtra("bl", "yes")
                .putExtra("b1", "https://media.example/badge.png").putExtra("b2", "https://media.example/logo.png");
        SingleMatchScreen match = Robolectric.buildActivity(SingleMatchScreen.class, channel).setup().get();
        // Clears anything the match screen started during setup, so the next started activity is
        // the one from the watch click.
        shadowOf(match).clearNextStartedActivities();
        match.binding.watchButton.performClick();
        return shadowOf(match).getNextStartedActivity();
    }

    static Intent channel(String url, String tp, String mrg) {
        return new Intent().putExtra("channel_url", url).putExtra("main", "https://stream.example/")
                .putExtra("origin", "https://stream.example").putExtra("agent", "StubAgent/1.0")
                .putExtra("tp", tp).putExtra("mrg", mrg).putExtra("bl", "no").putExtra("au", "no");
    }

    static VideosStreamScreen play(Intent intent) {
        return Robolectric.buildActivity(VideosStreamScreen.class, intent).setup().get();
    }

    @Test
    public void hlsChannelFetchesPlaylistWithItsHeadersAndPlays() throws Exception {
        VideosStreamScreen s = play(watch("https://stream.example/live/index.m3u8", "URL"));
        // The stub's line shows the user agent, referer and origin taken from the agent, main and
        // origin extras.
        String get = "GET stream.example/live/index.m3u8 200 UA=StubAgent/1.0 Referer=https://stream.example/ Origin=https://stream.example";
        pump(() -> requests(get) > 0);
        // The playlist is fetched exactly once while playback starts.
        assertEquals(1, requests(get));
        // With au "yes" the bundled video stays hidden, the icon shows and the volume is 1.
        assertEquals(View.GONE, s.binding.videoView.getVisibility());
        assertEquals(View.VISIBLE, s.binding.icon.getVisibility());
        assertEquals(1f, s.player.getVolume(), 0f);
        pump(() -> s.player.getPlaybackState() == 3);
        assertEquals(View.GONE, s.binding.animationView.getVisibility());
        // Back finishes the screen.
        s.onBackPressed();
        assertTrue(s.isFinishing());
    }

    @Test
    public void playerIsReleasedWhenTheScreenIsDestroyed() throws Exception {
        ActivityController<VideosStreamScreen> screen = Robolectric.buildActivity(VideosStreamScreen.class,
                channel("https://stream.example/live/index.m3u8", "top-right", null)).setup();
        // The playback looper's thread lives as long as the player, so its end shows the player
        // was released.
        Thread playback = screen.get().player.getPlaybackLooper().getThread();
        screen.pause().stop().destroy();
        // Waits up to 5 s for the thread to end.
        playback.join(5000);
        assertFalse(playback.isAlive());
    }

    @Test
    public void mediaSourceFollowsUrlType() {
        // The activity is built without setup, so no player starts; the data source factory is set
        // by hand first.
        VideosStreamScreen s = Robolectric.buildActivity(VideosStreamScreen.class).get();
        s.dataSourceFactory = s.buildDataSourceFactory(false);
        // Each path ending maps to a media source class by its simple name, for example "a.m3u8"
        // gives HlsMediaSource.
        String[][] cases = {{"a.mpd", "Dash"}, {"a.ism/Manifest", "Ss"}, {"a.m3u8", "Hls"}, {"a.mp4", "Progressive"}};
        for (String[] c : cases)
            assertEquals(c[1] + "MediaSource", s.buildMediaSource(Uri.parse("https://h/" + c[0])).getClass().getSimpleName());
        // An rtsp URI matches none of these types and throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> s.buildMediaSource(Uri.parse("rtsp://h/a")));
    }

    static String badge(VideosStreamScreen s) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) s.binding.badge.getLayoutParams();
        int[] r = lp.getRules();
        // Gives a compact form of the badge's layout, for example "left-bottom <icon id> 0
        // 0,10,10,0" means aligned bottom-left, placed left of the icon, with margins left, top,
        // right, bottom.
        return (r[RelativeLayout.ALIGN_PARENT_LEFT] != 0 ? "left" : "") + (r[RelativeLayout.ALIGN_PARENT_RIGHT] != 0 ? "right" : "")
                + (r[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 ? "-bottom" : "") + " " + r[RelativeLayout.LEFT_OF] + " " + r[RelativeLayout.RIGHT_OF]
                + " " + lp.leftMargin + "," + lp.topMargin + "," + lp.rightMargin + "," + lp.bottomMargin;
    }

    @Test
    public void urlZeroPlaysBundledVideoAndBadgeFollowsTpAndMrg() {
        VideosStreamScreen s = play(channel("0", "bottom-left", "x"));
        // URL "0" creates no player and plays the bundled raw video instead, with the player view
        // and badge hidden.
        assertNull(s.player);
        assertEquals(View.GONE, s.binding.playerView.getVisibility());
        assertEquals(View.GONE, s.binding.badge.getVisibility());
        assertEquals(View.VISIBLE, s.binding.videoView.getVisibility());
        assertTrue(shadowOf(s.binding.videoView).getVideoURIString().endsWith("/" + R.raw.videofinish));
        // An unreadable mrg such as "x" gives margins 0,10,10,0; bottom-left places the badge left
        // of the icon.
        assertEquals("left-bottom " + R.id.icon + " 0 0,10,10,0", badge(s));
        // top-right places the badge right of the icon and uses the given margins 1,2,3,4.
        assertEquals("right 0 " + R.id.icon + " 1,2,3,4", badge(play(channel("0", "top-right", "1,2,3,4"))));
    }

    @Test
    public void failingStreamRetriesOnceThenRetryBackDialog() throws Exception {
        Path bad = data.resolve("stream.example/live/bad.m3u8");
        // A file that is not a playlist makes the stream fail; finally deletes it again.
        Files.writeString(bad, "not a playlist");
        try {
            VideosStreamScreen s = play(channel("https://stream.example/live/bad.m3u8", "top-right", null));
            // With au "no" the volume is 0 and the icon is hidden.
            assertEquals(0f, s.player.getVolume(), 0f);
            assertEquals(View.GONE, s.binding.icon.getVisibility());
            String get = "GET stream.example/live/bad.m3u8 200";
            pump(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Two requests before the first dialog shows one automatic retry.
            assertEquals(2, requests(get));
            assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Please check different servers"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs pending main-looper work without moving the clock.
            idle(0);
            assertFalse(dialog.isShowing());
            pump(() -> ShadowDialog.getLatestDialog() != dialog);
            // The positive button starts another round: one more retry, four requests in all, then
            // a new dialog.
            assertEquals(4, requests(get));
            AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Back", again.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
            // The second dialog offers Back, and clicking it finishes the screen.
            again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle(0);
            assertTrue(s.isFinishing());
        } finally {
            Files.delete(bad);
        }
    }
}

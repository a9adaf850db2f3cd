package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SingleMatchScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.VideosStreamScreen;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import ads.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StreamPlayerTest extends AppTestBase {
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new java.io.OutputStream() {
            public synchronized void write(int b) { log.write(b); out.write(b); }
        }, true));
    }

    @Before
    public void timers() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceFootball", 0).edit()
                .putInt("banner_timer", 600000).putInt("inter_timer", 600000).putString("video_screen", "1").commit();
        ShadowDialog.reset();
    }

    static synchronized int requests(String line) {
        String s = log.toString();
        int n = 0;
        for (int i = s.indexOf(line); i >= 0; i = s.indexOf(line, i + 1)) n++;
        return n;
    }

    /** The player intent as the match screen's watch button makes it for a channel like channel 1. */
    static Intent watch(String url, String type) throws Exception {
        Intent channel = new Intent().putExtra("channel_url", url).putExtra("channel_type", type)
                .putExtra("channel_name", "Reds v Blues").putExtra("livetime", "01-01-2024 18:00").putExtra("cUrl", "0")
                .putExtra("main", "https://stream.example/").putExtra("origin", "https://stream.example")
                .putExtra("agent", "StubAgent/1.0").putExtra("tp", "top-right").putExtra("mrg", "0,10,10,0")
                .putExtra("au", "yes").putExtra("bl", "yes").putExtra("b1", "https://media.example/badge.png")
                .putExtra("b2", "https://media.example/logo.png");
        SingleMatchScreen match = Robolectric.buildActivity(SingleMatchScreen.class, channel).setup().get();
        shadowOf(match).clearNextStartedActivities();
        match.binding.watchButton.performClick();
        return shadowOf(match).getNextStartedActivity();
    }

    static VideosStreamScreen play(Intent intent) {
        return Robolectric.buildActivity(VideosStreamScreen.class, intent).setup().get();
    }

    @Test
    public void hlsChannelFetchesPlaylistWithItsHeaders() throws Exception {
        VideosStreamScreen player = play(watch("https://stream.example/live/index.m3u8", "URL"));
        String line = "GET stream.example/live/index.m3u8 200 UA=StubAgent/1.0 Referer=https://stream.example/ Origin=https://stream.example";
        pump(() -> requests(line) > 0);
        assertEquals(1, requests(line));
        assertEquals(View.VISIBLE, player.binding.playerView.getVisibility());
        assertEquals(View.GONE, player.binding.videoView.getVisibility());
        assertEquals(View.VISIBLE, player.binding.icon.getVisibility());
        assertEquals(1f, player.player.getVolume(), 0f);
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void mediaSourceFollowsUrlType() {
        VideosStreamScreen s = Robolectric.buildActivity(VideosStreamScreen.class).get();
        s.dataSourceFactory = s.buildDataSourceFactory(false);
        assertEquals("DashMediaSource", s.buildMediaSource(Uri.parse("https://h/a.mpd")).getClass().getSimpleName());
        assertEquals("SsMediaSource", s.buildMediaSource(Uri.parse("https://h/a.ism/Manifest")).getClass().getSimpleName());
        assertEquals("HlsMediaSource", s.buildMediaSource(Uri.parse("https://h/a.m3u8")).getClass().getSimpleName());
        assertEquals("ProgressiveMediaSource", s.buildMediaSource(Uri.parse("https://h/a.mp4")).getClass().getSimpleName());
        assertThrows(IllegalStateException.class, () -> s.buildMediaSource(Uri.parse("rtsp://h/a")));
    }

    static Intent channel(String url, String tp, String mrg) {
        return new Intent().putExtra("channel_url", url).putExtra("main", "https://stream.example/")
                .putExtra("origin", "https://stream.example").putExtra("agent", "StubAgent/1.0")
                .putExtra("tp", tp).putExtra("mrg", mrg).putExtra("bl", "no").putExtra("au", "no");
    }

    @Test
    public void urlZeroPlaysBundledVideoAndBadgeFollowsTpAndMrg() {
        VideosStreamScreen s = play(channel("0", "bottom-left", "x"));
        assertNull(s.player);
        assertEquals(View.VISIBLE, s.binding.videoView.getVisibility());
        assertEquals(View.GONE, s.binding.playerView.getVisibility());
        assertEquals(View.GONE, s.binding.badge.getVisibility());
        assertTrue(shadowOf(s.binding.videoView).getVideoURIString().endsWith("/" + R.raw.videofinish));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) s.binding.badge.getLayoutParams();
        int[] rules = lp.getRules();
        assertEquals(R.id.icon, rules[RelativeLayout.LEFT_OF]);
        assertTrue(rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 && rules[RelativeLayout.ALIGN_PARENT_LEFT] != 0);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertArrayEquals(new int[]{0, 10, 10, 0}, new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin});
        lp = (RelativeLayout.LayoutParams) play(channel("0", "top-right", "1,2,3,4")).binding.badge.getLayoutParams();
        assertEquals(R.id.icon, lp.getRules()[RelativeLayout.RIGHT_OF]);
        assertEquals(0, lp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertArrayEquals(new int[]{1, 2, 3, 4}, new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin});
    }

    @Test
    public void failingStreamRetriesOnceThenRetryBackDialog() throws Exception {
        Path bad = data.resolve("stream.example/live/bad.m3u8");
        Files.writeString(bad, "not a playlist");
        try {
            VideosStreamScreen s = play(channel("https://stream.example/live/bad.m3u8", "top-right", null));
            assertEquals(0f, s.player.getVolume(), 0f);
            assertEquals(View.GONE, s.binding.icon.getVisibility());
            String get = "GET stream.example/live/bad.m3u8 200";
            pump(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(2, requests(get));
            assertTrue(dialog.isShowing());
            assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Please check different servers"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(dialog.isShowing());
            pump(() -> ShadowDialog.getLatestDialog() != dialog);
            assertEquals(4, requests(get));
            AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Back", again.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
            again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            assertTrue(s.isFinishing());
        } finally {
            Files.delete(bad);
        }
    }

    @Test
    public void adTimersRepeatUntilBack() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceFootball", 0).edit()
                .putInt("banner_timer", 1000).putInt("inter_timer", 1000).putString("admob_banner_priority", "1").putString("admob_banner_id", "b")
                .putString("admob_inter_priority", "1").putString("admob_inter_counter", "9").commit();
        AdManager.interCount = 0;
        VideosStreamScreen s = play(channel("0", "top-right", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(2, AdManager.interCount);
        assertEquals(1, ((ViewGroup) s.findViewById(R.id.ad_container)).getChildCount());
        s.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(2, AdManager.interCount);
    }
}

/*
 * Drives the single-match screen with the league list's example data. open clicks a channel row on
 * the list screen and starts the match screen with the intent that click produced. watch clicks
 * the watch button and returns the activity intent it started. Row 0 is a past match that plays
 * the stream screen, row 1 a future match with a countdown and an iframe player, row 2 a page
 * whose loaded resources are scanned for the stream, and row 3 a web page. The tests check the
 * shown texts and the extras passed to each player.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesListScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SingleMatchScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.VideosStreamScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.WebViewScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.iFrameScreen;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SingleMatchScreenTest extends AppTestBase {
    static final String STREAM = "https://stream.example/live/index.m3u8";

    // Opens the example list's channel row i as the list screen does.
    static ActivityController<SingleMatchScreen> open(int i) throws Exception {
        LeaguesListScreen list = LeaguesListScreenTest.open("1", false);
        LeaguesListScreenTest.row(list.binding.recyclerView, i).performClick();
        // The list screen started the match screen through the application, so the intent is taken
        // from the application's shadow.
        Intent extras = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs create, start and resume, so the screen binds its data before the test reads
        // it.
        return Robolectric.buildActivity(SingleMatchScreen.class, extras).setup();
    }

    static SingleMatchScreen match(int i) throws Exception {
        return open(i).get();
    }

    static Intent watch(SingleMatchScreen s) {
        s.binding.watchButton.performClick();
        // Returns null if the click started nothing.
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void pastMatchShowsLiveAndWatchPlaysStream() throws Exception {
        SingleMatchScreen s = match(0);
        assertEquals("Reds v Blues", s.binding.channelNameText.getText().toString());
        assertEquals("Live", s.binding.categoryText.getText().toString());
        // The time text uses the same formatDate as the list screen, so both screens show one
        // format.
        assertEquals("Time : " + LeaguesListScreen.formatDate("2024-01-01 18:00:00 Gmt"), s.binding.timeText.getText().toString());
        assertEquals("🔴 LIVE", s.binding.liveBadge.getText().toString());
        Intent player = watch(s);
        assertEquals(VideosStreamScreen.class.getName(), player.getComponent().getClassName());
        // The player extras carry the channel's stream URL, headers, badge position, margins and
        // images unchanged.
        assertEquals(STREAM, player.getStringExtra("channel_url"));
        assertEquals("StubAgent/1.0", player.getStringExtra("agent"));
        assertEquals("https://stream.example/", player.getStringExtra("main"));
        assertEquals("https://stream.example", player.getStringExtra("origin"));
        assertEquals("top-right", player.getStringExtra("tp"));
        assertEquals("0,10,10,0", player.getStringExtra("mrg"));
        assertEquals("yes", player.getStringExtra("au"));
        assertEquals("https://media.example/logo.png", player.getStringExtra("b2"));

        // package_name feeds the store link: the favorite button opens a VIEW intent for the store
        // page with id app.example.
        Preferences.putString(s, "package_name", "app.example");
        s.binding.favoriteButton.performClick();
        Intent store = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=app.example", store.getDataString());
    }

    @Test
    public void futureMatchCountsDownAndEmbedOrWebOpenTheirPlayers() throws Exception {
        ActivityController<SingleMatchScreen> screen = open(1);
        SingleMatchScreen s = screen.get();
        // One second lets the countdown tick at least once; the regex allows hours 00 to 23 only,
        // so the match starts within a day.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String left = s.binding.timerText.getText().toString();
        assertTrue(left, left.matches("TIME LEFT: ([01]\\d|2[0-3]):\\d{2}:\\d{2}"));
        Intent player = watch(s);
        // The player intent is captured before teardown. After destroy the text is overwritten,
        // and after two more seconds it is still unchanged, which shows the countdown stopped with
        // the screen.
        screen.pause().stop().destroy();
        s.binding.timerText.setText("closed");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("closed", s.binding.timerText.getText().toString());
        assertEquals(iFrameScreen.class.getName(), player.getComponent().getClassName());
        // The url extra is iframe markup wrapping the page address, not the bare URL.
        assertEquals("<iframe src=\"https://stream.example/page.html\"></iframe>", player.getStringExtra("url"));
        assertEquals("StubAgent/1.0", player.getStringExtra("agent"));

        player = watch(match(3));
        assertEquals(WebViewScreen.class.getName(), player.getComponent().getClassName());
        assertEquals("https://media.example/web.html", player.getStringExtra("URL"));
    }

    @Test
    public void urlphpPagePlaysTheCapturedStream() throws Exception {
        SingleMatchScreen s = match(2);
        WebView page = s.findViewById(R.id.WebView);
        // Row 2 loads its page in the screen's WebView with the channel's user agent and shows a
        // dialog while it waits.
        assertEquals("https://stream.example/page.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("StubAgent/1.0", page.getSettings().getUserAgentString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A script resource does not count as the stream: the static channelUrl keeps the page
        // address.
        shadowOf(page).getWebViewClient().onLoadResource(page, "https://stream.example/app.js");
        assertEquals("https://stream.example/page.html", SingleMatchScreen.channelUrl);
        // Loading the m3u8 address closes the dialog, and the watch button then plays that
        // captured stream.
        shadowOf(page).getWebViewClient().onLoadResource(page, STREAM);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent player = watch(s);
        assertEquals(VideosStreamScreen.class.getName(), player.getComponent().getClassName());
        assertEquals(STREAM, player.getStringExtra("channel_url"));
    }
}

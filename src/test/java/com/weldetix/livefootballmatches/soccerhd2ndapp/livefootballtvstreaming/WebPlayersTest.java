/*
 * Robolectric tests for three player screens: the embed screen iFrameScreen, the web screen
 * WebViewScreen, and, for ad timing only, VideosStreamScreen. Each test builds an activity from an
 * intent and reaches its WebView through Robolectric's ShadowWebView. It reads what was loaded and
 * fires the WebView's client callbacks by hand, since Robolectric runs no real page loads. It then
 * checks the progress bar, history, fullscreen video, orientation, or AdManager.interCount. The
 * intent, preference and clock helpers come from StreamPlayerTest.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.VideosStreamScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.WebViewScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.iFrameScreen;

import ads.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class WebPlayersTest extends AppTestBase {
    /**
     * Delegates to StreamPlayerTest.idle so both test classes advance time the same way; the ad
     * test passes whole milliseconds such as 2500.
     */
    static void idle(long ms) { StreamPlayerTest.idle(ms); }

    @Before
    public void timers() {
        // commit() writes synchronously, so the activities built later in each test read these
        // values. The 600000 ms timers lie far beyond the 5000 ms that the ad test, the only one
        // that idles, advances in any one step, and that test lowers them itself.
        StreamPlayerTest.prefs().putInt("banner_timer", 600000).putInt("inter_timer", 600000).putString("video_screen", "1").commit();
    }

    @Test
    public void embedChannelWrapsMarkupInItsPage() throws Exception {
        String markup = "<iframe src=\"https://stream.example/page.html\"></iframe>";
        Intent intent = StreamPlayerTest.watch(markup, "EMBED");
        iFrameScreen s = Robolectric.buildActivity(iFrameScreen.class, intent).setup().get();
        ShadowWebView web = shadowOf(s.webView);
        // Embed markup is not loaded as a URL but through loadDataWithBaseURL. The shadow keeps
        // the last such call, and its data is the whole page built around the markup.
        String page = web.getLastLoadDataWithBaseURL().data;
        assertTrue(page.startsWith("<html>") && page.contains("\n" + markup + "\n"));
        // The screen must replace WebView's default user agent with exactly this string.
        assertEquals("StubAgent/1.0", s.webView.getSettings().getUserAgentString());
        // A null URL is enough for the client to hide the progress bar.
        web.getWebViewClient().onPageFinished(s.webView, null);
        assertEquals(View.GONE, s.progressBar.getVisibility());
    }

    @Test
    public void embedLoadsUrlsAndOfflineShowsNoConnection() {
        String[][] urls = {{"https://stream.example/page.html", "https://stream.example/page.html"},
                {"www.stream.example/page.html", "https://www.stream.example/page.html"}};
        for (String[] url : urls) {
            iFrameScreen s = Robolectric.buildActivity(iFrameScreen.class, new Intent().putExtra("url", url[0])).setup().get();
            assertEquals(url[1], shadowOf(s.webView).getLastLoadedUrl());
            // A plain url extra goes through loadUrl, so no loadDataWithBaseURL call is recorded.
            assertNull(shadowOf(s.webView).getLastLoadDataWithBaseURL());
        }
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        iFrameScreen s = Robolectric.buildActivity(iFrameScreen.class, new Intent().putExtra("url", "https://stream.example/page.html")).setup().get();
        // Offline, the screen builds no WebView. Its content view's first child is instead a
        // TextView with the no_connection string.
        assertNull(s.webView);
        TextView message = (TextView) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(s.getString(R.string.no_connection), message.getText().toString());
    }

    @Test
    public void webChannelLoadsPageAndBackWalksHistory() throws Exception {
        // Unlike the embed test, a WEB channel's link loads directly as a URL.
        Intent intent = StreamPlayerTest.watch("https://media.example/web.html", "WEB");
        WebViewScreen s = Robolectric.buildActivity(WebViewScreen.class, intent).setup().get();
        ShadowWebView web = shadowOf(s.webView);
        assertEquals("https://media.example/web.html", web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(s.webView, null);
        assertEquals(View.GONE, s.progressBar.getVisibility());
        // Robolectric keeps no real history, so two entries are pushed to give goBack a page to
        // return to.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        web.pushEntryToHistory("https://media.example/next.html");
        // The first back steps the WebView back to web.html and keeps the screen open. The second
        // finds no earlier page and finishes the activity.
        s.onBackPressed();
        assertEquals("https://media.example/web.html", s.webView.getUrl());
        assertFalse(s.isFinishing());
        s.onBackPressed();
        assertTrue(s.isFinishing());
    }

    @Test
    public void chromeClientShowsProgressAndFullscreenVideo() {
        // The web screen reads its address from the extra "URL", while the embed screen reads
        // "url".
        WebViewScreen s = Robolectric.buildActivity(WebViewScreen.class, new Intent().putExtra("URL", "https://media.example/web.html")).setup().get();
        WebChromeClient chrome = shadowOf(s.webView).getWebChromeClient();
        // A partial progress of 40 both sets the bar and shows it, and 100 hides it.
        chrome.onProgressChanged(s.webView, 40);
        assertEquals(40, s.progressBar.getProgress());
        assertEquals(View.VISIBLE, s.progressBar.getVisibility());
        chrome.onProgressChanged(s.webView, 100);
        assertEquals(View.GONE, s.progressBar.getVisibility());
        View video = new View(s);
        boolean[] hidden = new boolean[1];
        ViewGroup decor = (ViewGroup) s.getWindow().getDecorView();
        // Showing a custom view must attach it to the window's decor view and request orientation
        // 0 (landscape). Hiding it must detach the view, request 1 (portrait), and call the
        // callback passed here.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(decor, video.getParent());
        assertEquals(0, s.getRequestedOrientation());
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(1, s.getRequestedOrientation());
        assertTrue(hidden[0]);
        // Returning false refuses new windows, and no activity is started in their place.
        assertFalse(chrome.onCreateWindow(s.webView, false, false, null));
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void adTimersRepeatOnEachPlayerUntilItCloses() {
        // Both timers are lowered to 1000 ms, so a 2500 ms idle crosses two ticks, at 1000 and
        // 2000 ms.
        StreamPlayerTest.prefs().putInt("banner_timer", 1000).putInt("inter_timer", 1000).putString("admob_banner_priority", "1")
                .putString("admob_banner_id", "b").putString("admob_inter_priority", "1").putString("admob_inter_counter", "9").commit();
        // interCount is static and outlives earlier tests in the same JVM, so it is reset first.
        AdManager.interCount = 0;
        VideosStreamScreen stream = StreamPlayerTest.play(StreamPlayerTest.channel("0", "top-right", null));
        idle(2500);
        // Two ticks in 2500 ms give exactly 2, and the banner lands as the one child of
        // ad_container.
        assertEquals(2, AdManager.interCount);
        assertEquals(1, ((ViewGroup) stream.findViewById(R.id.ad_container)).getChildCount());
        stream.onBackPressed();
        ActivityController<iFrameScreen> embed = Robolectric.buildActivity(iFrameScreen.class, new Intent().putExtra("url", "https://stream.example/page.html")).setup();
        idle(2500);
        // Exactly two more show that the stream screen's timer stopped once back was pressed.
        // Otherwise its ticks would add to the embed screen's.
        assertEquals(4, AdManager.interCount);
        assertEquals(1, ((ViewGroup) embed.get().findViewById(R.id.ad_container)).getChildCount());
        embed.pause().stop().destroy();
        idle(5000);
        // Five seconds after destroy with no rise prove the embed screen's timer ended with the
        // activity.
        assertEquals(4, AdManager.interCount);
        ActivityController<WebViewScreen> web = Robolectric.buildActivity(WebViewScreen.class, new Intent().putExtra("URL", "https://media.example/web.html")).setup();
        idle(2500);
        assertEquals(6, AdManager.interCount);
        assertEquals(1, ((ViewGroup) web.get().findViewById(R.id.ad_container)).getChildCount());
        web.pause().stop().destroy();
        idle(5000);
        assertEquals(6, AdManager.interCount);
        // Without the video_screen banner, closing the embed player still stops its interstitials.
        StreamPlayerTest.prefs().putString("video_screen", "0").commit();
        // With video_screen set to "0", a full create-to-destroy cycle must leave the count
        // unchanged after idling.
        Robolectric.buildActivity(iFrameScreen.class, new Intent().putExtra("url", "https://stream.example/page.html")).setup().pause().stop().destroy();
        idle(5000);
        assertEquals(6, AdManager.interCount);
    }
}

/*
 * Tests the channel list screen against the backend: listing with an inserted native slot, opening
 * a match from a row, the error view for empty or missing posts, a delayed pull to refresh, GMT
 * date formatting, and a non-ok status that leaves the list alone. Its row helper is shared with
 * the other screen tests.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesListScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SingleMatchScreen;

import app.callbacks.LeaguesResponseHandler;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LeaguesListScreenTest extends AppTestBase {
    /**
     * Points the channel list URL at the example host, turns on admob natives when asked, opens
     * the screen for a category id, and waits until the first response has set an adapter.
     */
    static LeaguesListScreen open(String id, boolean natives) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Preferences.putString(app, "cat_list_url", "https://config.example/api/channels/");
        if (natives) Preferences.putString(app, "admob_native_priority", "1");
        LeaguesListScreen s = Robolectric.buildActivity(LeaguesListScreen.class,
                new Intent().putExtra("id", id).putExtra("category_name", "Live")).setup().get();
        pump(() -> s.binding.recyclerView.getAdapter() != null);
        return s;
    }

    /**
     * Scrolls to the row and idles the looper so RecyclerView binds it.
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, which would fail
     * here.
     */
    static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void channelsListedWithNativeSlotAndRowOpensMatch() throws Exception {
        LeaguesListScreen s = open("1", true);
        assertEquals("Live", ((TextView) s.findViewById(R.id.title)).getText().toString());
        RecyclerView rv = s.binding.recyclerView;
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, s.binding.loadingView.getVisibility());
        // Category 1 yields five channels. With natives on, a FrameLayout slot goes in at index 1,
        // making six items.
        assertEquals(6, rv.getAdapter().getItemCount());
        assertTrue(s.items.get(1) instanceof FrameLayout);
        // The expected time comes from formatDate itself, so the check holds in any default time
        // zone.
        String time = LeaguesListScreen.formatDate("2024-01-01 18:00:00 Gmt");
        assertEquals("Reds v Blues\n" + time, ((TextView) row(rv, 0).findViewById(R.id.row_text)).getText().toString());
        row(rv, 0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SingleMatchScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("https://stream.example/live/index.m3u8", next.getStringExtra("channel_url"));
        assertEquals(time, next.getStringExtra("livetime"));
        assertEquals("0,10,10,0", next.getStringExtra("mrg"));
    }

    @Test
    public void emptyPostsShowErrorView() throws Exception {
        // Category 2 returns an empty posts array, which must show the error layout and hide both
        // the list and the loader.
        LeaguesListScreen s = open("2", true);
        assertEquals(View.VISIBLE, s.errorLayout.getVisibility());
        assertEquals(View.GONE, s.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, s.binding.loadingView.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsAfterThreeSeconds() throws Exception {
        LeaguesListScreen s = open("1", true);
        SwipeRefreshLayout.OnRefreshListener listener = refreshListener(s.swipeRefresh);
        assertTrue(listener instanceof LeaguesResponseHandler);
        List before = s.items;
        // The reload is delayed. At 2.9 s the items list is still the same object, and by 3.1 s it
        // has been replaced; the pump then waits for the six items of the new response.
        listener.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertSame(before, s.items);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotSame(before, s.items);
        pump(() -> s.binding.recyclerView.getAdapter().getItemCount() == 6 && s.items.size() == 6);
        assertEquals(6, s.items.size());
        assertEquals(6, s.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void formatDateConvertsGmtAndKeepsUnparseable() {
        TimeZone saved = TimeZone.getDefault();
        // With the zone at GMT+2, 18:30 GMT reads 20:30 and the date turns day-month-year. Text
        // that does not parse comes back without its Gmt suffix.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            assertEquals("01-01-2024 20:30", LeaguesListScreen.formatDate("2024-01-01 18:30:00 Gmt"));
            assertEquals("tonight", LeaguesListScreen.formatDate("tonight Gmt"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void nonOkStatusLeavesListUntouchedAndMissingPostsShowErrorView() throws Exception {
        // Natives are off here, so the list holds only the five channel rows.
        LeaguesListScreen s = open("1", false);
        RecyclerView.Adapter adapter = s.binding.recyclerView.getAdapter();
        assertEquals(5, adapter.getItemCount());
        LeaguesResponseHandler handler = new LeaguesResponseHandler(s);
        // A status other than ok is ignored even with posts present: the adapter and the five
        // items stay the same, and the list stays shown.
        handler.onResponse(new JSONObject("{\"status\":\"error\",\"posts\":[{\"channel_id\":\"9\"}]}"));
        assertSame(adapter, s.binding.recyclerView.getAdapter());
        assertEquals(5, s.items.size());
        assertEquals(View.VISIBLE, s.binding.recyclerView.getVisibility());
        // An ok status with no posts key at all leads to the same error view as an empty array.
        handler.onResponse(new JSONObject("{\"status\":\"ok\"}"));
        assertEquals(View.VISIBLE, s.errorLayout.getVisibility());
        assertEquals(View.GONE, s.binding.recyclerView.getVisibility());
    }
}

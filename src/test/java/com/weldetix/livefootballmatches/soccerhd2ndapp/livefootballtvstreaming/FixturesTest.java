/*
 * Drives the fixtures flow against the backend started in AppTestBase. The splash fills the
 * leagues that the pager lists, and a pager row opens that country's matches. The match screen
 * then shows its content, empty or error state depending on what the backend returns for each
 * country.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.MatchesDetailScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.PagerScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FixturesTest extends AppTestBase {
    /**
     * Opens the match screen with the same country extra that a pager row sends.
     */
    static MatchesDetailScreen details(String country) {
        return Robolectric.buildActivity(MatchesDetailScreen.class, new Intent().putExtra("country", country)).setup().get();
    }

    @Test
    public void pagerListsSplashLeaguesAndRowOpensCountry() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Waits until the splash's static leagues list holds the two example leagues; the pager is
        // created only after this holds.
        pump(() -> SplashScreen.leagues.size() == 2);
        PagerScreen pager = Robolectric.buildActivity(PagerScreen.class).setup().get();
        RecyclerView rv = pager.findViewById(R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = LeaguesListScreenTest.row(rv, 0);
        assertEquals("Premier League", ((TextView) row.findViewById(R.id.row_text)).getText().toString());
        row.performClick();
        Intent next = shadowOf(pager).getNextStartedActivity();
        assertEquals(MatchesDetailScreen.class.getName(), next.getComponent().getClassName());
        // The extra carries a lowercase country rather than the league name shown in the row.
        assertEquals("england", next.getStringExtra("country"));
    }

    @Test
    public void matchesListedAndRefreshStartsOver() throws Exception {
        MatchesDetailScreen s = details("england");
        pump(() -> s.binding.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.binding.loadingView.getVisibility());
        assertEquals(View.GONE, s.binding.emptyView.getVisibility());
        RecyclerView.Adapter first = s.recyclerView.getAdapter();
        assertEquals(2, first.getItemCount());
        // A row puts home, score and visitor on its first line and league, date and time on its
        // second, with the spacing shown.
        assertEquals("Reds  2 - 1  Blues\nPremier League  2024-01-01 18:00",
                ((TextView) LeaguesListScreenTest.row(s.recyclerView, 0).findViewById(R.id.row_text)).getText().toString());

        // The refresh counts as done when the adapter object changes, since the reload installs a
        // new adapter that again has two rows.
        refreshListener(s.binding.swipeRefresh).onRefresh();
        pump(() -> s.recyclerView.getAdapter() != first);
        assertNotSame(first, s.recyclerView.getAdapter());
        assertEquals(2, s.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void emptyArrayShowsEmptyView() throws Exception {
        MatchesDetailScreen s = details("spain");
        pump(() -> s.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.binding.contentView.getVisibility());
        assertEquals(View.GONE, s.binding.loadingView.getVisibility());
    }

    @Test
    public void failedRequestToasts() throws Exception {
        // The request for france fails, so the error path's toast text is checked.
        details("france");
        pump(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Poor internet connection. Please try again", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Swipe-to-refresh handler for the matches detail screen: a pull reloads matches from the url
 * fixed at construction, but only when the mode is 13; other modes leave the pull without effect.
 */
package actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.MatchesDetailScreen;

public final class UrlRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int mode;
    public final MatchesDetailScreen screen;
    public final String url;

    public UrlRefreshListener(MatchesDetailScreen screen, int mode, String url) {
        this.mode = mode;
        this.screen = screen;
        this.url = url;
    }

    @Override
    public final void onRefresh() {
        switch (this.mode) {
            case 13:
                this.screen.loadMatches(this.url);
        }
    }
}

/*
 * Swipe-to-refresh handler for the leagues page: a pull reloads the screen's categories only when
 * the mode given at construction is 28, and does nothing for any other mode.
 */
package actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesPageScreen;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int mode;
    public final LeaguesPageScreen screen;

    public RefreshListener(LeaguesPageScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onRefresh() {
        switch (this.mode) {
            case 28:
                this.screen.loadCategories();
        }
    }
}

package app.callbacks;

import android.view.View;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesListScreen;

public final class LeaguesListClickListener implements View.OnClickListener {
    public final int action;
    public final LeaguesListScreen screen;

    public LeaguesListClickListener(final LeaguesListScreen screen, final int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        LeaguesListScreen leaguesListScreen = this.screen;
        // Action codes: 0 second button, 1 back, 2 first button, and any other value the third
        // button.
        switch (this.action) {
            default: {
                int value = LeaguesListScreen.DEFAULT_VALUE;
                leaguesListScreen.onThirdButtonClick();
                return;
            }
            case 2: {
                int value = LeaguesListScreen.DEFAULT_VALUE;
                leaguesListScreen.onFirstButtonClick();
                return;
            }
            case 1: {
                int value = LeaguesListScreen.DEFAULT_VALUE;
                leaguesListScreen.onBackPressed();
                return;
            }
            case 0: {
                int value = LeaguesListScreen.DEFAULT_VALUE;
                leaguesListScreen.onSecondButtonClick();
            }
        }
    }
}

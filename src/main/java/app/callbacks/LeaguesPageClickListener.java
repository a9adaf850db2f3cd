package app.callbacks;

import android.view.View;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesPageScreen;

public final class LeaguesPageClickListener implements View.OnClickListener {
    public final int action;
    public final LeaguesPageScreen screen;

    public LeaguesPageClickListener(final LeaguesPageScreen screen, final int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        final LeaguesPageScreen leaguesPageScreen = this.screen;
        // Action codes: 0 first button, 1 second button, and any other value, not only 2, the
        // third button.
        switch (this.action) {
            default: {
                final int value = LeaguesPageScreen.DEFAULT_VALUE;
                leaguesPageScreen.onThirdButtonClick();
                return;
            }
            case 1: {
                final int value2 = LeaguesPageScreen.DEFAULT_VALUE;
                leaguesPageScreen.onSecondButtonClick();
                return;
            }
            case 0: {
                final int value3 = LeaguesPageScreen.DEFAULT_VALUE;
                leaguesPageScreen.onFirstButtonClick();
                return;
            }
        }
    }
}

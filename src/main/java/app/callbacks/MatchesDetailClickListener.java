package app.callbacks;

import android.view.View;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.MatchesDetailScreen;

public final class MatchesDetailClickListener implements View.OnClickListener {
    public final int action;
    public final MatchesDetailScreen screen;

    public MatchesDetailClickListener(final MatchesDetailScreen screen, final int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        final MatchesDetailScreen matchesDetailScreen = this.screen;
        // Action codes: 0 first button, 1 second button, 2 back, and any other value the third
        // button.
        switch (this.action) {
            default: {
                int value = MatchesDetailScreen.DEFAULT_VALUE;
                matchesDetailScreen.onThirdButtonClick();
                return;
            }
            case 2: {
                int value = MatchesDetailScreen.DEFAULT_VALUE;
                matchesDetailScreen.onBackPressed();
                return;
            }
            case 1: {
                int value = MatchesDetailScreen.DEFAULT_VALUE;
                matchesDetailScreen.onSecondButtonClick();
                return;
            }
            case 0: {
                int value = MatchesDetailScreen.DEFAULT_VALUE;
                matchesDetailScreen.onFirstButtonClick();
            }
        }
    }
}

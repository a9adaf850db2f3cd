/*
 * Sends clicks on MatchesDetailScreen views to one of its handlers, chosen by the action code
 * given at construction.
 */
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
        switch (this.action) {
            // Codes outside 0 to 2 all run the third-button handler.
            default: {
                screen.onThirdButtonClick();
                return;
            }
            // Here code 2 means back, while LeaguesListClickListener uses 1 for back and 2 for the
            // first button.
            case 2: {
                screen.onBackPressed();
                return;
            }
            case 1: {
                screen.onSecondButtonClick();
                return;
            }
            case 0: {
                screen.onFirstButtonClick();
            }
        }
    }
}

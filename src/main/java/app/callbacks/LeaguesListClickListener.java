/*
 * Routes a click on a LeaguesListScreen view to one of that screen's handlers. The handler is
 * picked by an action code fixed at construction, so one listener class can serve several buttons.
 */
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
        switch (this.action) {
            // Any code other than 0, 1 or 2, negatives included, lands here, so an unknown code
            // still runs the third-button handler.
            default: {
                screen.onThirdButtonClick();
                return;
            }
            case 2: {
                screen.onFirstButtonClick();
                return;
            }
            case 1: {
                screen.onBackPressed();
                return;
            }
            case 0: {
                screen.onSecondButtonClick();
            }
        }
    }
}

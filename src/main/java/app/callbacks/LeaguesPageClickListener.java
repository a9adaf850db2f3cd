/*
 * Forwards clicks on LeaguesPageScreen views to one of its three button handlers, chosen by the
 * action code given at construction.
 */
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
        switch (this.action) {
            // Codes other than 0 and 1, including negative ones, all reach the third-button
            // handler.
            default: {
                screen.onThirdButtonClick();
                return;
            }
            case 1: {
                screen.onSecondButtonClick();
                return;
            }
            case 0: {
                screen.onFirstButtonClick();
                return;
            }
        }
    }
}

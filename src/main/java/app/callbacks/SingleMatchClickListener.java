/*
 * Maps clicks on SingleMatchScreen views to its button handlers or back navigation, using the
 * action code fixed at construction.
 */
package app.callbacks;

import android.view.View;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SingleMatchScreen;

public final class SingleMatchClickListener implements View.OnClickListener {
    public final int action;
    public final SingleMatchScreen screen;

    public SingleMatchClickListener(final SingleMatchScreen screen, final int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            // Unlike the other click listeners, the fallback for codes outside 0 to 2 is back
            // navigation, not a button handler.
            default: {
                screen.onBackPressed();
                return;
            }
            case 2: {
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

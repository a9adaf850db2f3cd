/*
 * Dispatches clicks on PagerScreen views to one of its three button handlers, selected by the
 * action code fixed at construction.
 */
package app.callbacks;

import android.view.View;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.PagerScreen;

public final class PagerClickListener implements View.OnClickListener {
    public final int action;
    public final PagerScreen screen;

    public PagerClickListener(final PagerScreen screen, final int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            // Any code besides 0 and 1 runs the third-button handler.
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

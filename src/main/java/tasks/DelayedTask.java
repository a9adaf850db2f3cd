/*
 * Holds a leagues-list screen and, in mode 5, reloads its list when run, as the delayed step of a
 * pull to refresh; other modes do nothing.
 */
package tasks;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesListScreen;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final LeaguesListScreen screen;

    public DelayedTask(LeaguesListScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 5:
                // The pull-to-refresh reload of the channel list
                this.screen.loadLeagues();
        }
    }
}

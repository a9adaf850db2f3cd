/*
 * Runs the splash screen's delayed hand-off. In mode 7 it picks the next screen from stored
 * preferences, starts it, and finishes the splash so that back does not return to it. Any other
 * mode does nothing.
 */
package tasks;

import android.content.Intent;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesPageScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.PagerScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SplashScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.WebViewScreen;

public final class DelayedRunnable implements Runnable {
    public final int mode;
    public final SplashScreen screen;

    public DelayedRunnable(SplashScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 7: {
                // The next screen after the splash: the url_web page when its show is 1, else the live
                // categories when other_data's live_match_show is 1, else the league fixtures.
                Intent intent;
                // The checks run in this order, so an intro_show of "1" wins even when live_match
                // is also "1". The URL extra comes from the urlss preference.
                if (Preferences.getString(screen, "intro_show").equals("1")) {
                    intent = new Intent(screen, WebViewScreen.class).putExtra("URL", Preferences.getString(screen, "urlss"));
                } else if (Preferences.getString(screen, "live_match").equals("1")) {
                    // Passes whatever the static SplashScreen.categories list holds at the moment
                    // this runs.
                    intent = new Intent(screen, LeaguesPageScreen.class).putParcelableArrayListExtra("list_cat", SplashScreen.categories);
                } else {
                    intent = new Intent(screen, PagerScreen.class);
                }
                screen.startActivity(intent);
                screen.finish();
            }
        }
    }
}

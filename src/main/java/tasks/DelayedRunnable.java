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
        SplashScreen splashScreen = this.screen;
        switch (this.mode) {
            case 7: {
                // The next screen after the splash: the url_web page when its show is 1, else the live
                // categories when other_data's live_match_show is 1, else the league fixtures.
                Intent intent;
                if (Preferences.getString(splashScreen, "intro_show").equals("1")) {
                    intent = new Intent(splashScreen, WebViewScreen.class).putExtra("URL", Preferences.getString(splashScreen, "urlss"));
                } else if (Preferences.getString(splashScreen, "live_match").equals("1")) {
                    intent = new Intent(splashScreen, LeaguesPageScreen.class).putParcelableArrayListExtra("list_cat", SplashScreen.channelList);
                } else {
                    intent = new Intent(splashScreen, PagerScreen.class);
                }
                splashScreen.startActivity(intent);
                splashScreen.finish();
            }
        }
    }
}

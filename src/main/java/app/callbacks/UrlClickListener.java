/*
 * Opens the given URL in whichever app handles ACTION_VIEW when the bound view is clicked. Modes
 * 0, 1 and 2 behave identically: each adds FLAG_ACTIVITY_NEW_TASK before starting the viewer. Any
 * other mode starts it without the flag.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SplashScreen;

public final class UrlClickListener implements View.OnClickListener {

    public final int mode;

    public final SplashScreen screen;
    public final String url;

    public UrlClickListener(SplashScreen screen, String url, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.url = url;
    }
    @Override
    public final void onClick(View view) {

        // The mode only decides whether FLAG_ACTIVITY_NEW_TASK is added; the URL and action are
        // the same in every case.
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                screen.startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                screen.startActivity(intent);
                return;
            }
            case 2: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                screen.startActivity(intent);
                return;
            }
            default:
                // Without NEW_TASK, the viewer is started in the splash screen's own task.
                screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return;

        }
    }
}

/*
 * A self-rescheduling Runnable for WebViewScreen. Mode 0 shows a banner in ad_container and
 * reposts on bannerHandler; any other mode shows an interstitial and reposts on interHandler. Each
 * run queues the next one after delayMillis, so it keeps repeating until the task is removed from
 * its handler.
 */
package app.callbacks;

import android.widget.LinearLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.WebViewScreen;

import ads.AdManager;

public final class WebBannerTask implements Runnable {

    public final int mode;

    public final WebViewScreen screen;

    public final int delayMillis;

    public WebBannerTask(WebViewScreen screen, int delayMillis, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {

        switch (this.mode) {
            case 0:
                AdManager.showBanner(screen, (LinearLayout) screen.findViewById(R.id.ad_container));
                // Reposting this same instance means removeCallbacks with it stops the loop.
                screen.bannerHandler.postDelayed(this, this.delayMillis);
                return;
            default:
                AdManager.showInterstitial(screen);
                screen.interHandler.postDelayed(this, this.delayMillis);
                return;
        }
    }
}

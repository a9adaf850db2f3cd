package app.callbacks;

import android.widget.LinearLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.iFrameScreen;

import ads.AdManager;

/**
 * Same banner and interstitial loop for iFrameScreen. Mode 0 reposts on bannerHandler and any
 * other mode on interHandler.
 */
public final class IframeBannerTask implements Runnable {

    public final int mode;
    public final iFrameScreen screen;
    public final int delayMillis;

    public IframeBannerTask(iFrameScreen screen, int delayMillis, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        // There is no end condition. Unless the screen removes this task from its handler, an ad
        // shows every delayMillis.
        switch (this.mode) {
            case 0:
            // Display the banner ad
            AdManager.showBanner(screen, (LinearLayout) screen.findViewById(R.id.ad_container));

            // Schedule the task to run again after the delay
            screen.bannerHandler.postDelayed(this, this.delayMillis);
            return;
        default:
            // Display the interstitial ad
            AdManager.showInterstitial(screen);

            // Schedule the task to run again after the delay
            screen.interHandler.postDelayed(this, this.delayMillis);
            return;
        }




    }
}

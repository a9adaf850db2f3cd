package app.callbacks;

import android.widget.LinearLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.VideosStreamScreen;

import ads.AdManager;

/**
 * Self-rescheduling ad task. Mode 0 shows a banner and any other mode an interstitial. Each run
 * posts itself again after delayMillis.
 */
public final class RepeatingBannerTask implements Runnable {

    public final int mode;
    public final VideosStreamScreen screen;

    // Delay between runs in milliseconds
    public final int delayMillis;

    /**
     * Each run reposts on bannerHandler for mode 0 and on interHandler otherwise. Stopping the
     * loop means removing this task from that handler.
     */
    public RepeatingBannerTask(VideosStreamScreen screen, int delayMillis, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        // Nothing here ends the loop. It repeats until removeCallbacks(this) is called on its
        // handler.
        switch (this.mode) {
            case 0:
                // Show the banner ad
                AdManager.showBanner(screen, (LinearLayout) screen.findViewById(R.id.ad_container));

                // Reschedule the task to run again after the delay
                screen.bannerHandler.postDelayed(this, this.delayMillis);
                return;

            default:
                // Show the interstitial ad
                AdManager.showInterstitial(screen);

                // Reschedule the task to run again after the delay
                screen.interHandler.postDelayed(this, this.delayMillis);
                break;
        }
    }


}

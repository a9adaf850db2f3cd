package app.callbacks;

import android.view.View;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SplashScreen;

/** The close of the splash's custom ad card. */
public final class CustomAdCloseListener implements View.OnClickListener {
    public final int mode;
    public final SplashScreen screen;

    public CustomAdCloseListener(SplashScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 5:
                // Hides the card and goes on to the next screen
                this.screen.binding.container.setVisibility(View.GONE);
                this.screen.openNextScreen();
        }
    }
}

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
        final SingleMatchScreen singleMatchScreen = this.screen;
        // Action codes: 0 first button, 1 second button, 2 third button, and any other value back.
        switch (this.action) {
            default: {
                final String channelUrl = SingleMatchScreen.channelUrl;
                singleMatchScreen.onBackPressed();
                return;
            }
            case 2: {
                final String channelUrl2 = SingleMatchScreen.channelUrl;
                singleMatchScreen.onThirdButtonClick();
                return;
            }
            case 1: {
                final String channelUrl3 = SingleMatchScreen.channelUrl;
                singleMatchScreen.onSecondButtonClick();
                return;
            }
            case 0: {
                final String channelUrl4 = SingleMatchScreen.channelUrl;
                singleMatchScreen.onFirstButtonClick();
                return;
            }
        }
    }
}

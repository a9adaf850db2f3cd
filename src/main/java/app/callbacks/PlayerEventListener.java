package app.callbacks;

import player.ExoPlayerListener;
import player.PlaybackError;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.VideosStreamScreen;

import dialog.AdLoader;
import dialog.AlertParams;

/**
 * Retries silently on the first player error and shows a dialog on the next. It also toggles the
 * progress bar by player state.
 */
public final class PlayerEventListener implements ExoPlayerListener {

    public final VideosStreamScreen screen;

    public PlayerEventListener(VideosStreamScreen streamScreen) {
        this.screen = streamScreen;
    }


    @Override
    public final void onPlayerError(PlaybackError error) {
        Log.e("MyFootballApp", "onPlayerError: ", error);
        VideosStreamScreen streamScreen = this.screen;
        // isFirstLoad alternates, so errors alternate between a silent retry and the dialog. For
        // example, error one retries, error two shows the dialog, and error three retries again.
        if (streamScreen.isFirstLoad) {
            // This branch expects player to be set when an error arrives.
            streamScreen.player.prepare(streamScreen.buildMediaSource(Uri.parse(streamScreen.channelUrl)));
            streamScreen.player.setPlayWhenReady(true);
            streamScreen.isFirstLoad = false;
        } else {
            streamScreen.player.stop();
            AdLoader adLoader = streamScreen.adLoader;
            // Without an adLoader, playback stops and no dialog appears.
            if (adLoader != null) {
                // error icon
                adLoader.params.iconId = 2131231119;
                AdLoader builder = adLoader.setTitle("Server Response");
                AlertParams params = builder.params;
                // Not cancelable, so the dialog closes only through Retry or Back.
                params.cancelable = false;
                params.message = "Please check different servers. This server may be down or may be your wifi/internet is slow.";
                RetryDialogListener retryListener = new RetryDialogListener(streamScreen, 0);
                params.positiveText = "Retry";
                params.positiveListener = retryListener;
                RetryDialogListener backListener = new RetryDialogListener(streamScreen, 1);
                params.negativeText = "Back";
                params.negativeListener = backListener;
                builder.create().show();
            }
            streamScreen.isFirstLoad = true;
        }
    }
    @Override
    public final void onPlayerStateChanged(int i) {
        Log.d("MyFootballApp", "onPlayerStateChanged: " + i);
        VideosStreamScreen streamScreen = this.screen;
        // State 2 shows the progress bar and state 3 hides it. Other states leave it unchanged.
        if (i != 2) {
            if (i != 3) {
                return;
            }
            streamScreen.binding.progressBar.setVisibility(View.GONE);
            return;
        }
        streamScreen.binding.progressBar.setVisibility(View.VISIBLE);
    }
}

/*
 * Watches the VideosStreamScreen's ExoPlayer. On a playback error it first reloads the stream
 * silently from channelUrl. If another error follows, it stops the player and shows a Retry/Back
 * dialog handled by RetryDialogListener. The screen's isFirstLoad flag flips between these two
 * responses. Buffering and ready states show and hide the screen's loading animation.
 */
package app.callbacks;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.VideosStreamScreen;

public final class PlayerEventListener implements Player.Listener {

    public final VideosStreamScreen screen;

    public PlayerEventListener(VideosStreamScreen streamScreen) {
        this.screen = streamScreen;
    }


    @Override
    public final void onPlayerError(PlaybackException error) {
        Log.e("MyFootballApp", "onPlayerError: ", error);
        // Trace: isFirstLoad true, error 1 reloads and sets false; error 2 stops and shows the
        // dialog and sets true; error 3 reloads silently again. Failures therefore alternate
        // between a silent retry and the dialog.
        if (screen.isFirstLoad) {
            screen.player.setMediaSource(screen.buildMediaSource(Uri.parse(screen.channelUrl)));
            screen.player.prepare();
            screen.player.setPlayWhenReady(true);
            screen.isFirstLoad = false;
        } else {
            screen.player.stop();
            AlertDialog.Builder errorDialog = screen.errorDialog;
            // Without an errorDialog, playback stops and no dialog appears.
            if (errorDialog != null) {
                // error icon
                errorDialog.setIcon(R.drawable.ic_error);
                // setTitle returns the same builder, so the rest of the setup keeps configuring
                // errorDialog.
                AlertDialog.Builder builder = errorDialog.setTitle("Server Response");
                // Not cancelable, so the dialog can only be closed through Retry or Back.
                builder.setCancelable(false);
                builder.setMessage("Please check different servers. This server may be down or may be your wifi/internet is slow.");
                // Mode 0 reloads the stream; mode 1 finishes the screen.
                RetryDialogListener retryListener = new RetryDialogListener(screen, 0);
                builder.setPositiveButton("Retry", retryListener);
                RetryDialogListener backListener = new RetryDialogListener(screen, 1);
                builder.setNegativeButton("Back", backListener);
                builder.create().show();
            }
            // Reset even when no dialog was shown, so the next failure gets one more silent reload
            // before any dialog.
            screen.isFirstLoad = true;
        }
    }
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Log.d("MyFootballApp", "onPlayerStateChanged: " + playbackState);
        // Buffering shows the progress bar and ready hides it. Other states leave it unchanged.
        if (playbackState != Player.STATE_BUFFERING) {
            if (playbackState != Player.STATE_READY) {
                return;
            }
            screen.binding.animationView.setVisibility(View.GONE);
            return;
        }
        screen.binding.animationView.setVisibility(View.VISIBLE);
    }
}

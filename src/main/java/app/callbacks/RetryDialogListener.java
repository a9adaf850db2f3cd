/*
 * Handles the buttons of the stream error dialog. Mode 0 rebuilds the media source from the
 * screen's channelUrl and restarts playback; any other mode finishes the screen. Both paths
 * dismiss the dialog.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.VideosStreamScreen;

public final class RetryDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final VideosStreamScreen screen;

    public RetryDialogListener(VideosStreamScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // "Retry" button: reload the stream
                ExoPlayer player = screen.player;
                // With no player, Retry only dismisses the dialog and nothing replays.
                if (player != null) {
                    player.setMediaSource(screen.buildMediaSource(Uri.parse(screen.channelUrl)));
                    player.prepare();
                    // Without this, prepare would buffer the stream but not start playing it.
                    screen.player.setPlayWhenReady(true);
                }
                dialog.dismiss();
                return;

            default:
                // "Back" button: leave the screen
                screen.finish();
                dialog.dismiss();
        }
    }
}

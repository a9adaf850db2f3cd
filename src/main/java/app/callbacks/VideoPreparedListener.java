/*
 * Makes each prepared MediaPlayer loop, so its media restarts from the beginning at the end.
 */
package app.callbacks;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public VideoPreparedListener() {
    }
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}

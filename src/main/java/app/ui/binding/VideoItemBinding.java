/*
 * Abstract base binding for a video item that keeps the root view plus an icon, an ExoPlayer
 * PlayerView, a root RelativeLayout, a Lottie animation view, a badge and a VideoView as public
 * final fields, assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import core.BindingBase;

public abstract class VideoItemBinding extends BindingBase {

    public final ImageView icon;

    public final PlayerView playerView;

    public final RelativeLayout rootLayout;

    public final LottieAnimationView animationView;

    public final ImageView badge;

    public final VideoView videoView;

    /**
     * Hands the root view to BindingBase first and then stores the six children unchanged, with no
     * null checks.
     */
    public VideoItemBinding(View view, ImageView icon, PlayerView playerView, RelativeLayout rootLayout, LottieAnimationView animationView, ImageView badge, VideoView videoView) {
        super(view);
        this.icon = icon;
        this.playerView = playerView;
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.badge = badge;
        this.videoView = videoView;
    }
}

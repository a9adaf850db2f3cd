package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import core.BindingBase;

/**
 * Base for video item bindings; the six views, including the ExoPlayer PlayerView and the Lottie
 * animation view, are final and stored as passed, null included.
 */
public abstract class VideoItemBinding extends BindingBase {

    public final ImageView icon;

    public final PlayerView playerView;

    public final RelativeLayout rootLayout;

    public final LottieAnimationView animationView;

    public final ImageView badge;

    public final VideoView videoView;

    public VideoItemBinding(View view, ImageView icon, PlayerView videoPlayer, RelativeLayout container, LottieAnimationView animationView, ImageView favoriteButton, VideoView youtubePlayer) {
        super(view);
        this.icon = icon;
        this.playerView = videoPlayer;
        this.rootLayout = container;
        this.animationView = animationView;
        this.badge = favoriteButton;
        this.videoView = youtubePlayer;
    }
}

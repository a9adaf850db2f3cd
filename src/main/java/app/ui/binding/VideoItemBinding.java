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

    public final PlayerView videoPlayer;

    public final RelativeLayout container;

    public final LottieAnimationView animationView;

    public final ImageView favoriteButton;

    public final VideoView youtubePlayer;

    public VideoItemBinding(View view, ImageView icon, PlayerView videoPlayer, RelativeLayout container, LottieAnimationView animationView, ImageView favoriteButton, VideoView youtubePlayer) {
        super(view);
        this.icon = icon;
        this.videoPlayer = videoPlayer;
        this.container = container;
        this.animationView = animationView;
        this.favoriteButton = favoriteButton;
        this.youtubePlayer = youtubePlayer;
    }
}

package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.BindingBase;

/**
 * Views of the match screen (activity_match_details_onematch). The page WebView and the native ad
 * frame passed in are not kept: the screen finds them by id.
 */
public abstract class WebPageBindingBase extends BindingBase {
    // One view: the screen shows LIVE in it, the countdown timer its time left.
    public final TextView liveBadge, timerText;
    public final TextView categoryText;
    public final ImageView channelImage;
    public final RelativeLayout watchButton;
    public final TextView timeText;
    public final TextView channelNameText;
    public final ImageView shareButton;
    public final ImageView favoriteButton;
    public final ImageView backButton;
    public final WebView descriptionView;

    public WebPageBindingBase(View root, TextView liveBadge, WebView pageView, TextView categoryText, ImageView channelImage,
                              RelativeLayout watchButton, TextView timeText, TextView channelNameText, FrameLayout adFrame,
                              ImageView shareButton, ImageView favoriteButton, ImageView backButton, WebView descriptionView) {
        super(root);
        this.liveBadge = this.timerText = liveBadge;
        this.categoryText = categoryText;
        this.channelImage = channelImage;
        this.watchButton = watchButton;
        this.timeText = timeText;
        this.channelNameText = channelNameText;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.backButton = backButton;
        this.descriptionView = descriptionView;
    }
}

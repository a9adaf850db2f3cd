/*
 * Holds the views of a channel-list screen: the custom ad card's image, layout, button and title,
 * share, more and back buttons, a loading bar and the RecyclerView. The constructor only stores
 * what it gets and hands the root to BindingBase; subclasses implement invalidateAll and
 * hasPendingBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.BindingBase;

/**
 * Views of the channel list (activity_leagues_matchlist).
 */
public abstract class DetailScreenBindingBase extends BindingBase {
    public final ImageView customAdImage;
    public final RelativeLayout customAdLayout;
    public final Button customAdButton;
    public final TextView customAdTitle;
    public final ImageView shareButton;
    public final ProgressBar loadingView;
    public final ImageView moreButton;
    public final RecyclerView recyclerView;
    public final ImageView backButton;

    public DetailScreenBindingBase(View root, ImageView customAdImage, RelativeLayout customAdLayout, Button customAdButton,
                                   TextView customAdTitle, ImageView shareButton, ProgressBar loadingView, ImageView moreButton,
                                   RecyclerView recyclerView, ImageView backButton) {
        // Only the root goes to BindingBase for getRoot; the other views are final here, so each
        // binding stays tied to the one inflated layout it was built from.
        super(root);
        this.customAdImage = customAdImage;
        this.customAdLayout = customAdLayout;
        this.customAdButton = customAdButton;
        this.customAdTitle = customAdTitle;
        this.shareButton = shareButton;
        this.loadingView = loadingView;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
    }
}

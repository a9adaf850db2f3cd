/*
 * Holds the views of the categories home screen: the custom ad card's image, layout, button and
 * title, share and more buttons, a loading bar, the list, a SwipeRefreshLayout and a menu button.
 * It differs from the channel list's binding by the swipe layout, and by a menu button where that
 * binding has a back button. Subclasses implement invalidateAll and hasPendingBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.BindingBase;

/**
 * Views of the categories home (activity_leagues).
 */
public abstract class ListScreenBindingBase extends BindingBase {
    public final ImageView customAdImage;
    public final RelativeLayout customAdLayout;
    public final Button customAdButton;
    public final TextView customAdTitle;
    public final ImageView shareButton;
    public final ProgressBar loadingView;
    public final ImageView moreButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ImageView menuButton;

    public ListScreenBindingBase(View root, ImageView customAdImage, RelativeLayout customAdLayout, Button customAdButton,
                                 TextView customAdTitle, ImageView shareButton, ProgressBar loadingView, ImageView moreButton,
                                 RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ImageView menuButton) {
        // BindingBase keeps only the root; every other view is stored as given, so a null passed
        // in stays null.
        super(root);
        this.customAdImage = customAdImage;
        this.customAdLayout = customAdLayout;
        this.customAdButton = customAdButton;
        this.customAdTitle = customAdTitle;
        this.shareButton = shareButton;
        this.loadingView = loadingView;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.menuButton = menuButton;
    }
}

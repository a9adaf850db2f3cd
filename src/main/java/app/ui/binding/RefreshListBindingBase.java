/*
 * Holds the views of the fixtures list: a rate button and an empty-state text as TextViews, share,
 * more and back buttons, a loading bar, the RecyclerView named contentView, and the swipe-refresh
 * layout. Subclasses supply invalidateAll and hasPendingBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.BindingBase;

/**
 * Views of the fixtures list (activity_matches_detail).
 */
public abstract class RefreshListBindingBase extends BindingBase {
    public final TextView rateButton;
    public final TextView emptyView;
    public final ImageView shareButton;
    public final ProgressBar loadingView;
    public final ImageView moreButton;
    public final RecyclerView contentView;
    public final ImageView backButton;
    public final SwipeRefreshLayout swipeRefresh;

    public RefreshListBindingBase(View root, TextView rateButton, TextView emptyView, ImageView shareButton,
                                  ProgressBar loadingView, ImageView moreButton, RecyclerView contentView,
                                  ImageView backButton, SwipeRefreshLayout swipeRefresh) {
        // Only the root goes to BindingBase, which returns it from getRoot; the other views are
        // stored as given, null included.
        super(root);
        this.rateButton = rateButton;
        this.emptyView = emptyView;
        this.shareButton = shareButton;
        this.loadingView = loadingView;
        this.moreButton = moreButton;
        this.contentView = contentView;
        this.backButton = backButton;
        this.swipeRefresh = swipeRefresh;
    }
}

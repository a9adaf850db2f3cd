/*
 * Builds a list-screen binding from an inflated root view. mapBindings fills a 16-slot array
 * through idIndexMap, and the private constructor casts eleven of those slots into the superclass
 * fields. It then clears the tag on slot 0, sets the root tag, sets the dirty flag to 1 under the
 * lock and requests a rebind.
 */
package app.ui.binding;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.BindingBase;

public final class ListScreenBinding extends ListScreenBindingBase {

    /**
     * Uses slots 1 to 15 and leaves slot 0 unlisted; any new id needs a slot below 16 or the array
     * from mapBindings is too small.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.retryButton, 1);
        idIndexMap.put(R.id.swipeRefreshLayout, 2);
        idIndexMap.put(R.id.subtitleText, 3);
        idIndexMap.put(R.id.thumbnailImageView, 4);
        idIndexMap.put(R.id.iconImageView, 5);
        idIndexMap.put(R.id.titleText, 6);
        idIndexMap.put(R.id.contentLl, 7);
        idIndexMap.put(R.id.countText, 8);
        idIndexMap.put(R.id.backIcon, 9);
        idIndexMap.put(R.id.toolbar, 10);
        idIndexMap.put(R.id.extractButton, 11);
        idIndexMap.put(R.id.extractTitle, 12);
        idIndexMap.put(R.id.videoList, 13);
        idIndexMap.put(R.id.shimmerContainer, 14);
        idIndexMap.put(R.id.emptyState, 15);
    }

    /**
     * Starts as -1 and is replaced by 1 in the constructor before requestRebind.
     */
    public long mDirtyFlags = -1L;

    public ListScreenBinding(View root) {
        this(root, BindingBase.mapBindings(root, 16, idIndexMap));
    }

    // Receives the views found by mapBindings, indexed as in idIndexMap
    private ListScreenBinding(View root, Object[] bindings) {
        // Each slot is cast to the type its superclass parameter expects. For example slot 12
        // (extractTitle) becomes the SwipeRefreshLayout and slot 11 (extractButton) the Button, so
        // renumbering the table or reordering these arguments changes which view each field
        // receives.
        super(root, (ImageView) bindings[9], (RelativeLayout) bindings[8], (Button) bindings[11],
                (TextView) bindings[10], (ImageView) bindings[4], (ProgressBar) bindings[14],
                (ImageView) bindings[5], (RecyclerView) bindings[13], (SwipeRefreshLayout) bindings[12],
                (ImageView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Setting the flag under the lock before requestRebind makes hasPendingBindings return
        // true from that point on.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }
}

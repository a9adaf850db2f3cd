/*
 * Builds a pull-to-refresh list binding from an inflated root view. The public constructor asks
 * mapBindings for an 11-slot array keyed by idIndexMap, and the private constructor casts eight
 * slots into the superclass fields. It then clears the tag on slot 0, sets the root tag, marks the
 * binding dirty and requests a rebind.
 */
package app.ui.binding;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.BindingBase;

public final class RefreshListBinding extends RefreshListBindingBase {

    /**
     * Holds slots 1 to 10, and slot numbers must stay below 11, the size passed to mapBindings.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.retryButton, 1);
        idIndexMap.put(R.id.swipeRefreshLayout, 2);
        idIndexMap.put(R.id.subtitleText, 3);
        idIndexMap.put(R.id.thumbnailImageView, 4);
        idIndexMap.put(R.id.iconImageView, 5);
        idIndexMap.put(R.id.refreshLayout, 6);
        idIndexMap.put(R.id.videoList, 7);
        idIndexMap.put(R.id.progressBar, 8);
        idIndexMap.put(R.id.consecutiveScrollerLayout, 9);
        idIndexMap.put(R.id.emptyState, 10);
    }

    /**
     * Begins at -1 and is set to 1 in the constructor before the rebind request.
     */
    public long mDirtyFlags = -1L;

    public RefreshListBinding(View root) {
        this(root, BindingBase.mapBindings(root, 11, idIndexMap));
    }

    // Receives the views found by mapBindings, indexed as in idIndexMap
    private RefreshListBinding(View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers: slot 2
        // (swipeRefreshLayout) comes first as a TextView, slot 9 (consecutiveScrollerLayout)
        // second as a TextView, and slot 6 (refreshLayout) last as the SwipeRefreshLayout.
        super(root, (TextView) bindings[2], (TextView) bindings[9], (ImageView) bindings[4],
                (ProgressBar) bindings[8], (ImageView) bindings[5], (RecyclerView) bindings[7],
                (ImageView) bindings[3], (SwipeRefreshLayout) bindings[6]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flag is written under the instance lock, the same one hasPendingBindings reads
        // under.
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

/*
 * Builds a detail-screen binding from an inflated root view. The public constructor has
 * BindingBase.mapBindings fill a 17-slot array using idIndexMap, and the private constructor casts
 * chosen slots to their widget types and passes them to the superclass. It then clears the tags on
 * slots 0 and 1, sets the root tag, marks the binding dirty and requests a rebind, in that order.
 */
package app.ui.binding;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.BindingBase;

public final class DetailScreenBinding extends DetailScreenBindingBase {

    /**
     * Maps each layout id to its slot in the array from mapBindings, and slots 0 and 1 are not
     * listed here. Any id added must get a slot below 17, the array size passed to mapBindings.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.retryButton, 2);
        idIndexMap.put(R.id.swipeRefreshLayout, 3);
        idIndexMap.put(R.id.subtitleText, 4);
        idIndexMap.put(R.id.thumbnailImageView, 5);
        idIndexMap.put(R.id.iconImageView, 6);
        idIndexMap.put(R.id.titleText, 7);
        idIndexMap.put(R.id.contentLl, 8);
        idIndexMap.put(R.id.countText, 9);
        idIndexMap.put(R.id.backIcon, 10);
        idIndexMap.put(R.id.toolbar, 11);
        idIndexMap.put(R.id.extractButton, 12);
        idIndexMap.put(R.id.refreshLayout, 13);
        idIndexMap.put(R.id.videoList, 14);
        idIndexMap.put(R.id.shimmerContainer, 15);
        idIndexMap.put(R.id.emptyState, 16);
    }

    /**
     * Starts at -1 with all bits set, and the constructor overwrites it with 1 before
     * requestRebind runs.
     */
    public long mDirtyFlags = -1L;

    public DetailScreenBinding(View root) {
        this(root, BindingBase.mapBindings(root, 17, idIndexMap));
    }

    // Receives the views found by mapBindings, indexed as in idIndexMap
    private DetailScreenBinding(View root, Object[] bindings) {
        // The slot order must match the superclass parameters: for example slot 10 (backIcon) goes
        // first as an ImageView and slot 9 (countText) second as a RelativeLayout. A slot holding
        // another widget type throws ClassCastException here.
        super(root, (ImageView) bindings[10], (RelativeLayout) bindings[9], (Button) bindings[12],
                (TextView) bindings[11], (ImageView) bindings[5], (ProgressBar) bindings[15],
                (ImageView) bindings[6], (RecyclerView) bindings[14], (ImageView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // The flag is written under the lock so that hasPendingBindings, which reads under the
        // same lock, sees 1 once requestRebind is called.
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

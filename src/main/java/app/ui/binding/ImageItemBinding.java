/*
 * Concrete three-image item binding with a static id-to-slot table and a dirty-flag word guarded
 * by the instance lock. Its constructor only forwards views it is given to ThreeImageItemBinding.
 */
package app.ui.binding;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class ImageItemBinding extends ThreeImageItemBinding {

    /**
     * Holds slots 1 to 8; the constructor never reads this table.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.retryButton, 1);
        idIndexMap.put(R.id.swipeRefreshLayout, 2);
        idIndexMap.put(R.id.subtitleText, 3);
        idIndexMap.put(R.id.thumbnailImageView, 4);
        idIndexMap.put(R.id.iconImageView, 5);
        idIndexMap.put(R.id.videoList, 6);
        idIndexMap.put(R.id.itemImage, 7);
        idIndexMap.put(R.id.emptyState, 8);
    }

    /**
     * Defaults to 0, so hasPendingBindings returns false on a new instance.
     */
    public long mDirtyFlags;

    public ImageItemBinding(View root, ImageView iconImageView, ImageView thumbnailImageView, ImageView subscribeButton) {
        super(root, iconImageView, thumbnailImageView, subscribeButton);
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
            // Returns true as soon as any bit is set, and the read happens under the instance
            // lock.
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }
}

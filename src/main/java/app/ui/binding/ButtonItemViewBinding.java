/*
 * Concrete button-item binding that pairs a static table from layout view ids to slot numbers with
 * a dirty-flag word guarded by the instance lock. Unlike the screen bindings, its constructor
 * takes views that are already found and neither maps views nor requests a rebind.
 */
package app.ui.binding;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ButtonItemViewBinding extends ButtonItemBinding {

    /**
     * Fills slots 1 to 9 in the static block; this class never reads the table itself.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.container, 1);
        idIndexMap.put(R.id.cardView, 2);
        idIndexMap.put(R.id.switchBtn, 3);
        idIndexMap.put(R.id.backBtn, 4);
        idIndexMap.put(R.id.arrowImageView, 5);
        idIndexMap.put(R.id.icon, 6);
        idIndexMap.put(R.id.sub, 7);
        idIndexMap.put(R.id.headerContainer, 8);
        idIndexMap.put(R.id.mainContainerView, 9);
    }

    /**
     * Starts at 0, so a new instance reports no pending bindings until some bit is set.
     */
    public long mDirtyFlags;

    public ButtonItemViewBinding(View root, ImageView icon, RelativeLayout container, ImageView badge,
                                 Button actionButton, TextView titleText, TextView subtitleText) {
        super(root, icon, container, badge, actionButton, titleText, subtitleText);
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
            // Any nonzero bit counts as pending, and the read uses the same lock that
            // invalidateAll writes under.
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }
}

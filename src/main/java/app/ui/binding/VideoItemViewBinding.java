/*
 * Concrete video-item binding with a static table from layout ids to slot numbers and a dirty-flag
 * word guarded by the instance lock. Its constructor forwards views it is given to
 * VideoItemBinding without looking any up and without requesting a rebind.
 */
package app.ui.binding;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoItemViewBinding extends VideoItemBinding {

    /**
     * Holds slots 1 to 6, filled once in the static block and never read by this class.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.videoPlayerContainerCardView, 1);
        idIndexMap.put(R.id.favStar, 2);
        idIndexMap.put(R.id.textView, 3);
        idIndexMap.put(R.id.emptyState, 4);
        idIndexMap.put(R.id.ordinalBtn, 5);
        idIndexMap.put(R.id.download, 6);
    }

    /**
     * Defaults to 0, so a fresh instance reports no pending bindings.
     */
    public long mDirtyFlags;

    public VideoItemViewBinding(View root, ImageView icon, PlayerView playerView, RelativeLayout rootLayout,
                                LottieAnimationView animationView, ImageView badge, VideoView videoView) {
        super(root, icon, playerView, rootLayout, animationView, badge, videoView);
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
            // Any nonzero bit means pending; the check runs under the instance lock.
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }
}

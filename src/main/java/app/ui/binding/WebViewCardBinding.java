/*
 * Concrete web-view card binding with a three-entry id-to-slot table and a lock-guarded dirty-flag
 * word. Its constructor only forwards the root view and a given WebView to WebViewItemBinding.
 */
package app.ui.binding;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

public final class WebViewCardBinding extends WebViewItemBinding {

    /**
     * Holds slots 1 to 3 and is not read by this class.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.webViewFrame, 1);
        idIndexMap.put(R.id.titleX, 2);
        idIndexMap.put(R.id.emptyState, 3);
    }

    /**
     * Defaults to 0, so a new instance reports no pending bindings.
     */
    public long mDirtyFlags;

    public WebViewCardBinding(View root, WebView webView) {
        super(root, webView);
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

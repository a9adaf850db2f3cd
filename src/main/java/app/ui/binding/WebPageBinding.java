/*
 * Builds a web-page screen binding from an inflated root view. mapBindings fills a 19-slot array
 * through idIndexMap, and the private constructor casts twelve slots into the superclass fields.
 * It then clears the tag on slot 0, sets the root tag, sets the dirty flag to 1 and requests a
 * rebind, in that order.
 */
package app.ui.binding;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.BindingBase;

public final class WebPageBinding extends WebPageBindingBase {

    /**
     * Maps ids to slots 1 through 18; slot 0 is unlisted, and new slots must stay below 19.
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
        idIndexMap.put(R.id.scrollView, 8);
        idIndexMap.put(R.id.infoLayout, 9);
        idIndexMap.put(R.id.infoIcon, 10);
        idIndexMap.put(R.id.infoText, 11);
        idIndexMap.put(R.id.detailLayout, 12);
        idIndexMap.put(R.id.webviewCard, 13);
        idIndexMap.put(R.id.spaceLayout, 14);
        idIndexMap.put(R.id.webview, 15);
        idIndexMap.put(R.id.text1, 16);
        idIndexMap.put(R.id.hocView, 17);
        idIndexMap.put(R.id.emptyState, 18);
    }

    /**
     * Starts at -1 and becomes 1 in the constructor before requestRebind runs.
     */
    public long mDirtyFlags = -1L;

    public WebPageBinding(View root) {
        this(root, BindingBase.mapBindings(root, 19, idIndexMap));
    }

    // Receives the views found by mapBindings, indexed as in idIndexMap
    private WebPageBinding(View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example slot 14
        // (spaceLayout) is first as a TextView, slot 16 (text1) second as a WebView, and slot 15
        // (webview) last as a WebView, so a changed slot number moves a view into a different
        // field.
        super(root, (TextView) bindings[14], (WebView) bindings[16], (TextView) bindings[2],
                (ImageView) bindings[10], (RelativeLayout) bindings[9], (TextView) bindings[13],
                (TextView) bindings[11], (FrameLayout) bindings[17], (ImageView) bindings[4],
                (ImageView) bindings[5], (ImageView) bindings[3], (WebView) bindings[15]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flag is set under the lock that hasPendingBindings reads under, before the rebind
        // request.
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

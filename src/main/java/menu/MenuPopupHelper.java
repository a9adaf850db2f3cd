/*
 * Builds and shows a popup for a MenuBuilder anchored to a view. getPopup lazily creates one
 * MenuPopup, choosing the cascading or the standard implementation by the display's smallest real
 * dimension. It copies the helper's menu, anchor, callback, icon flag and gravity into the popup
 * once, at creation. show then applies the overflow mode and, optionally, offsets and an epicenter
 * before showing. dismiss drops the cached popup, so the next getPopup builds a fresh one from
 * current settings, and it notifies the external dismiss listener.
 */
package menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;

public class MenuPopupHelper {
    public final Context mContext;
    public final MenuBuilder mMenu;
    public final boolean mOverflowOnly;
    public View mAnchorView;
    public MenuPopup mPopup;
    public PopupWindow.OnDismissListener mOnDismissListener;
    /**
     * Given to every popup created here as its dismiss listener, and constructed with a reference
     * to this helper.
     */
    public final InternalOnDismissListener mInternalOnDismissListener = new InternalOnDismissListener(this);
    public int mGravity = Gravity.START;
    public MenuPresenterCallback mPresenterCallback;
    public final int mDefStyleAttr;
    public final int mDefStyleRes;
    /**
     * Read only when a popup is created, like the other settings copied in getPopup.
     */
    public boolean mForceShowIcon;

    public MenuPopupHelper(int defStyleAttr, int defStyleRes, Context context, View anchorView, MenuBuilder menuBuilder, boolean overflowOnly) {
        this.mContext = context;
        this.mMenu = menuBuilder;
        this.mAnchorView = anchorView;
        this.mOverflowOnly = overflowOnly;
        this.mDefStyleAttr = defStyleAttr;
        this.mDefStyleRes = defStyleRes;
    }

    public final MenuPopup getPopup() {
        if (this.mPopup == null) {
            Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            // The smaller of the real width and height in pixels, so rotation does not change
            // which popup is picked; for example, 1080x2340 gives 1080.
            int min = Math.min(size.x, size.y);
            Resources resources = mContext.getResources();
            // Wide enough screens get the cascading popup, others the standard one.
            MenuPopup popup = min >= resources.getDimensionPixelSize(R.dimen.cascading_menus_min_smallest_width) ?
                    new CascadingMenuPopup(mContext, this.mAnchorView, this.mDefStyleAttr, this.mDefStyleRes, this.mOverflowOnly) :
                    new StandardMenuPopup(this.mDefStyleAttr, this.mDefStyleRes, mContext, this.mAnchorView, this.mMenu, this.mOverflowOnly);
            // The settings are copied only at creation. Later changes to mGravity,
            // mPresenterCallback or mForceShowIcon reach the popup only after dismiss clears the
            // cache.
            popup.setMenu(this.mMenu);
            popup.setOnDismissListener(this.mInternalOnDismissListener);
            popup.setAnchorView(this.mAnchorView);
            popup.setPresenterCallback(this.mPresenterCallback);
            popup.setForceShowIcon(this.mForceShowIcon);
            popup.setGravity(this.mGravity);
            this.mPopup = popup;
        }
        return this.mPopup;
    }

    public final boolean isShowing() {
        // False when no popup has been created yet, or after dismiss has cleared it.
        return mPopup != null && mPopup.isShowing();
    }

    public void dismiss() {
        // Clearing the cache makes the next getPopup build a new popup from the current settings.
        this.mPopup = null;
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public final void show(int xOffset, int yOffset, boolean useOffsets, boolean overflowOnly) {
        MenuPopup popup = getPopup();
        // The overflow mode is set on every show, overriding the mOverflowOnly value the popup was
        // built with.
        popup.setOverflowOnly(overflowOnly);
        if (useOffsets) {
            // The horizontal gravity bits are compared with RIGHT after
            // START/END are resolved against the anchor's layout direction. This means the default
            // START also matches in right-to-left layouts. The epicenter below uses the adjusted
            // xOffset.
            if ((Gravity.getAbsoluteGravity(this.mGravity, this.mAnchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                // For example, with RIGHT gravity, a 200px-wide anchor and an xOffset of 50, the
                // horizontal offset becomes -150.
                xOffset -= this.mAnchorView.getWidth();
            }
            popup.setHorizontalOffset(xOffset);
            popup.setVerticalOffset(yOffset);
            // Epicenter is a 48dp square centred on the offset point.
            int halfSize = (int) ((48.0f * this.mContext.getResources().getDisplayMetrics().density) / 2.0f);
            popup.epicenterBounds = new Rect(xOffset - halfSize, yOffset - halfSize, xOffset + halfSize, yOffset + halfSize);
        }
        // Without useOffsets, epicenterBounds keeps whatever value an earlier offset show set,
        // because nothing resets it here.
        popup.show();
    }
}

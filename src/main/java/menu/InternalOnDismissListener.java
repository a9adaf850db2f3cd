package menu;

import android.widget.PopupWindow;

/** Tells the helper when its popup has closed. */
public final class InternalOnDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public InternalOnDismissListener(MenuPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.dismiss();
    }
}

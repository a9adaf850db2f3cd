/*
 * A MenuPopup for narrow screens. The anchor, menu and overflow flag passed in are not kept, so
 * items appear only after setMenu.
 */
package menu;

import android.content.Context;
import android.view.View;

/** The menu popup for narrow screens. */
public final class StandardMenuPopup extends MenuPopup {
    public StandardMenuPopup(int defStyleAttr, int defStyleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        super(context, defStyleAttr, defStyleRes);
    }
}

package menu;

import android.content.Context;
import android.view.View;

/** The menu popup for wide screens: the menu has no submenus to cascade, so it lists like the standard one. */
public final class CascadingMenuPopup extends MenuPopup {
    public CascadingMenuPopup(Context context, View anchorView, int defStyleAttr, int defStyleRes, boolean overflowOnly) {
        super(context, defStyleAttr, defStyleRes);
    }
}

package menu;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

/**
 * A drop-down list of the menu's item titles under the anchor, at the offsets and gravity given.
 * Items have no icons and there is no presenter, so those settings change nothing here.
 */
public abstract class MenuPopup extends ListPopupWindow {
    public Rect epicenterBounds;
    public final Context mContext;

    MenuPopup(Context context, int defStyleAttr, int defStyleRes) {
        super(context, null, defStyleAttr, defStyleRes);
        this.mContext = context;
    }

    public void setMenu(MenuBuilder menu) {
        setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menu.items));
    }

    public void setPresenterCallback(MenuPresenterCallback callback) {
    }

    public void setForceShowIcon(boolean forceShowIcon) {
    }

    public void setOverflowOnly(boolean overflowOnly) {
    }

    public void setGravity(int gravity) {
        setDropDownGravity(gravity);
    }

    @Override
    public void show() {
        setEpicenterBounds(epicenterBounds);
        super.show();
    }
}

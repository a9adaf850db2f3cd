package core;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;

/**
 * Base of every layout binding: the root view, and the layout's views found by slot.
 */
public abstract class BindingBase {
    private final View root;

    public BindingBase(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Slot 0 is the root; a view tagged "binding_N" goes to slot N, any other view to the slot
     * idIndexMap gives its id (0, none, when its id is not there).
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray idIndexMap) {
        Object[] views = new Object[count];
        views[0] = root;
        mapViews(root, views, idIndexMap);
        return views;
    }

    private static void mapViews(View view, Object[] views, SparseIntArray idIndexMap) {
        Object tag = view.getTag();
        int slot = tag instanceof String && ((String) tag).startsWith("binding_")
                ? Integer.parseInt(((String) tag).substring(8)) : idIndexMap.get(view.getId());
        if (slot > 0) {
            views[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), views, idIndexMap);
            }
        }
    }

    public void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    // No expressions to evaluate: a rebind just clears the pending flags.
    public void requestRebind() {
        if (hasPendingBindings()) {
            invalidateAll();
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();
}

/*
 * Tests the category screen built from the list_cat extra. A row opens the channel list with that
 * category's id and name, and a native slot appears only under the conditions tested. Back shows
 * an exit dialog or finishes, depending on is_show_dialog.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesListScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesPageScreen;

import ads.Category;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LeaguesPageScreenTest extends AppTestBase {
    /**
     * Names for the categories in order; open indexes this array, so it takes at most three.
     */
    static final String[] NAMES = {"Live", "Replays", "Highlights"};

    // The list_cat extra as the splash passes it, with n categories.
    static LeaguesPageScreen open(int n) {
        ArrayList<Category> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Category c = new Category();
            // Ids start at 1, so the first row's id extra is "1".
            c.id = String.valueOf(i + 1);
            c.name = NAMES[i];
            c.image = "https://media.example/cat.png";
            list.add(c);
        }
        return Robolectric.buildActivity(LeaguesPageScreen.class,
                new Intent().putParcelableArrayListExtra("list_cat", list)).setup().get();
    }

    static void pref(String key, String value) {
        Preferences.putString(RuntimeEnvironment.getApplication(), key, value);
    }

    @Test
    public void categoriesListedWithNativeSlotAndRowOpensChannels() throws Exception {
        pref("admob_native_priority", "1");
        LeaguesPageScreen s = open(3);
        RecyclerView rv = s.binding.recyclerView;
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, s.binding.loadingView.getVisibility());
        // Three categories plus one native slot make four items, with the slot at index 2.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(s.categories.get(2) instanceof FrameLayout);
        View row = LeaguesListScreenTest.row(rv, 0);
        assertEquals("Live", ((TextView) row.findViewById(R.id.row_text)).getText().toString());
        row.performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(LeaguesListScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("Live", next.getStringExtra("category_name"));

        // No looper work runs after the refresh, yet the count must still be four, so the refresh
        // must not leave the list cleared.
        refreshListener(s.binding.swipeRefresh).onRefresh();
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    @Test
    public void backShowsExitDialogWhenSetElseFinishes() {
        pref("is_show_dialog", "1");
        LeaguesPageScreen s = open(2);
        s.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and keeps the screen open; a second back followed by Exit then
        // finishes it.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(s.isFinishing());
        s.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(s.isFinishing());

        // With is_show_dialog set to 0, back finishes at once without a dialog.
        pref("is_show_dialog", "0");
        s = open(2);
        s.onBackPressed();
        assertTrue(s.isFinishing());
    }

    @Test
    public void nativeSlotNeedsAPriorityOrMediationAndThreeCategories() {
        // With no native priority and mediation off, three categories stay three items.
        LeaguesPageScreen s = open(3);
        assertEquals(3, s.binding.recyclerView.getAdapter().getItemCount());
        // With mediation on, two categories are too few for a slot, while three get one at index
        // 2.
        pref("is_mediation", "1");
        s = open(2);
        assertEquals(2, s.binding.recyclerView.getAdapter().getItemCount());
        s = open(3);
        assertTrue(s.categories.get(2) instanceof FrameLayout);
    }
}

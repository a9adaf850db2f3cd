/*
 * Runs the splash screen against backend answers served from files under data and checks what it
 * stores, which screen it opens next, and how it handles failures. A good config stores ad
 * settings and URLs and opens the leagues page with the parsed categories. No network shows a
 * message, and a missing config file gives a toast but still moves on. The c_inter_* preferences
 * pick between a dialog and an in-screen card. A config with a bad entry keeps the values parsed
 * before it.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesPageScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SplashScreen;

import ads.Category;
import app.callbacks.SplashConfigCallback;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SplashScreenTest extends AppTestBase {
    @Test
    public void configFromBackendIsStoredAndCategoriesOpen() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The subtitle shows the app version with a "Versions : " prefix.
        assertEquals("Versions : 10.0.0", splash.binding.subtitleText.getText().toString());
        Intent next = nextActivity(splash);
        assertEquals(LeaguesPageScreen.class.getName(), next.getComponent().getClassName());
        // The categories travel to the next screen as a parcelable list under "list_cat"; the
        // example config yields two, the first named "Live".
        ArrayList<Category> categories = next.getParcelableArrayListExtra("list_cat");
        assertEquals(2, categories.size());
        assertEquals("Live", categories.get(0).name);
        assertEquals("https://config.example/api/channels/", Preferences.getString(splash, "cat_list_url"));
        // banner_timer is stored as an int in milliseconds: 30000 is thirty seconds.
        assertEquals(30000, Preferences.getInt(splash, "banner_timer"));
        assertEquals(2, SplashScreen.leagues.size());
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsNoConnection() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the splash starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The no-connection message is the first child of the content root.
        TextView message = (TextView) ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.no_connection), message.getText().toString());
    }

    @Test
    public void failedRequestToastsAndGoesOn() throws Exception {
        // Deleting the served config file makes the request fail; the saved bytes are written back
        // in finally so later tests see the file again.
        Path config = data.resolve("config.example/api/details-v7.php");
        byte[] saved = Files.readAllBytes(config);
        Files.delete(config);
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            Intent next = nextActivity(splash);
            // The failure is reported only by a toast, and a next screen with a component is still
            // started.
            assertEquals("Poor internet connection. Please try again", ShadowToast.getTextOfLatestToast());
            assertNotNull(next.getComponent());
        } finally {
            Files.write(config, saved);
        }
    }

    @Test
    public void customInterstitialDialogOrCardByConfig() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash's own config answer writes c_inter_*: let it land first.
        nextActivity(splash);
        Preferences.putString(splash, "c_inter_title", "Big match");
        Preferences.putString(splash, "c_inter_show", "1");
        Preferences.putString(splash, "c_inter_enter", "1");
        // With c_inter_enter "1" the title shows in a dialog; with "0" it shows in the splash's
        // own container instead.
        splash.showConfiguredAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Big match", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());

        Preferences.putString(splash, "c_inter_enter", "0");
        splash.showConfiguredAd();
        assertEquals(View.VISIBLE, splash.binding.container.getVisibility());
        assertEquals("Big match", splash.binding.titleText.getText().toString());
    }

    @Test
    public void parseErrorKeepsEarlierValuesAndGoesOn() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNotNull(nextActivity(splash));
        // The second entry lacks placement_id and priority; the Meta banner id m1 from the first
        // entry is still stored, and the screen still moves on.
        new SplashConfigCallback(splash).onConfigReceived(new JSONObject(
                "{\"ad_ids\":[{\"ad_network\":\"Meta\",\"unit_type\":\"Banner\",\"placement_id\":\"m1\",\"priority\":\"2\"},"
                        + "{\"ad_network\":\"Admob\",\"unit_type\":\"Banner\"}]}"));
        assertEquals("m1", Preferences.getString(splash, "meta_banner_id"));
        assertNotNull(nextActivity(splash));
    }
}

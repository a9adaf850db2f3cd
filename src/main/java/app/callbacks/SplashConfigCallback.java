/*
 * Takes the splash screen's remote configuration or its connection failure. onConfigReceived reads
 * a JSON object's arrays in a fixed order: ad_ids, custom_ad, categories, another_cat, leagues,
 * then other_info. It stores strings through Preferences, fills SplashScreen's static category and
 * league lists, and writes two integer timers straight into the "PreferenceFootball"
 * SharedPreferences. A connection error, a full parse and a JSONException each end in
 * screen.showConfiguredAd, so the splash moves on in all three cases.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SplashScreen;

import ads.Category;
import model.League;
import network.ConfigReceivedListener;
import network.ConnectionErrorListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as both the error listener and the config listener for the same request.
 */
public final class SplashConfigCallback implements ConnectionErrorListener, ConfigReceivedListener {
    public final SplashScreen screen;
    public SplashConfigCallback(SplashScreen screen) {
        this.screen = screen;
    }
    @Override
    public void onConnectionError() {
        // The splash continues even without a config; the toast only informs the user.
        screen.showConfiguredAd();
        Toast.makeText(screen, "Poor internet connection. Please try again", Toast.LENGTH_SHORT).show();

    }
    @Override
    public void onConfigReceived(Object response) {
        // Requires a JSONObject; another type throws ClassCastException, which the catch below
        // does not handle because it only catches JSONException.
        JSONObject config = (JSONObject) response;
        // Any missing key or wrong type throws JSONException partway through. Values already
        // stored stay, later sections are skipped, and control jumps to the catch.
        try {
            // Each entry is matched on the exact, case-sensitive pair of ad_network and unit_type.
            // Pairs that match no branch are ignored. A later entry with the same pair writes the
            // same keys again.
            JSONArray adIds = config.getJSONArray("ad_ids");
            for (int i = 0; i < adIds.length(); i++) {
                JSONObject object = adIds.getJSONObject(i);
                // placement_id and priority are stored as received, in string form, under keys
                // built from network and unit type.
                if (object.getString("ad_network").equals("Admob") && object.getString("unit_type").equals("Banner")) {
                    Preferences.putString(screen, "admob_banner_id", object.getString("placement_id"));
                    Preferences.putString(screen, "admob_banner_priority", object.getString("priority"));
                } else if (object.getString("ad_network").equals("Admob") && object.getString("unit_type").equals("Interstitial")) {
                    Preferences.putString(screen, "admob_inter_id", object.getString("placement_id"));
                    Preferences.putString(screen, "admob_inter_priority", object.getString("priority"));
                    // Interstitial entries also need "counter". If an Admob Interstitial entry
                    // lacks it, admob_inter_id and admob_inter_priority are already written before
                    // the exception ends parsing.
                    Preferences.putString(screen, "admob_inter_counter", object.getString("counter"));
                } else if (object.getString("ad_network").equals("Admob") && object.getString("unit_type").equals("Native")) {
                    Preferences.putString(screen, "admob_native_id", object.getString("placement_id"));
                    Preferences.putString(screen, "admob_native_priority", object.getString("priority"));
                } else if (object.getString("ad_network").equals("Admob") && object.getString("unit_type").equals("Appopen")) {
                    Preferences.putString(screen, "admob_appopen_id", object.getString("placement_id"));
                    Preferences.putString(screen, "admob_appopen_priority", object.getString("priority"));
                } else if (object.getString("ad_network").equals("Admob") && object.getString("unit_type").equals("RewardAd")) {
                    Preferences.putString(screen, "admob_reward_id", object.getString("placement_id"));
                    Preferences.putString(screen, "admob_reward_priority", object.getString("priority"));
                    // Reward entries also store show_reward under show_inter_or_reward.
                    Preferences.putString(screen, "show_inter_or_reward", object.getString("show_reward"));
                } else if (object.getString("ad_network").equals("Appnext") && object.getString("unit_type").equals("Banner")) {
                    Preferences.putString(screen, "appnext_banner_id", object.getString("placement_id"));
                    Preferences.putString(screen, "appnext_banner_priority", object.getString("priority"));
                } else if (object.getString("ad_network").equals("Appnext") && object.getString("unit_type").equals("Interstitial")) {
                    Preferences.putString(screen, "appnext_inter_id", object.getString("placement_id"));
                    Preferences.putString(screen, "appnext_inter_priority", object.getString("priority"));
                    Preferences.putString(screen, "appnext_inter_counter", object.getString("counter"));
                } else if (object.getString("ad_network").equals("Appnext") && object.getString("unit_type").equals("Native")) {
                    Preferences.putString(screen, "appnext_native_id", object.getString("placement_id"));
                    Preferences.putString(screen, "appnext_native_priority", object.getString("priority"));
                } else if (object.getString("ad_network").equals("AppLovin") && object.getString("unit_type").equals("Banner")) {
                    Preferences.putString(screen, "applovin_banner_id", object.getString("placement_id"));
                    Preferences.putString(screen, "applovin_banner_priority", object.getString("priority"));
                } else if (object.getString("ad_network").equals("AppLovin") && object.getString("unit_type").equals("Native")) {
                    Preferences.putString(screen, "applovin_native_id", object.getString("placement_id"));
                    Preferences.putString(screen, "applovin_native_priority", object.getString("priority"));
                } else if (object.getString("ad_network").equals("AppLovin") && object.getString("unit_type").equals("Interstitial")) {
                    Preferences.putString(screen, "applovin_inter_id", object.getString("placement_id"));
                    Preferences.putString(screen, "applovin_inter_priority", object.getString("priority"));
                    Preferences.putString(screen, "applovin_inter_counter", object.getString("counter"));
                } else if (object.getString("ad_network").equals("Meta") && object.getString("unit_type").equals("Banner")) {
                    Preferences.putString(screen, "meta_banner_id", object.getString("placement_id"));
                    Preferences.putString(screen, "meta_banner_priority", object.getString("priority"));
                } else if (object.getString("ad_network").equals("Meta") && object.getString("unit_type").equals("Native")) {
                    Preferences.putString(screen, "meta_native_id", object.getString("placement_id"));
                    Preferences.putString(screen, "meta_native_priority", object.getString("priority"));
                } else if (object.getString("ad_network").equals("Meta") && object.getString("unit_type").equals("Interstitial")) {
                    Preferences.putString(screen, "meta_inter_id", object.getString("placement_id"));
                    Preferences.putString(screen, "meta_inter_priority", object.getString("priority"));
                    Preferences.putString(screen, "meta_inter_counter", object.getString("counter"));
                }
            }
            // The two type checks below are separate ifs, but a type equal to "Banner" can never
            // also be "Interstitial", so at most one of them writes for each entry.
            JSONArray customAds = config.getJSONArray("custom_ad");
            for (int i = 0; i < customAds.length(); i++) {
                JSONObject object = customAds.getJSONObject(i);
                if (object.getString("type").equals("Banner")) {
                    // The banner title goes to custom_ad_title, unlike the c_-prefixed keys used
                    // for its other fields.
                    Preferences.putString(screen, "custom_ad_title", object.getString("title"));
                    Preferences.putString(screen, "c_banner_url", object.getString("ad_url"));
                    Preferences.putString(screen, "c_banner_image", object.getString("img_url"));
                    Preferences.putString(screen, "c_banner_show", object.getString("show"));
                }
                if (object.getString("type").equals("Interstitial")) {
                    Preferences.putString(screen, "c_inter_title", object.getString("title"));
                    Preferences.putString(screen, "c_inter_url", object.getString("ad_url"));
                    Preferences.putString(screen, "c_inter_image", object.getString("img_url"));
                    Preferences.putString(screen, "c_inter_show", object.getString("show"));
                    // btn_text and enter_app are read only for Interstitial entries, so a Banner
                    // entry may omit them.
                    Preferences.putString(screen, "btn_text", object.getString("btn_text"));
                    Preferences.putString(screen, "c_inter_enter", object.getString("enter_app"));
                }
            }
            // SplashScreen.categories and otherCategories are appended to without clearing, so a
            // second successful response in the same process adds repeat entries.
            // SplashScreen.leagues below is cleared first.
            JSONArray categories = config.getJSONArray("categories");
            // Each item needs cid, category_name and category_image; any one missing aborts the
            // rest of the config.
            for (int i = 0; i < categories.length(); i++) {
                JSONObject item = categories.getJSONObject(i);
                Category category = new Category();
                category.id = item.getString("cid");
                category.name = item.getString("category_name");
                category.image = item.getString("category_image");
                SplashScreen.categories.add(category);
            }
            // Same three fields as categories, but collected into SplashScreen.otherCategories.
            JSONArray otherCategories = config.getJSONArray("another_cat");
            for (int i = 0; i < otherCategories.length(); i++) {
                JSONObject item = otherCategories.getJSONObject(i);
                Category category = new Category();
                category.id = item.getString("cid");
                category.name = item.getString("category_name");
                category.image = item.getString("category_image");
                SplashScreen.otherCategories.add(category);
            }
            JSONArray leagues = config.getJSONArray("leagues");
            // Cleared before the loop, so SplashScreen.leagues holds only this response's leagues.
            SplashScreen.leagues.clear();
            for (int i = 0; i < leagues.length(); i++) {
                JSONObject item = leagues.getJSONObject(i);
                // Each league needs both leagueKey and leagueName.
                League league = new League();
                league.key = item.getString("leagueKey");
                league.name = item.getString("leagueName");
                SplashScreen.leagues.add(league);
            }
            // show_type is compared ignoring case, except for ChannelList, ScoreType, BannerTimer
            // and InterstitialTimer, which must match exactly. For example, "exit_dialog" in any
            // case matches, but "channellist" is ignored.
            JSONArray otherInfo = config.getJSONArray("other_info");
            for (int i = 0; i < otherInfo.length(); i++) {
                JSONObject info = otherInfo.getJSONObject(i);
                if (info.getString("show_type").equalsIgnoreCase("exit_dialog")) {
                    Preferences.putString(screen, "is_show_dialog", info.getString("show_dialog"));
                } else if (info.getString("show_type").equalsIgnoreCase("ad_mediation")) {
                    Preferences.putString(screen, "is_mediation", info.getString("mediation"));
                } else if (info.getString("show_type").equalsIgnoreCase("banner_home")) {
                    Preferences.putString(screen, "banner_home", info.getString("show_banner_home"));
                } else if (info.getString("show_type").equalsIgnoreCase("banner_category")) {
                    Preferences.putString(screen, "banner_category", info.getString("show_banner_category"));
                } else if (info.getString("show_type").equalsIgnoreCase("banner_single_channel")) {
                    Preferences.putString(screen, "single_channel", info.getString("single_channel"));
                } else if (info.getString("show_type").equalsIgnoreCase("video_screen")) {
                    Preferences.putString(screen, "video_screen", info.getString("video_screen"));
                } else if (info.getString("show_type").equals("ChannelList")) {
                    // The channel list address is stored under cat_list_url.
                    Preferences.putString(screen, "cat_list_url", info.getString("data_url"));
                } else if (info.getString("show_type").equalsIgnoreCase("url_web")) {
                    Preferences.putString(screen, "urlss", info.getString("url"));
                    Preferences.putString(screen, "intro_show", info.getString("show"));
                } else if (info.getString("show_type").equalsIgnoreCase("other_data")) {
                    // other_data must carry all four fields: package_name, live_match_show, vp and
                    // sc.
                    Preferences.putString(screen, "package_name", info.getString("package_name"));
                    Preferences.putString(screen, "live_match", info.getString("live_match_show"));
                    Preferences.putString(screen, "vp_check", info.getString("vp"));
                    Preferences.putString(screen, "sc_check", info.getString("sc"));
                } else if (info.getString("show_type").equals("ScoreType")) {
                    Preferences.putString(screen, "is_score", info.getString("is_score"));
                } else if (info.getString("show_type").equals("BannerTimer")) {
                    // org.json getInt accepts a JSON number or a numeric string; anything else
                    // throws JSONException.
                    int timer = info.getInt("timer");
                    // The timers skip the Preferences helper and go to the "PreferenceFootball"
                    // file with mode 0 (MODE_PRIVATE). apply writes asynchronously.
                    SharedPreferences.Editor editor = screen.getSharedPreferences("PreferenceFootball", 0).edit();
                    editor.putInt("banner_timer", timer);
                    editor.apply();
                } else if (info.getString("show_type").equals("InterstitialTimer")) {
                    int timer = info.getInt("timer");
                    SharedPreferences.Editor editor = screen.getSharedPreferences("PreferenceFootball", 0).edit();
                    editor.putInt("inter_timer", timer);
                    editor.apply();
                }
            }
            // Reached only when every section parsed.
            screen.showConfiguredAd();
        } catch (JSONException e) {
            // A malformed config still lets the splash proceed, with whatever was stored before
            // the failure.
            screen.showConfiguredAd();
            e.printStackTrace();
        }
    }
}

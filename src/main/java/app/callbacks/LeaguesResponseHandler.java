package app.callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesListScreen;

import ads.ChannelItem;
import ads.ListAdapter;

import java.util.ArrayList;

import listeners.RetryListener;
import network.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.DelayedTask;

/**
 * Handles the leagues feed response and the retry request for LeaguesListScreen.
 */
public final class LeaguesResponseHandler implements RetryListener, ResponseListener {
    public final LeaguesListScreen screen;

    public LeaguesResponseHandler(final LeaguesListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onResponse(final Object o) {
        final JSONObject jsonObject = (JSONObject)o;
        try {
            // A missing "posts" array throws here and goes to the catch below, which shows the
            // error view.
            final JSONArray jsonArray = jsonObject.getJSONArray("posts");
            final String optString = jsonObject.optString("status");
            // Any status other than "ok" only logs, so the list and the loading view stay as they
            // were.
            if (optString.equals("ok")) {
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final ChannelItem channelItem = new ChannelItem();
                        final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        // Every field uses getString, so one missing key in an item stops parsing
                        // at that point and the catch below shows the error view.
                        channelItem.channelId = jsonObject2.getString("channel_id");
                        channelItem.categoryId = jsonObject2.getString("category_id");
                        channelItem.channelName = jsonObject2.getString("channel_name");
                        channelItem.channelImage = jsonObject2.getString("channel_image");
                        channelItem.channelDescription = jsonObject2.getString("channel_description");
                        channelItem.channelUrl = jsonObject2.getString("channel_url");
                        channelItem.channelType = jsonObject2.getString("channel_type");
                        channelItem.liveTime = LeaguesListScreen.formatDate(jsonObject2.getString("livetime"));
                        channelItem.videoId = jsonObject2.getString("video_id");
                        channelItem.main = jsonObject2.getString("main");
                        channelItem.origin = jsonObject2.getString("origin");
                        channelItem.agent = jsonObject2.getString("agent");
                        channelItem.eh1 = jsonObject2.getString("eh1");
                        channelItem.eh2 = jsonObject2.getString("eh2");
                        channelItem.eh3 = jsonObject2.getString("eh3");
                        channelItem.eh4 = jsonObject2.getString("eh4");
                        channelItem.eh5 = jsonObject2.getString("eh5");
                        channelItem.bl = jsonObject2.getString("bl");
                        channelItem.b1 = jsonObject2.getString("b1");
                        channelItem.b2 = jsonObject2.getString("b2");
                        channelItem.au = jsonObject2.getString("au");
                        channelItem.tp = jsonObject2.getString("tp");
                        channelItem.mar = jsonObject2.getString("mar");
                        channelItem.cUrl = jsonObject2.getString("cUrl");
                        channelItem.categoryName = jsonObject2.getString("category_name");
                        // Items are appended to the screen's list, which is not cleared here, so a
                        // second response adds to the first.
                        screen.items.add(channelItem);
                    }
                    // The list shows only if the feed had at least one post.
                    screen.binding.recyclerView.setVisibility(View.VISIBLE);
                    screen.errorLayout.setVisibility(View.GONE);
                }
                else {
                    screen.binding.recyclerView.setVisibility(View.GONE);
                    screen.errorLayout.setVisibility(View.VISIBLE);
                }
                // Native ads are inserted into the list before the adapter is built, so they
                // appear in the first bind.
                screen.insertNativeAds();
                screen.binding.loadingView.setVisibility(View.GONE);
                final Context applicationContext = screen.getApplicationContext();
                final ArrayList items = screen.items;
                final ListAdapter adapter = new ListAdapter(2);
                adapter.items = items;
                adapter.context = applicationContext;
                screen.binding.recyclerView.setAdapter(adapter);
            }
            else {
                Log.e("MyFootballApp", "getDataFromAPI: ");
            }
        }
        catch (final JSONException ex) {
            ex.printStackTrace();
            screen.binding.recyclerView.setVisibility(View.GONE);
            screen.errorLayout.setVisibility(View.VISIBLE);
            screen.binding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRetry() {
        // Waits 3000 ms on the calling thread's looper before running DelayedTask with code 5.
        new Handler(Looper.myLooper()).postDelayed(new DelayedTask(screen, 5), 3000L);
    }
}

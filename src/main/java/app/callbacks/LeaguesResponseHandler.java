/*
 * Turns a JSON feed of channel posts into ChannelItem objects on LeaguesListScreen and shows them
 * in its RecyclerView. It reads the response, appends each parsed post to the screen's shared
 * items list, lets the screen insert native ads, and then builds a ListAdapter over that same
 * list. A parse failure hides the list and shows the error view. A retry request schedules a
 * DelayedTask against the screen three seconds later.
 */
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

public final class LeaguesResponseHandler implements RetryListener, ResponseListener {
    public final LeaguesListScreen screen;

    public LeaguesResponseHandler(final LeaguesListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onResponse(final Object response) {
        // The response must be a JSONObject, or this cast throws ClassCastException before the try
        // block can catch anything.
        final JSONObject jsonObject = (JSONObject) response;
        try {
            // A missing "posts" array throws here and goes to the catch below, which shows the
            // error view.
            final JSONArray jsonArray = jsonObject.getJSONArray("posts");
            // optString gives an empty string for a missing status, so a feed without "status"
            // takes the logging branch even when it has posts.
            final String status = jsonObject.optString("status");
            if (status.equals("ok")) {
                if (jsonArray.length() > 0) {
                    // Items are appended to screen.items, which this handler never clears, so a
                    // second response adds its posts after those already there.
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final ChannelItem channelItem = new ChannelItem();
                        final JSONObject post = jsonArray.getJSONObject(i);
                        // Every field uses getString, so one missing key in an item stops parsing
                        // at that point and the catch below shows the error view.
                        channelItem.channelId = post.getString("channel_id");
                        channelItem.categoryId = post.getString("category_id");
                        channelItem.channelName = post.getString("channel_name");
                        channelItem.channelImage = post.getString("channel_image");
                        channelItem.channelDescription = post.getString("channel_description");
                        channelItem.channelUrl = post.getString("channel_url");
                        channelItem.channelType = post.getString("channel_type");
                        // The raw "livetime" string goes through the screen's formatDate before it
                        // is stored, so liveTime holds the formatted form, not the feed value.
                        channelItem.liveTime = LeaguesListScreen.formatDate(post.getString("livetime"));
                        channelItem.videoId = post.getString("video_id");
                        channelItem.main = post.getString("main");
                        channelItem.origin = post.getString("origin");
                        channelItem.agent = post.getString("agent");
                        channelItem.eh1 = post.getString("eh1");
                        channelItem.eh2 = post.getString("eh2");
                        channelItem.eh3 = post.getString("eh3");
                        channelItem.eh4 = post.getString("eh4");
                        channelItem.eh5 = post.getString("eh5");
                        channelItem.bl = post.getString("bl");
                        channelItem.b1 = post.getString("b1");
                        channelItem.b2 = post.getString("b2");
                        channelItem.au = post.getString("au");
                        channelItem.tp = post.getString("tp");
                        channelItem.mar = post.getString("mar");
                        channelItem.cUrl = post.getString("cUrl");
                        channelItem.categoryName = post.getString("category_name");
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
                // insertNativeAds runs after all posts are added and before the adapter is
                // created, so the adapter sees whatever it has put into screen.items.
                screen.insertNativeAds();
                screen.binding.loadingView.setVisibility(View.GONE);
                final Context applicationContext = screen.getApplicationContext();
                final ArrayList items = screen.items;
                // The argument 2 selects a mode inside ListAdapter; MatchesDetailResponseHandler
                // builds the same class with 1.
                final ListAdapter adapter = new ListAdapter(2);
                // The adapter gets the screen's own list object, so later changes to screen.items
                // are visible through the adapter.
                adapter.items = items;
                adapter.context = applicationContext;
                screen.binding.recyclerView.setAdapter(adapter);
            }
            else {
                // On a non-"ok" status only a log line is written; no view visibility changes
                // here.
                Log.e("MyFootballApp", "getDataFromAPI: ");
            }
        }
        catch (final JSONException ex) {
            // Posts parsed before the failure stay in screen.items, though the list is hidden.
            ex.printStackTrace();
            screen.binding.recyclerView.setVisibility(View.GONE);
            screen.errorLayout.setVisibility(View.VISIBLE);
            screen.binding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRetry() {
        // Posts DelayedTask with the screen and code 5 to the calling thread's looper, so it runs
        // 3000 ms later on that same thread.
        new Handler(Looper.myLooper()).postDelayed(new DelayedTask(screen, 5), 3000L);
    }
}

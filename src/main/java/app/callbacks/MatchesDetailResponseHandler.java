/*
 * Parses a JSON array of matches into MatchItem objects on MatchesDetailScreen and shows them in
 * its RecyclerView. Each array entry is read key by key, and only some keys are stored. The
 * handler then sets a ListAdapter over the screen's matches list and chooses between the content
 * and empty views. Connection errors only show a short toast.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.MatchesDetailScreen;

import ads.ListAdapter;

import java.util.ArrayList;

import models.MatchItem;

import network.ErrorListener;
import network.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MatchesDetailResponseHandler implements ResponseListener, ErrorListener {
    public final MatchesDetailScreen screen;

    public MatchesDetailResponseHandler(final MatchesDetailScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onConnectionError() {
        Toast.makeText(screen, "Poor internet connection. Please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(final Object response) {
        // The response must be a JSONArray, or this cast throws ClassCastException outside the try
        // block.
        final JSONArray array = (JSONArray) response;
        try {
            for (int i = 0; i < array.length(); ++i) {
                final ArrayList matches = screen.matches;
                final MatchItem matchItem = new MatchItem();
                final JSONObject jsonObject = array.getJSONObject(i);
                // Each key is read only when present, so a missing key leaves that MatchItem field
                // at its default. Only date, scoretime, localteam, visitorteam, leaguename and
                // time are kept; the other values are read and discarded.
                if (jsonObject.has("id")) {
                    jsonObject.getString("id");
                }
                if (jsonObject.has("status")) {
                    jsonObject.getString("status");
                }
                if (jsonObject.has("gs_visitorteamid")) {
                    jsonObject.getString("gs_visitorteamid");
                }
                if (jsonObject.has("gs_localteamid")) {
                    jsonObject.getString("gs_localteamid");
                }
                if (jsonObject.has("localteamid")) {
                    jsonObject.getString("localteamid");
                }
                if (jsonObject.has("visitorteamid")) {
                    jsonObject.getString("visitorteamid");
                }
                if (jsonObject.has("date")) {
                    matchItem.date = jsonObject.getString("date");
                }
                if (jsonObject.has("scoretime")) {
                    matchItem.scoreTime = jsonObject.getString("scoretime");
                }
                if (jsonObject.has("isOT")) {
                    jsonObject.getString("isOT");
                }
                if (jsonObject.has("localteam")) {
                    matchItem.localTeam = jsonObject.getString("localteam");
                }
                if (jsonObject.has("visitorteam")) {
                    matchItem.visitorTeam = jsonObject.getString("visitorteam");
                }
                if (jsonObject.has("leagueid")) {
                    jsonObject.getString("leagueid");
                }
                if (jsonObject.has("venueid")) {
                    jsonObject.getString("venueid");
                }
                if (jsonObject.has("leaguename")) {
                    matchItem.leagueName = jsonObject.getString("leaguename");
                }
                if (jsonObject.has("filegroup")) {
                    jsonObject.getString("filegroup");
                }
                if (jsonObject.has("stageId")) {
                    jsonObject.getString("stageId");
                }
                if (jsonObject.has("season")) {
                    jsonObject.getString("season");
                }
                if (jsonObject.has("week")) {
                    jsonObject.getString("week");
                }
                if (jsonObject.has("leagueKey")) {
                    jsonObject.getString("leagueKey");
                }
                if (jsonObject.has("time")) {
                    matchItem.time = jsonObject.getString("time");
                }
                // Matches are appended to screen.matches, which is never cleared here, so repeated
                // responses add to what is already there.
                matches.add(matchItem);
            }
            final Context applicationContext = screen.getApplicationContext();
            final ArrayList list = screen.matches;
            // The argument 1 selects a mode inside ListAdapter; LeaguesResponseHandler uses 2.
            final ListAdapter adapter = new ListAdapter(1);
            adapter.items = list;
            adapter.context = applicationContext;
            screen.recyclerView.setAdapter(adapter);
            // The count covers the whole shared list, so matches from an earlier response keep the
            // content view shown even if this array was empty.
            if (screen.matches.size() > 0) {
                screen.binding.loadingView.setVisibility(View.GONE);
                screen.binding.emptyView.setVisibility(View.GONE);
                screen.binding.contentView.setVisibility(View.VISIBLE);
                return;
            }
            screen.binding.loadingView.setVisibility(View.GONE);
            screen.binding.contentView.setVisibility(View.GONE);
            screen.binding.emptyView.setVisibility(View.VISIBLE);
        }
        catch (final JSONException ex) {
            // On a parse error the stack trace is printed and no visibility changes. Entries
            // parsed before the error stay in screen.matches, and the adapter is not set.
            ex.printStackTrace();
        }
    }
}

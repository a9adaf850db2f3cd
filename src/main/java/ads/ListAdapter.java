/*
 * Turns one list of mixed items into RecyclerView rows. getItemViewType marks FrameLayout ad slots
 * as type 1 and everything else as 0. onCreateViewHolder builds a bare frame or inflates the row
 * layout the mode calls for, and onBindViewHolder casts each data item to the type its mode
 * expects and sets its text, image and click. items must be set before the RecyclerView counts
 * rows, and context before a mode 0 or 2 row is clicked.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.LeaguesListScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SingleMatchScreen;

import java.util.List;

import app.callbacks.MatchItemClickListener;
import app.callbacks.MatchViewHolder;
import model.League;
import models.CountryItem;
import models.MatchItem;

/**
 * The list screens' rows: mode 0 categories, 1 matches, 2 channels, 3 (the context constructor)
 * leagues as country rows. A FrameLayout in items is a native-ad slot and is shown as its row.
 */
public class ListAdapter extends RecyclerView.Adapter<MatchViewHolder> {
    public final int mode;
    /**
     * Raw list that mixes the mode's item type with FrameLayout ad slots; an item of any other
     * type throws ClassCastException when its row is bound.
     */
    public List items;
    public Context context;

    public ListAdapter(int mode) {
        this.mode = mode;
    }

    public ListAdapter(Context context, List items) {
        // The context constructor always uses mode 3, which the bind switch handles in its default
        // branch.
        this(3);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks an ad slot, so ad rows and data rows never share recycled holders.
        return items.get(position) instanceof FrameLayout ? 1 : 0;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            FrameLayout slot = new FrameLayout(parent.getContext());
            slot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MatchViewHolder(slot);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(mode == 0 || mode == 2 ? R.layout.item_image_row : R.layout.item_text_row, parent, false);
        MatchViewHolder holder = new MatchViewHolder(view);
        // Ad slot holders get no label; only data rows have row_text.
        holder.label = view.findViewById(R.id.row_text);
        return holder;
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        Object item = items.get(position);
        View row = holder.itemView;
        if (item instanceof FrameLayout) {
            FrameLayout ad = (FrameLayout) item;
            // A view can have only one parent, and the ad may still sit in the frame of a holder
            // bound earlier, so it is detached first; otherwise addView would throw
            // IllegalStateException.
            if (ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            ((FrameLayout) row).removeAllViews();
            ((FrameLayout) row).addView(ad);
            return;
        }
        // Looked up in every mode but used only by modes 0 and 2, whose image row holds it.
        ImageView image = row.findViewById(R.id.row_image);
        switch (mode) {
            case 0: {
                Category category = (Category) item;
                holder.label.setText(category.name);
                Picasso.get().load(category.image).into(image);
                // A click opens LeaguesListScreen with the category's id and name.
                row.setOnClickListener(view -> context.startActivity(new Intent(context, LeaguesListScreen.class)
                        .putExtra("id", category.id).putExtra("category_name", category.name)));
                return;
            }
            case 1: {
                MatchItem match = (MatchItem) item;
                // E.g. "Home  2-1  Away" on the first line and "League  date time" on the second;
                // match rows get no click listener here.
                holder.label.setText(match.localTeam + "  " + match.scoreTime + "  " + match.visitorTeam + "\n"
                        + match.leagueName + "  " + match.date + " " + match.time);
                return;
            }
            case 2: {
                // Every field the match and player screens read goes into extras; the mar field
                // travels under the key "mrg".
                ChannelItem channel = (ChannelItem) item;
                holder.label.setText(channel.channelName + "\n" + channel.liveTime);
                Picasso.get().load(channel.channelImage).into(image);
                // The context is the application's here, hence the new task flag.
                row.setOnClickListener(view -> context.startActivity(new Intent(context, SingleMatchScreen.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("channel_id", channel.channelId)
                        .putExtra("channel_name", channel.channelName)
                        .putExtra("channel_image", channel.channelImage)
                        .putExtra("channel_description", channel.channelDescription)
                        .putExtra("channel_url", channel.channelUrl)
                        .putExtra("channel_type", channel.channelType)
                        .putExtra("livetime", channel.liveTime)
                        .putExtra("category_name", channel.categoryName)
                        .putExtra("main", channel.main)
                        .putExtra("origin", channel.origin)
                        .putExtra("agent", channel.agent)
                        .putExtra("cUrl", channel.cUrl)
                        .putExtra("tp", channel.tp)
                        .putExtra("mrg", channel.mar)
                        .putExtra("au", channel.au)
                        .putExtra("b1", channel.b1)
                        .putExtra("b2", channel.b2)
                        .putExtra("bl", channel.bl)));
                return;
            }
            default: {
                // A league row: the fixtures feed is keyed by the league key.
                League league = (League) item;
                // A fresh CountryItem is built on every bind with only its country field set, so
                // the click listener receives nothing else from the league.
                CountryItem country = new CountryItem();
                country.country = league.key;
                holder.label.setText(league.name);
                row.setOnClickListener(new MatchItemClickListener(this, country));
            }
        }
    }
}

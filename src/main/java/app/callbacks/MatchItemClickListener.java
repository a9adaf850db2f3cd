/*
 * Opens MatchesDetailScreen for the clicked country item, passing the item's country under the
 * extra key "country". It launches through the adapter's context, which must be a PagerScreen, or
 * the cast throws ClassCastException on click.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import ads.ListAdapter;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.MatchesDetailScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.PagerScreen;

import models.CountryItem;

public final class MatchItemClickListener implements View.OnClickListener {
    public final ListAdapter adapter;
    public final CountryItem item;

    public MatchItemClickListener(final ListAdapter adapter, final CountryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        ((PagerScreen) adapter.context)
                .startActivity(new Intent(((PagerScreen) adapter.context).getApplicationContext(), MatchesDetailScreen.class)
                .putExtra("country", this.item.country));
    }
}

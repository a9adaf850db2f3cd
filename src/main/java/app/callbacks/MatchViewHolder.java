/*
 * Holds one RecyclerView row view; label starts null and is left for the code that binds rows to
 * assign.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MatchViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public MatchViewHolder(final View view) {
        super(view);
    }
}

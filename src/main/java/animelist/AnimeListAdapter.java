/*
 * Starts from an empty shared list adapter and, after the base binding, sets the row's click
 * listener to open AnimeDetailsActivity with the anime's id.
 */
package animelist;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import app.ui.holders.AnimeThemedHolder;
import kana.app.animejp.ui.details.AnimeDetailsActivity;
import kana.app.api.model.AnimeModel;

/** The anime list screen's rows; a tap opens the row's details from this screen itself. */
public final class AnimeListAdapter extends adapter.AnimeListAdapter {
    private final Context context;

    public AnimeListAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
    }

    @Override
    public void onBindViewHolder(AnimeThemedHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The model is captured at bind time, so a tap opens the anime that was bound, even if the
        // list changes before the row is rebound.
        AnimeModel model = items.get(position);
        holder.itemView.setOnClickListener(v -> {
            // A row whose anime has no id does nothing on tap.
            if (model.getId() != null) {
                context.startActivity(new Intent(context, AnimeDetailsActivity.class).putExtra("anime_id", model.getId().intValue()));
            }
        });
    }
}

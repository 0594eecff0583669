/*
 * Extends the base anime list adapter so that each bound row also posts an event on the shared
 * EventBus carrying the tapped anime's id.
 */
package l7;

import java.util.List;

import app.ui.holders.AnimeThemedHolder;
import events.EventBus;
import events.MenuEvent;
import kana.app.api.model.AnimeModel;

/** The search results; a tap posts MenuEvent 3, which SearchActivity acts on. */
public final class AnimeListAdapter extends adapter.AnimeListAdapter {
    public AnimeListAdapter(List<AnimeModel> items) {
        super(items);
    }

    @Override
    public void onBindViewHolder(AnimeThemedHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AnimeModel model = items.get(position);
        // The listener is set again on every bind because holders are reused, and it captures this
        // bind's model, so the posted id matches the row shown at this position.
        holder.itemView.setOnClickListener(v -> EventBus.INSTANCE.post(new MenuEvent(3, model.getId(), null, null, null)));
    }
}

/*
 * Binds each anime of the held list to an AnimeDateHolder inflated from item_anime_date. It has no
 * setters and never notifies, so it shows whatever the list holds when rows are bound.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.holders.AnimeDateHolder;
import kana.app.animejp.R;
import kana.app.api.model.AnimeModel;

/** The animes of one season row, each with its start date. */
public final class AnimeListAdapter2 extends RecyclerView.Adapter<AnimeDateHolder> {
    private final List<AnimeModel> items;

    public AnimeListAdapter2(List<AnimeModel> items) {
        // Keeps the caller's list itself, not a copy, so outside changes to it appear only after
        // the RecyclerView is told to refresh.
        this.items = items;
    }

    @Override
    public AnimeDateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnimeDateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anime_date, parent, false));
    }

    @Override
    public void onBindViewHolder(AnimeDateHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

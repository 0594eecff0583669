/*
 * Keeps its own copy of the animes and binds each one to an AnimeThemedHolder inflated from
 * item_anime. setItems and clear both go through addItems, so every change ends in one full
 * notifyDataSetChanged.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.holders.AnimeThemedHolder;
import kana.app.animejp.R;
import kana.app.api.model.AnimeModel;

/** A vertical list of animes; a tap on a row posts MenuEvent 1 through its holder. */
public class AnimeListAdapter extends RecyclerView.Adapter<AnimeThemedHolder> {
    protected final List<AnimeModel> items;

    public AnimeListAdapter(List<AnimeModel> items) {
        // Copies the given list, so later changes to the caller's list don't reach the adapter
        // unless they are passed through setItems or addItems.
        this.items = new ArrayList<>(items);
    }

    public void setItems(List<AnimeModel> list) {
        items.clear();
        // Clearing first and then adding lets one notify cover both steps; an empty list simply
        // removes every row.
        addItems(list);
    }

    public void addItems(List<AnimeModel> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        setItems(new ArrayList<>());
    }

    @Override
    public AnimeThemedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnimeThemedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anime, parent, false));
    }

    @Override
    public void onBindViewHolder(AnimeThemedHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

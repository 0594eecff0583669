/*
 * Keeps its own copy of the seasons and binds each one to a SeasonHolder inflated from
 * item_season. setSeasons replaces the whole list with one full refresh, and release uses it to
 * empty the feed.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.holders.SeasonHolder;
import kana.app.animejp.R;
import kana.app.api.model.SeasonModel;

/** The home feed: one row per season. */
public final class SeasonListAdapter extends RecyclerView.Adapter<SeasonHolder> {
    private final List<SeasonModel> seasons;

    public SeasonListAdapter(List<SeasonModel> seasons) {
        // A copy, so the caller's list can change without affecting the rows shown.
        this.seasons = new ArrayList<>(seasons);
    }

    public void setSeasons(List<SeasonModel> list) {
        seasons.clear();
        seasons.addAll(list);
        notifyDataSetChanged();
    }

    public void release() {
        // Going through setSeasons notifies the RecyclerView, so it drops its rows instead of
        // binding stale positions.
        setSeasons(new ArrayList<>());
    }

    @Override
    public SeasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeasonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_season, parent, false));
    }

    @Override
    public void onBindViewHolder(SeasonHolder holder, int position) {
        holder.bind(seasons.get(position));
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }
}

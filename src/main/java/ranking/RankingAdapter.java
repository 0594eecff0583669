/*
 * Keeps its own copy of a ranking list and binds each entry to a simple anime holder, with the
 * rank shown as the holder's status text. Taps hand the tapped model to a listener set from
 * outside.
 */
package ranking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.holders.AnimeSimpleHolder;
import kana.app.animejp.R;
import kana.app.api.model.AnimeModel;
import kotlin.jvm.functions.Function1;

/** A ranking, each row with its place; a tap goes to the click listener. */
public final class RankingAdapter extends RecyclerView.Adapter<AnimeSimpleHolder> {
    private final List<AnimeModel> items = new ArrayList<>();
    /**
     * Must be set before any row is tapped, because the click handler invokes it directly.
     */
    private Function1 onItemClick;

    public void setOnItemClickListener(Function1 listener) {
        this.onItemClick = listener;
    }

    public void setItems(List<AnimeModel> list) {
        // The caller's list is copied rather than kept, so later edits to it only show after
        // another setItems call. Each call redraws the whole list.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public AnimeSimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnimeSimpleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anime, parent, false));
    }

    @Override
    public void onBindViewHolder(AnimeSimpleHolder holder, int position) {
        AnimeModel model = items.get(position);
        holder.bind(model);
        // The server's rank is used when present. Otherwise the 1-based position is shown, so the
        // first row (position 0) shows 1.
        holder.setStatus(String.valueOf(model.getRank() != null ? model.getRank() : position + 1));
        // The listener is re-attached on every bind so that recycled holders report the model they
        // currently show.
        holder.itemView.setOnClickListener(v -> onItemClick.invoke(model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Keeps a private copy of the ranking rows, shown with item_icon through IconItemHolder, and hands
 * the current click callback to each holder as it is bound. Replacing the rows always triggers a
 * full refresh.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.IconItem;
import app.ui.holders.IconItemHolder;
import kana.app.animejp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The ranking tab's rows: the total ranking and one per season. */
public final class RankingListAdapter extends RecyclerView.Adapter<IconItemHolder> {
    private final List<IconItem> items;
    /**
     * Null until setOnItemClickListener is called, so rows bound before then receive a null
     * callback.
     */
    private Function1<? super IconItem, Unit> onItemClick;

    public RankingListAdapter(List<IconItem> items) {
        this.items = new ArrayList<>(items);
    }

    /**
     * Rows already bound keep the callback they were given; only rows bound after this call get
     * the new one.
     */
    public void setOnItemClickListener(Function1<? super IconItem, Unit> listener) {
        this.onItemClick = listener;
    }

    public void setItems(List<IconItem> list) {
        items.clear();
        items.addAll(list);
        // A full refresh rebinds the visible rows, which also passes them the current callback.
        notifyDataSetChanged();
    }

    public void clear() {
        setItems(new ArrayList<>());
    }

    @Override
    public IconItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(IconItemHolder holder, int position) {
        holder.bind(items.get(position), onItemClick);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Binds an AnimeModel into a row with two names and a rounded, placeholder-backed thumbnail, plus
 * a status line that callers set separately through setStatus. No theme colours are applied here,
 * so the row keeps the colours from its layout. A tap posts a MenuEvent with the anime's id to the
 * EventBus.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import kana.app.animejp.R;
import kana.app.api.model.AnimeModel;

import events.EventBus;
import events.MenuEvent;


public final class AnimeSimpleHolder extends RecyclerView.ViewHolder {

    public AnimeSimpleHolder(View view) {
        super(view);
    }

    /**
     * Independent of bind and callable in either order; a null status is ignored and leaves the
     * text from the row's previous use.
     */
    public void setStatus(String status) {
        if (status == null) return;

        this.itemView.<TextView>findViewById(R.id.statusText).setText(status);
    }

    public void bind(final AnimeModel model) {
        // A null model leaves the row's previous content and click listener in place.
        if (model == null) return;

        View view = this.itemView;
        ((TextView) view.findViewById(R.id.nameText)).setText(model.getNameTc());
        ((TextView) view.findViewById(R.id.subNameText)).setText(model.getNameJp());

        Glide.with(this.itemView)
            .load(model.getImageThumbUrl())
            .placeholder(R.drawable.placeholder_thumb)
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
            .into(view.<ImageView>findViewById(R.id.thumbnailImage));

        view.setOnClickListener(v -> openAnime(model, v));
    }

    private static void openAnime(AnimeModel model, View v) {
        // 28 is the default-argument mask for the three trailing parameters
        EventBus.INSTANCE.post(new MenuEvent(1, model.getId(), null, null, null, 28, null));
    }
}

/*
 * Binds an AnimeModel into a row laid out in a LinearLayout, showing two names and a rounded
 * thumbnail that has a placeholder while it loads. Background and text colours follow the
 * dark-mode flag in AppSettings. A tap posts a MenuEvent with the anime's id to the shared
 * EventBus rather than opening a screen directly.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import kana.app.animejp.R;
import kana.app.api.model.AnimeModel;

import events.EventBus;
import events.MenuEvent;

import app.store.AppSettings;

public final class AnimeLinearHolder extends RecyclerView.ViewHolder {

    public AnimeLinearHolder(View view) {
        super(view);
    }

    public void bind(final AnimeModel model) {
        // There is no null check here, unlike the other anime holders, so a null model throws at
        // the first getter.
        View view = this.itemView;

        ((TextView) view.findViewById(R.id.nameText)).setText(model.getNameTc());
        ((TextView) view.findViewById(R.id.subNameText)).setText(model.getNameJp());

        // The placeholder replaces the previous row's image on a recycled view until the new
        // thumbnail arrives.
        Glide.with(this.itemView)
            .load(model.getImageThumbUrl())
            .placeholder(R.drawable.placeholder_thumb)
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
            .into(view.<ImageView>findViewById(R.id.thumbnailImage));

        // Reset on each bind so the click always follows the current model.
        this.itemView.setOnClickListener(v -> openAnime(model, v));

        // Every themed view is coloured in both branches, so recycled rows switch cleanly when the
        // theme flag changes.
        if (AppSettings.Companion.getInstance().isDarkMode()) {
            view.<LinearLayout>findViewById(R.id.rootLayout).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorCardBackgroundDark));
            view.<TextView>findViewById(R.id.nameText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextPrimaryDark));
            view.<TextView>findViewById(R.id.subNameText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextSecondaryDark));
        } else {
            view.<LinearLayout>findViewById(R.id.rootLayout).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorCardBackground));
            view.<TextView>findViewById(R.id.nameText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextPrimary));
            view.<TextView>findViewById(R.id.subNameText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextSecondary));
        }
    }

    private static void openAnime(final AnimeModel model, final View v) {
        // Only the id leaves the model; the listener on the bus decides what to open.
        EventBus.INSTANCE.post(new MenuEvent(1, model.getId(), null, null, null, 28, null));
    }
}

/*
 * Binds an AnimeModel into a card row with two names and a rounded thumbnail that shows a
 * placeholder while loading. The card background and both text colours switch on the AppSettings
 * dark-mode flag each time the row is bound. A tap posts a MenuEvent carrying the anime's id to
 * the shared EventBus.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class AnimeThemedHolder extends RecyclerView.ViewHolder {

    public AnimeThemedHolder(View view) {
        super(view);
    }

    public void bind(final AnimeModel model) {
        // A null model returns early, leaving the recycled row as it was.
        if (model == null) return;

        View view = this.itemView;
        ((TextView) view.findViewById(R.id.nameText)).setText(model.getNameTc());
        ((TextView) view.findViewById(R.id.subNameText)).setText(model.getNameJp());

        // Setting a placeholder clears the previous row's image at once on a recycled view.
        Glide.with(this.itemView)
            .load(model.getImageThumbUrl())
            .placeholder(R.drawable.placeholder_thumb)
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
            .into(view.<ImageView>findViewById(R.id.thumbnailImage));

        // Replaced on every bind so the click matches the shown model.
        view.setOnClickListener(v -> openAnime(model, v));

        // Colours are set in both branches for all three views, so a recycled card never mixes
        // themes.
        if (AppSettings.Companion.getInstance().isDarkMode()) {
            view.<RelativeLayout>findViewById(R.id.cardLayout).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorCardBackgroundDark));
            view.<TextView>findViewById(R.id.nameText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextPrimaryDark));
            view.<TextView>findViewById(R.id.subNameText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextSecondaryDark));
        } else {
            view.<RelativeLayout>findViewById(R.id.cardLayout).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorCardBackground));
            view.<TextView>findViewById(R.id.nameText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextPrimary));
            view.<TextView>findViewById(R.id.subNameText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextSecondary));
        }
    }

    private static void openAnime(AnimeModel model, View v) {
        // Only the id is taken from the model; the bus listener chooses the screen.
        EventBus.INSTANCE.post(new MenuEvent(1, model.getId(), null, null, null, 28, null));
    }
}

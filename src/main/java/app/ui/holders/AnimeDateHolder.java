/*
 * Fills a recycled list row from an AnimeModel with its name, a start date cut to ten characters,
 * and a thumbnail loaded by Glide with rounded corners. It picks card and text colours from the
 * shared AppSettings dark-mode flag. A tap on the row does not open anything itself: it posts a
 * MenuEvent carrying the anime's id to the app-wide EventBus, and whatever listens there reacts.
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

import kotlin.jvm.internal.Intrinsics;

import kana.app.animejp.R;
import kana.app.api.model.AnimeModel;

import events.EventBus;
import events.MenuEvent;

import app.store.AppSettings;

public final class AnimeDateHolder extends RecyclerView.ViewHolder {

    public AnimeDateHolder(View view) {
        super(view);
    }

    public void bind(final AnimeModel model) {
        // A null model returns before any view is touched, so a recycled row keeps whatever its
        // previous binding showed.
        if (model == null) return;

        View view = this.itemView;

        ((TextView) view.findViewById(R.id.nameText)).setText(model.getNameTc());

        // Starts empty so that a null date and an all-zero date both reach the same fallback check
        // below.
        CharSequence startDate = "";
        String date = model.getStartDate();
        if (date != null) {
            // Keeps the first 10 characters, for example "2021-04-03 00:00:00" becomes
            // "2021-04-03". A shorter date is kept whole, and an empty one gets the fallback.
            startDate = date.substring(0, Math.min(10, date.length()));
            // an all-zero date means the start date is unknown
            if (Intrinsics.areEqual(startDate, "0000-00-00")) {
                startDate = "";
            }
        }

        // Catches three cases: a null date, an empty string, and the all-zero date cleared above.
        if (startDate.length() == 0) {
            startDate = view.getContext().getString(R.string.no_start_date);
        }

        ((TextView) view.findViewById(R.id.startDateText)).setText(startDate);

        // Glide ties the request to itemView, and loading into the image view cancels any earlier
        // request for it on a recycled row; RoundedCorners(20) rounds the bitmap with a 20-pixel
        // radius.
        Glide.with(this.itemView)
            .load(model.getImageThumbUrl())
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
            .into(view.<ImageView>findViewById(R.id.thumbnailImage));

        // The listener is replaced on every bind, so a recycled row always opens the model it
        // currently shows.
        view.setOnClickListener(v -> openAnime(model, v));

        // Both branches set the same three views, so a recycled row never keeps the colours of the
        // other theme; the flag is read at bind time, so a change reaches rows only as they are
        // rebound.
        if (AppSettings.Companion.getInstance().isDarkMode()) {
            view.<RelativeLayout>findViewById(R.id.cardLayout).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorCardBackgroundDark));
            view.<TextView>findViewById(R.id.nameText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextPrimaryDark));
            view.<TextView>findViewById(R.id.startDateText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextSecondaryDark));
        } else {
            view.<RelativeLayout>findViewById(R.id.cardLayout).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorCardBackground));
            view.<TextView>findViewById(R.id.nameText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextPrimary));
            view.<TextView>findViewById(R.id.startDateText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextSecondary));
        }
    }

    private static void openAnime(AnimeModel model, View v) {
        // Only the model's id is sent; the event's receiver decides what to show for it.
        EventBus.INSTANCE.post(new MenuEvent(1, model.getId(), null, null, null, 28, null));
    }
}

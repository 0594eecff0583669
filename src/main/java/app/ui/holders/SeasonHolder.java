/*
 * Binds a SeasonModel into a section made of a formatted season title, a horizontal nested
 * RecyclerView of its anime backed by a new AnimeListAdapter2, and a more link. The title is
 * computed once per bind and held in a Ref.ObjectRef that the more-link listener reads later, so
 * the event carries the title that was formatted. Tapping more shows a ViewFeedback and then posts
 * a MenuEvent with the season id and that title to the EventBus.
 */
package app.ui.holders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;

import adapters.AnimeListAdapter2;

import java.util.ArrayList;
import java.util.List;

import kana.app.animejp.R;
import kana.app.api.model.AnimeModel;
import kana.app.api.model.SeasonModel;

import app.text.SeasonTitles;

import events.EventBus;
import events.MenuEvent;

import utils.ListUtils;

import app.store.AppSettings;

import effects.ViewFeedback;

public final class SeasonHolder extends RecyclerView.ViewHolder {

    /**
     * Replaced on every bind; only the adapter from the latest bind is kept.
     */
    private AnimeListAdapter2 listAdapter;

    public SeasonHolder(View view) {
        super(view);
    }

    /**
     * There is no null check, so a null model throws at getDate.
     */
    public void bind(final SeasonModel model) {
        View view = this.itemView;

        // shared with the click listener, which sends the title along
        Ref.ObjectRef<String> seasonTitle = new Ref.ObjectRef<>();
        seasonTitle.element = "";

        // With a null date the title view is not updated and may still show the previous season's
        // title, while a later click sends an empty title.
        String date = model.getDate();
        if (date != null) {
            // Any Throwable from formatting is printed and swallowed; the title then stays empty
            // and the title view keeps its old text.
            try {
                seasonTitle.element = SeasonTitles.companion.format(view.getContext(), date);
                view.<TextView>findViewById(R.id.seasonTitleText).setText(seasonTitle.element);
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        }

        final RecyclerView recyclerView = view.<RecyclerView>findViewById(R.id.animeList);

        List<AnimeModel> animes = model.getAnimes();
        if (animes != null) {
            animes = ListUtils.copy(animes);
        }
        // A null list from the model, or from ListUtils.copy, becomes an empty list, so the nested
        // row shows nothing instead of failing.
        if (animes == null) {
            animes = new ArrayList<>();
        }

        // The ArrayList constructor copies the elements, so the adapter holds its own list.
        final ArrayList<AnimeModel> items = new ArrayList<>(animes);
        this.listAdapter = new AnimeListAdapter2(items);

        final Context context = recyclerView.getContext();
        // A new layout manager and adapter are set on every bind, so the nested list's scroll
        // position does not carry over when the row is reused.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Full width and wrapped height are set again on each bind, along with zero padding and
        // clipping.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setClipToPadding(true);
        recyclerView.setAdapter(this.listAdapter);

        // The listener reads seasonTitle.element when tapped, which holds the value assigned
        // during this bind.
        view.<TextView>findViewById(R.id.moreText).setOnClickListener(v -> openSeason(model, seasonTitle, v));

        // The title, background and more link are coloured in both branches, so a recycled section
        // never keeps the other theme.
        if (AppSettings.Companion.getInstance().isDarkMode()) {
            view.<TextView>findViewById(R.id.seasonTitleText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextPrimaryDark));
            view.<LinearLayout>findViewById(R.id.rootLayout).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorListBackgroundDark));
            view.<TextView>findViewById(R.id.moreText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextBlueDark));
        } else {
            view.<TextView>findViewById(R.id.seasonTitleText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextPrimary));
            view.<LinearLayout>findViewById(R.id.rootLayout).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorListBackground));
            view.<TextView>findViewById(R.id.moreText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextBlue));
        }
    }

    private static void openSeason(
        final SeasonModel model,
        final Ref.ObjectRef<String> seasonTitle,
        final View v
    ) {
        // default-argument call: mask 3 keeps the defaults of both optional parameters
        ViewFeedback.make(v, 0L, null, 3, null).show();
        // The anime id slot is null here, and the season id and the title from bind are sent
        // instead.
        EventBus.INSTANCE.post(new MenuEvent(2, null, model.getId(), seasonTitle.element, null, 18, null));
    }
}

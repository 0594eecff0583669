/*
 * Lists the bookmarked animes in the fragment_latest layout with pull-to-refresh turned off. While
 * the view exists, it feeds the view model's animes into the adapter, shows its errors and listens
 * on the event bus. A change of dark mode recolours the screen and rebinds the rows. MenuEvent 4
 * asks the view model to reload, and MenuEvent 1 with an anime id opens that anime's details. When
 * the view is destroyed, its subscriptions and the view model's requests are cancelled.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import adapter.AnimeListAdapter;
import app.base.BaseFragment;
import app.store.AppSettings;
import app.viewmodel.AnimeListViewModel;
import events.EventBus;
import events.MenuEvent;
import events.SeasonSelectEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kana.app.animejp.R;
import kana.app.animejp.ui.details.AnimeDetailsActivity;

/** The bookmarked animes; reloaded when a bookmark changes (MenuEvent 4), a tap opens details (MenuEvent 1). */
public final class BookmarkFragment extends BaseFragment {
    private AnimeListViewModel viewModel;
    private AnimeListAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh view model for each view, because the old one is cleared in onDestroyView.
        viewModel = new AnimeListViewModel();
        return inflater.inflate(R.layout.fragment_latest, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView listView = view.findViewById(R.id.recyclerView);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; rows arrive through setItems once the view model emits.
        listAdapter = new AnimeListAdapter(new ArrayList<>());
        listView.setAdapter(listAdapter);
        ((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout)).setEnabled(false);
        // All four subscriptions belong to the view and are cleared in onDestroyView; only the
        // view-model streams are moved to the main thread.
        getDisposables().addAll(
                viewModel.getAnimes().observeOn(AndroidSchedulers.mainThread()).subscribe(listAdapter::setItems, this::handleError),
                viewModel.getErrors().observeOn(AndroidSchedulers.mainThread()).subscribe(this::showError, this::handleError),
                EventBus.INSTANCE.listen(MenuEvent.class).subscribe(this::onMenuEvent, this::handleError),
                EventBus.INSTANCE.listen(SeasonSelectEvent.class).subscribe(event -> {
                    applyTheme(view, event.isDark());
                    // Rebinding every row lets the holders draw themselves again after the theme
                    // has changed.
                    listAdapter.notifyDataSetChanged();
                }, this::handleError));
        // Applies the stored setting now, since SeasonSelectEvent arrives only when the mode
        // changes later.
        applyTheme(view, AppSettings.Companion.getInstance().isDarkMode());
        // Called after the subscriptions are in place, so what it emits reaches this view.
        viewModel.onStart();
    }

    /** Colours the toolbar, its icon and the content of fragment_latest as LatestFragment does. */
    static void applyTheme(View view, boolean isDark) {
        // Toolbar icon black on light and white on dark; the toolbar uses colorPrimary or
        // colorPrimaryDark, and the content colorListBackground or colorListBackgroundDark.
        Context context = view.getContext();
        ((ImageView) view.findViewById(R.id.toolbarIcon)).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, isDark ? R.color.colorWhite : R.color.colorBlack)));
        view.findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(context, isDark ? R.color.colorPrimaryDark : R.color.colorPrimary));
        view.findViewById(R.id.contentLayout).setBackgroundColor(ContextCompat.getColor(context, isDark ? R.color.colorListBackgroundDark : R.color.colorListBackground));
    }

    private void onMenuEvent(MenuEvent event) {
        // Any other event type, or type 1 without an anime id, is ignored.
        if (event.getType() == 4) {
            viewModel.reloadAnimes();
        } else if (event.getType() == 1 && event.getAnimeId() != null) {
            startActivity(new Intent(getContext(), AnimeDetailsActivity.class).putExtra("anime_id", event.getAnimeId().intValue()));
        }
    }

    @Override
    public void onDestroyView() {
        // super clears this view's subscriptions first, then the view model cancels its own
        // requests.
        super.onDestroyView();
        viewModel.clear();
    }

    /**
     * Nothing is cached for this tab, so there is nothing to clear.
     */
    @Override
    public void clearViewCache() {
    }
}

/*
 * Shows a pull-to-refresh list of anime entries with a banner ad, in light or dark colors.
 * onCreateView builds a fresh LatestViewModel. onViewCreated applies the stored theme, and
 * setupContent then wires the RecyclerView, moves the view model's loading, error and list streams
 * onto the main thread, and listens for two event bus events; only after that is the view model
 * started. Views are looked up through findCachedView, whose map lasts until onDestroyView, where
 * the view model, adapter and cache are released.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import adapter.AnimeListAdapter;

import app.viewmodel.LatestViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kana.app.animejp.R;
import kana.app.animejp.ui.details.AnimeDetailsActivity;
import kana.app.api.model.AnimeModel;

import events.EventBus;
import events.MenuEvent;
import events.SeasonSelectEvent;

import app.store.AppSettings;

import app.base.BaseFragment;

public final class LatestFragment extends BaseFragment {
    /**
     * Created anew in each onCreateView and cleared in onDestroyView, so each view gets its own
     * view model.
     */
    private LatestViewModel viewModel;
    private AnimeListAdapter listAdapter;
    // Views found by id, kept until the view is destroyed.
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Runs first in onViewCreated. It resets the swipe control to idle and enabled, then reads the
     * dark mode setting from AppSettings to choose which colors to apply.
     */
    private final void applyThemeFromPrefs() {
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setRefreshing(false);
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setEnabled(true);
        if (AppSettings.Companion.getInstance().isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    /**
     * Builds the list and subscribes to the view model and event bus; all five subscriptions go
     * into the base disposables, which BaseFragment clears in onDestroyView, so they end with this
     * view.
     */
    private final void setupContent() {
        // Without a context the list is not built, but the subscriptions and refresh listener
        // below are still registered.
        Context context = getContext();
        if (context != null) {
            RecyclerView listView = (RecyclerView) findCachedView(R.id.recyclerView);
            listView.setLayoutManager(new LinearLayoutManager(context));
            DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            // If the divider drawable is missing, the decoration keeps its default divider.
            Drawable line = ContextCompat.getDrawable(context, R.drawable.vertical_line);
            if (line != null) {
                divider.setDrawable(line);
            }
            listView.addItemDecoration(divider);
            // Starts empty; rows arrive through showAnimeList when the animes stream emits.
            this.listAdapter = new AnimeListAdapter(new ArrayList());
            listView.setAdapter(this.listAdapter);
        }
        CompositeDisposable disposables = getDisposables();
        Disposable[] subscriptions = new Disposable[5];
        // Each view model stream is observed on the main thread because its handlers touch views.
        // Every error callback ends in handleError, while values emitted by the errors stream go
        // to showError instead.
        subscriptions[0] = this.viewModel.getLoading().observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onLoadingChanged(this, it), it -> onLoadingError(this, it));
        subscriptions[1] = this.viewModel.getErrors().observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onNetworkError(this, it), it -> onFetchError(this, it));
        subscriptions[2] = this.viewModel.getAnimes().observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onListLoaded(this, it), it -> onAdapterError(this, it));
        // Menu events may open the details screen, and season select events switch the colors.
        subscriptions[3] = EventBus.INSTANCE.listen(MenuEvent.class).subscribe(m -> onOpenAnime(this, m), m -> onEventError(this, m));
        subscriptions[4] = EventBus.INSTANCE.listen(SeasonSelectEvent.class).subscribe(m -> onThemeEvent(this, m), m -> onThemeEventError(this, m));
        disposables.addAll(subscriptions);
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setOnRefreshListener(() -> onRefreshRequested(this));
    }

    /**
     * Turns the spinner on before asking for new data, so a true from the loading stream sees a
     * running refresh and leaves the full-screen loading layout hidden.
     */
    private final void startRefresh() {
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setRefreshing(true);
        this.viewModel.reloadAnimes();
    }

    private final void showAnimeList(List<AnimeModel> list) {
        this.listAdapter.setItems(list);
    }

    private final void onThemeToggled(boolean isDark) {
        if (isDark) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        // Makes every bound row rebind after the surrounding colors change.
        this.listAdapter.notifyDataSetChanged();
    }

    private final void openAnimeDetails(Integer animeId) {
        // A null id is ignored and nothing is opened.
        if (animeId != null) {
            // Unboxing matters here: putExtra with an Integer would resolve to the Serializable
            // overload, while an int is stored as a plain int extra.
            int id = animeId;
            Intent intent = new Intent(getContext(), AnimeDetailsActivity.class);
            intent.putExtra("anime_id", id);
            startActivity(intent);
        }
    }

    /**
     * Tints the toolbar icon white and uses the dark toolbar and list backgrounds; applyLightTheme
     * sets the same three views to their light colors. Both do nothing without a context.
     */
    private final void applyDarkTheme() {
        Context context = getContext();
        if (context != null) {
            ((ImageView) findCachedView(R.id.toolbarIcon)).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhite)));
            ((Toolbar) findCachedView(R.id.toolbar)).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            ((LinearLayout) findCachedView(R.id.contentLayout)).setBackgroundColor(ContextCompat.getColor(context, R.color.colorListBackgroundDark));
        }
    }

    private final void applyLightTheme() {
        Context context = getContext();
        if (context != null) {
            ((ImageView) findCachedView(R.id.toolbarIcon)).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBlack)));
            ((Toolbar) findCachedView(R.id.toolbar)).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            ((LinearLayout) findCachedView(R.id.contentLayout)).setBackgroundColor(ContextCompat.getColor(context, R.color.colorListBackground));
        }
    }

    /**
     * True shows the loading layout only when no swipe refresh is running, so a pull never covers
     * the list; false hides both indicators.
     */
    public void showLoading(boolean status) {
        // For example, after a pull has started the spinner, a true changes nothing. A true on
        // first load shows the layout. A false always hides the layout and stops the spinner.
        if (status) {
            if (!((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).isRefreshing()) {
                ((RelativeLayout) findCachedView(R.id.loadingLayout)).setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        ((RelativeLayout) findCachedView(R.id.loadingLayout)).setVisibility(View.GONE);
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view model per view, paired with clear() in onDestroyView.
        this.viewModel = new LatestViewModel();
        return inflater.inflate(R.layout.fragment_latest, container, false);
    }

    @Override
    public void onDestroyView() {
        // The base call comes first, so the subscriptions end before the view model and adapter
        // they feed are cleared.
        super.onDestroyView();
        this.viewModel.clear();
        this.listAdapter.clear();
        // Drops the cached views so lookups for the next view search the new layout, not the
        // destroyed one.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad request is sent on every resume, not once per view.
        AdView adView = (AdView) findCachedView(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The theme is applied before setupContent, and the view model starts last, so its streams
        // already have subscribers.
        applyThemeFromPrefs();
        setupContent();
        this.viewModel.onStart();
    }

    /**
     * Returns the cached view for the id, or else searches the fragment's root view and caches a
     * hit. If there is no root or no match, it returns null and caches nothing, so a later call
     * searches again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Unboxes the emitted Boolean for showLoading.
     */
    private static final void onLoadingChanged(LatestFragment fragment, Boolean it) {
        fragment.showLoading(it.booleanValue());
    }

    private static final void onLoadingError(LatestFragment fragment, Throwable it) {
        fragment.handleError(it);
    }

    private static final void onNetworkError(LatestFragment fragment, Throwable it) {
        fragment.showError(it);
    }

    private static final void onFetchError(LatestFragment fragment, Throwable it) {
        fragment.handleError(it);
    }

    private static final void onListLoaded(LatestFragment fragment, List it) {
        fragment.showAnimeList(it);
    }

    private static final void onAdapterError(LatestFragment fragment, Throwable it) {
        fragment.handleError(it);
    }

    private static final void onOpenAnime(LatestFragment fragment, MenuEvent it) {
        // Only menu events whose type is 1 open the details screen; every other type is ignored
        // here.
        if (it.getType() == 1) {
            fragment.openAnimeDetails(it.getAnimeId());
        }
    }

    private static final void onEventError(LatestFragment fragment, Throwable it) {
        fragment.handleError(it);
    }

    private static final void onThemeEvent(LatestFragment fragment, SeasonSelectEvent it) {
        fragment.onThemeToggled(it.isDark());
    }

    private static final void onThemeEventError(LatestFragment fragment, Throwable it) {
        fragment.handleError(it);
    }

    private static final void onRefreshRequested(LatestFragment fragment) {
        fragment.startRefresh();
    }
}

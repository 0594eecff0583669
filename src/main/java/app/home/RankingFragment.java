/*
 * Shows a pull-to-refresh list of ranking entries with a banner ad, in light or dark colors;
 * tapping an entry opens a ranking list screen. onViewCreated applies the stored theme and calls
 * setupContent to wire the RecyclerView, the click handler and the subscriptions. It then asks the
 * view model to add a total ranking and load the rankings, but only if a context exists. The view
 * model's loading, error and rankings streams are observed on the main thread, and season select
 * events from the event bus switch the colors. findCachedView serves views from a map that is
 * cleared, with the view model and adapter, in onDestroyView.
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

import adapter.RankingListAdapter;

import app.model.IconItem;

import app.viewmodel.RankingViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kana.app.animejp.R;
import kana.app.animejp.ui.ranking.RankingListActivity;

import events.EventBus;
import events.SeasonSelectEvent;

import kotlin.Unit;

import app.store.AppSettings;

import app.base.BaseFragment;

public final class RankingFragment extends BaseFragment {
    /**
     * Created anew in each onCreateView and cleared in onDestroyView, so each view gets its own
     * view model.
     */
    private RankingViewModel viewModel;
    private RankingListAdapter listAdapter;
    // Views found by id, kept until the view is destroyed.
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Called first from onViewCreated. It puts the swipe control back to idle and enabled, then
     * picks dark or light colors from the AppSettings dark mode flag.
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
     * Sets up the list, the item click handler and four subscriptions, all added to the base
     * disposables, which BaseFragment clears when this view is destroyed.
     */
    private final void setupContent() {
        // With no context the list and click handler are not set up, but the subscriptions and
        // refresh listener still are.
        Context context = getContext();
        if (context != null) {
            RecyclerView listView = (RecyclerView) findCachedView(R.id.recyclerView);
            listView.setLayoutManager(new LinearLayoutManager(context));
            DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            Drawable line = ContextCompat.getDrawable(context, R.drawable.vertical_line);
            if (line != null) {
                divider.setDrawable(line);
            }
            listView.addItemDecoration(divider);
            // The adapter starts empty and is filled by showRankingList when the rankings stream
            // emits.
            this.listAdapter = new RankingListAdapter(new ArrayList());
            listView.setAdapter(this.listAdapter);
            // The listener is a Kotlin function type that returns Unit, so the lambda must return
            // Unit.INSTANCE after opening the list.
            this.listAdapter.setOnItemClickListener(item -> {
                openRankingList(item);
                return Unit.INSTANCE;
            });
        }
        CompositeDisposable disposables = getDisposables();
        Disposable[] subscriptions = new Disposable[4];
        // All three view model streams are observed on the main thread because their handlers
        // change views. Their error callbacks all end in handleError, and only values from the
        // errors stream reach showError.
        subscriptions[0] = this.viewModel.getLoading().observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onLoadingChanged(this, it), it -> onFetchError(this, it));
        subscriptions[1] = this.viewModel.getErrors().observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onNetworkError(this, it), it -> onLoadingError(this, it));
        subscriptions[2] = this.viewModel.getRankings().observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onRankingsLoaded(this, it), it -> onRankingsError(this, it));
        // Season select events switch the colors of the toolbar, icon and list background.
        subscriptions[3] = EventBus.INSTANCE.listen(SeasonSelectEvent.class).subscribe(m -> onThemeEvent(this, m), m -> onThemeEventError(this, m));
        disposables.addAll(subscriptions);
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setOnRefreshListener(() -> onRefreshRequested(this));
    }

    /**
     * Starts the spinner first, so a true from the loading stream during this reload keeps the
     * full-screen loading layout hidden.
     */
    private final void startRefresh() {
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setRefreshing(true);
        Context context = getContext();
        if (context != null) {
            // The reload takes a context and is skipped when none is attached.
            this.viewModel.reloadRankings(context);
        }
    }

    private final void showRankingList(List<IconItem> list) {
        this.listAdapter.setItems(list);
    }

    private final void onThemeToggled(boolean isDark) {
        if (isDark) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        // Makes each bound row rebind after the colors around it change.
        this.listAdapter.notifyDataSetChanged();
    }

    /**
     * The click listener set in setupContent is the only caller. The tapped item's title and
     * season id are passed as extras to the next screen.
     */
    private final void openRankingList(IconItem item) {
        Intent intent = new Intent(getContext(), RankingListActivity.class);
        intent.putExtra("ranking_title", item.getTitle());
        intent.putExtra("season_id", item.getSeasonId());
        startActivity(intent);
    }

    /**
     * Uses a white icon tint and the dark toolbar and list backgrounds; applyLightTheme mirrors
     * this with black and the light colors. Nothing changes without a context.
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
     * With true, the loading layout appears only while no swipe refresh runs; with false, both are
     * cleared.
     */
    public void setLoadingVisible(boolean status) {
        // For example, during a pull a true does nothing, on first load a true shows the layout,
        // and a false always hides the layout and stops the spinner.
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
        // A fresh view model for each view, released by clear() in onDestroyView.
        this.viewModel = new RankingViewModel();
        return inflater.inflate(R.layout.fragment_ranking, container, false);
    }

    @Override
    public void onDestroyView() {
        // The base call runs first, ending the subscriptions before the view model and adapter are
        // cleared.
        super.onDestroyView();
        this.viewModel.clear();
        this.listAdapter.clear();
        // Empties the view map so a later view does not get views from the destroyed one.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView adView = (AdView) findCachedView(R.id.adView);
        // A new ad is requested on every resume.
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The colors are set and subscriptions made before any loading starts, so the first
        // emissions find their handlers.
        applyThemeFromPrefs();
        setupContent();
        Context context = getContext();
        if (context != null) {
            // The total ranking is added before the load, and neither call runs without a context.
            this.viewModel.addTotalRanking(context);
            this.viewModel.loadRankings(context);
        }
    }

    /**
     * Gives the cached view for the id, or else looks it up in the root view and caches it when
     * found. A missing root or missing id returns null without caching, so the next call looks
     * again.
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
     * Unboxes the emitted Boolean for setLoadingVisible.
     */
    private static final void onLoadingChanged(RankingFragment fragment, Boolean it) {
        fragment.setLoadingVisible(it.booleanValue());
    }

    private static final void onLoadingError(RankingFragment fragment, Throwable it) {
        fragment.handleError(it);
    }

    private static final void onNetworkError(RankingFragment fragment, Throwable it) {
        fragment.showError(it);
    }

    private static final void onFetchError(RankingFragment fragment, Throwable it) {
        fragment.handleError(it);
    }

    private static final void onRankingsLoaded(RankingFragment fragment, List it) {
        fragment.showRankingList(it);
    }

    private static final void onRankingsError(RankingFragment fragment, Throwable it) {
        fragment.handleError(it);
    }

    private static final void onThemeEvent(RankingFragment fragment, SeasonSelectEvent it) {
        fragment.onThemeToggled(it.isDark());
    }

    private static final void onThemeEventError(RankingFragment fragment, Throwable it) {
        fragment.handleError(it);
    }

    private static final void onRefreshRequested(RankingFragment fragment) {
        fragment.startRefresh();
    }
}

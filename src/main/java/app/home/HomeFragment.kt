/*
 * Runs the home screen: it shows a season list in a RecyclerView, a banner ad, a swipe-to-refresh
 * layout and toolbar buttons. Once the view exists, onViewCreated themes the toolbar, subscribes
 * to the view model's loading, error, banner and season streams and to bus events, and only then
 * starts loading. Season lists flow from the view model into listAdapter, while menu events open
 * detail or list screens. View lookups go through the cachedViews map, which lives only as long as
 * the view hierarchy, and the Rx subscriptions are collected in disposables.
 */
package app.home

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import adapters.SeasonListAdapter

import app.viewmodel.HomeViewModel

import kana.app.animejp.R
import kana.app.animejp.ui.details.AnimeDetailsActivity
import kana.app.animejp.ui.list.AnimeListActivity
import kana.app.animejp.ui.search.SearchActivity
import kana.app.api.model.SeasonModel

import events.EventBus
import events.MenuEvent
import events.SeasonSelectEvent

import app.store.AppSettings

import com.jakewharton.rxbinding2.view.RxView

import effects.ViewFeedback

import app.log.Logger

import app.base.BaseFragment

/**
 * Home screen fragment showing the season list.
 */
class HomeFragment : BaseFragment() {
    /**
     * Created anew in each onCreateView and cleared in onDestroyView, so each view hierarchy gets
     * its own view model.
     */
    private lateinit var viewModel: HomeViewModel
    /**
     * Replaced, not mutated, by setupSeasonList on each resume, so later season updates go to
     * whichever adapter is currently attached.
     */
    private lateinit var listAdapter: SeasonListAdapter
    /**
     * Maps a view id to the view found for it, so repeated casts like
     * findCachedView(R.id.swipe_refresh) skip findViewById; it must be emptied when the view is
     * destroyed or it would hand back views from the old hierarchy.
     */
    @JvmField
    val cachedViews = linkedMapOf<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewModel = HomeViewModel()
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * The isInitialized guard covers the case where bindObservers found no activity and never
     * assigned listAdapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
        if (::listAdapter.isInitialized) {
            listAdapter.release()
        }
        clearViewCache()
    }

    /**
     * A new ad request is made on every resume. The season list adapter is rebuilt here from the
     * view model's current seasons, replacing the empty adapter set up in bindObservers, at the
     * same scroll position.
     */
    override fun onResume() {
        super.onResume()
        (findCachedView(R.id.ad_view) as AdView).loadAd(AdRequest.Builder().build())
        setupSeasonList()
    }

    /**
     * Subscriptions are made before viewModel.onStart(), so the first loading and season emissions
     * find their handlers in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize view
        setupRefreshLayout()
        bindObservers()
        // load season list
        viewModel.onStart()
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    /**
     * Returns null when the fragment has no view yet or the id is absent; only non-null results
     * are cached, so a failed lookup is retried on the next call.
     */
    fun findCachedView(viewId: Int): View? {
        return cachedViews[viewId] ?: view?.findViewById<View>(viewId)?.also {
            cachedViews[viewId] = it
        }
    }

    /**
     * The RecyclerView is looked up through the activity, not the fragment view, and the non-null
     * assertion throws if it is missing; the view-model streams are moved to the main thread
     * because their handlers touch views.
     */
    private fun bindObservers() {
        activity?.also { activity ->
            activity.findViewById<RecyclerView>(R.id.rv_seasons)!!.apply {
                layoutManager = LinearLayoutManager(context)
                val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                val drawable = ContextCompat.getDrawable(context, R.drawable.vertical_line)
                if (drawable != null) {
                    divider.setDrawable(drawable)
                }
                addItemDecoration(divider)

                // An empty adapter is attached first so submitSeasons has a target even if seasons
                // arrive before onResume installs the populated adapter.
                listAdapter = SeasonListAdapter(ArrayList())
                adapter = listAdapter
            }
        }

        // Each error callback ends in handleError, so a failing stream is reported rather than
        // crashing through the default Rx error handler.
        disposables.addAll(
            // loading bar
            viewModel
                .loading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isLoading -> onLoadingChanged(isLoading) },
                    { error -> onLoadingError(error) }),
            // error message
            viewModel
                .errors
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message -> onErrorMessage(message) },
                    { error -> onErrorMessageFailed(error) }),
            // season list
            viewModel
                .banners
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list -> onSeasonsReceived(list) },
                    { error -> onSeasonsLoadError(error) }),
            viewModel
                .seasons
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list -> onSeasonsUpdated(list) },
                    { error -> onSeasonsUpdateError(error) }),
            // menu item
            EventBus
                .listen(MenuEvent::class.java)
                .subscribe({ event -> onMenuEvent(event) },
                    { error -> onMenuEventError(error) }),
            // season
            EventBus
                .listen(SeasonSelectEvent::class.java)
                .subscribe({ event -> onSeasonSelected(event) },
                    { error -> onSeasonSelectError(error) }),
            // search button
            RxView
                .clicks(findCachedView(R.id.btn_search) as ImageButton)
                .subscribe({ onSearchClicked(it) },
                    { error -> onSearchClickError(error) }),
            // menu button
            RxView
                .clicks(findCachedView(R.id.btn_menu) as ImageButton)
                .subscribe({ onMenuClicked(it) },
                    { error -> onMenuClickError(error) })
        )

        // swipe refresh layout
        ((findCachedView(R.id.swipe_refresh) as SwipeRefreshLayout)).setOnRefreshListener {
            // A pull-to-refresh gesture goes to refreshSeasons, which marks the spinner as
            // refreshing before the reload starts.
            onRefresh()
        }
    }

    private fun onRefresh() {
        refreshSeasons()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        setLoading(isLoading)
    }

    private fun onLoadingError(error: Throwable) {
        handleError(error)
    }

    /**
     * Errors carried as values on the errors stream are shown to the user, while failures of the
     * stream itself go to handleError.
     */
    private fun onErrorMessage(error: Throwable) {
        showError(error)
    }

    private fun onErrorMessageFailed(error: Throwable) {
        handleError(error)
    }

    /**
     * The click payload is unused; the button is fetched again only to play the press animation
     * before the search screen opens.
     */
    private fun onSearchClicked(any: Any) {
        val button = findCachedView(R.id.btn_search) as ImageButton
        ViewFeedback.animatePress(button).start()
        openSearch()
    }

    private fun onSearchClickError(error: Throwable) {
        handleError(error)
    }

    private fun onMenuClicked(any: Any) {
        val button = findCachedView(R.id.btn_menu) as ImageButton
        ViewFeedback.animatePress(button).start()
        sendMenuRequest()
    }

    private fun onMenuClickError(error: Throwable) {
        handleError(error)
    }

    /**
     * Type 1 opens anime details and type 2 opens a season list; any other type, including the 5
     * that sendMenuRequest posts, matches neither branch here.
     */
    private fun onMenuEvent(event: MenuEvent) {
        if (event.type == 1) {
            openAnimeDetails(event.animeId)
        } else if (event.type == 2) {
            openSeasonList(event.seasonId, event.seasonTitle)
        }
    }

    private fun onMenuEventError(error: Throwable) {
        handleError(error)
    }

    private fun onSeasonSelected(event: SeasonSelectEvent) {
        applyThemeFor(event.isDark)
    }

    private fun onSeasonSelectError(error: Throwable) {
        handleError(error)
    }

    /**
     * Banner lists are only logged; nothing is shown for them here.
     */
    private fun onSeasonsReceived(list: List<Any>) {
        logSeasons(list)
    }

    private fun onSeasonsLoadError(error: Throwable) {
        handleError(error)
    }

    /**
     * Each emission replaces the adapter's contents with the given list.
     */
    private fun onSeasonsUpdated(list: List<SeasonModel>) {
        submitSeasons(list)
    }

    private fun onSeasonsUpdateError(error: Throwable) {
        handleError(error)
    }

    /**
     * Runs on every resume, so both the layout manager and the divider are guarded against being
     * added twice.
     */
    private fun setupSeasonList() {
        activity?.also { activity ->
            activity.findViewById<RecyclerView>(R.id.rv_seasons)!!.apply {
                // bindObservers has already set both up for this view; setting them again on each
                // resume would stack dividers. The new adapter keeps the old scroll position.
                if (layoutManager == null) layoutManager = LinearLayoutManager(context)
                val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                val drawable = ContextCompat.getDrawable(context, R.drawable.vertical_line)
                if (drawable != null) {
                    divider.setDrawable(drawable)
                }
                if (itemDecorationCount == 0) addItemDecoration(divider)

                // The layout manager's state is captured before the adapter swap and restored
                // after it, so a user scrolled to row 20 stays near row 20.
                val scrollState = layoutManager?.onSaveInstanceState()
                listAdapter = SeasonListAdapter(viewModel.seasonList)
                adapter = listAdapter
                layoutManager?.onRestoreInstanceState(scrollState)
            }
        }
    }

    /**
     * Rows are rebound after recoloring the toolbar; the guard skips this if a season event
     * arrives before any adapter exists.
     */
    private fun applyThemeFor(isDark: Boolean) {
        // toggle theme
        if (isDark) {
            applyDarkTheme()
        } else {
            applyLightTheme()
        }

        if (::listAdapter.isInitialized) {
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A null id opens nothing; otherwise the id is passed under the "anime_id" extra.
     */
    private fun openAnimeDetails(animeId: Int?) {
        animeId?.also { id ->
            val intent = Intent(context, AnimeDetailsActivity::class.java).apply {
                putExtra("anime_id", id)
            }
            startActivity(intent)
        }
    }

    /**
     * Only the season id decides whether the screen opens; a null title is still passed as the
     * "season_title" extra.
     */
    private fun openSeasonList(seasonId: Int?, seasonTitle: String?) {
        seasonId?.also { id ->
            val intent = Intent(context, AnimeListActivity::class.java).apply {
                putExtra("season_id", id)
                putExtra("season_title", seasonTitle)
            }
            startActivity(intent)
        }
    }

    /**
     * Clears any spinner left from an earlier view, enables pull-to-refresh, and applies the
     * stored dark-mode setting before any SeasonSelectEvent can change it.
     */
    private fun setupRefreshLayout() {
        (findCachedView(R.id.swipe_refresh) as SwipeRefreshLayout).isRefreshing = false
        (findCachedView(R.id.swipe_refresh) as SwipeRefreshLayout).isEnabled = true
        when (AppSettings.getInstance().isDarkMode()) {
            true -> applyDarkTheme()
            false -> applyLightTheme()
        }
    }

    /**
     * Posts a MenuEvent of type 5 on the shared bus for other subscribers to handle.
     */
    private fun sendMenuRequest() {
        EventBus.post(MenuEvent(5))
    }

    private fun openSearch() {
        startActivity(Intent(context, SearchActivity::class.java))
    }

    private fun logSeasons(seasons: List<Any>) {
        Logger.log(seasons)
    }

    private fun submitSeasons(list: List<SeasonModel>) {
        listAdapter.setSeasons(list)
    }

    /**
     * When loading starts during a swipe refresh the spinner is already showing, so the overlay is
     * skipped; when loading ends, both the overlay and the spinner are hidden.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            if ((findCachedView(R.id.swipe_refresh) as SwipeRefreshLayout).isRefreshing.not()) {
                (findCachedView(R.id.layout_loading) as RelativeLayout).visibility = View.VISIBLE
            }
        } else {
            (findCachedView(R.id.layout_loading) as RelativeLayout).visibility = View.GONE
            (findCachedView(R.id.swipe_refresh) as SwipeRefreshLayout).isRefreshing = false
        }
    }

    /**
     * isRefreshing is set before viewModel.reloadSeasons() so that, when loading(true) arrives,
     * setLoading sees the swipe spinner and does not also show the full-screen overlay.
     */
    private fun refreshSeasons() {
        (findCachedView(R.id.swipe_refresh) as SwipeRefreshLayout).isRefreshing = true

        // request refresh
        viewModel.reloadSeasons()
    }

    /**
     * Does nothing while the fragment has no context; the button and logo icons are tinted white,
     * and the toolbar and list get the dark background colors.
     */
    private fun applyDarkTheme() {
        context?.also { context ->
            (findCachedView(R.id.btn_menu) as ImageButton).apply {
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhite))
            }
            (findCachedView(R.id.img_logo) as ImageView).apply {
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhite))
            }
            (findCachedView(R.id.btn_search) as ImageButton).apply {
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhite))
            }
            (findCachedView(R.id.toolbar) as Toolbar).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            }
            (findCachedView(R.id.layout_list) as LinearLayout).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorListBackgroundDark))
            }
        }
    }

    /**
     * Mirrors applyDarkTheme with black tints and the light background colors, and is likewise
     * skipped when there is no context.
     */
    private fun applyLightTheme() {
        context?.also { context ->
            (findCachedView(R.id.btn_menu) as ImageButton).apply {
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBlack))
            }
            (findCachedView(R.id.img_logo) as ImageView).apply {
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBlack))
            }
            (findCachedView(R.id.btn_search) as ImageButton).apply {
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBlack))
            }
            (findCachedView(R.id.toolbar) as Toolbar).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
            (findCachedView(R.id.layout_list) as LinearLayout).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorListBackground))
            }
        }
    }

    /**
     * Inflates the search menu and attaches a listener that collapses the search action view once
     * a query is submitted.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem?.actionView as SearchView
        searchView.setOnQueryTextListener(SearchQueryListener(searchView, searchItem))
    }

    /**
     * Holds the SearchView and its menu item so that submitting a query can close both the widget
     * and the expanded action view.
     */
    private class SearchQueryListener constructor(
            private val searchView: SearchView,
            private val menuItem: MenuItem?): SearchView.OnQueryTextListener {

        /**
         * Returning false leaves text changes to the SearchView's default handling.
         */
        override fun onQueryTextChange(s: String): Boolean {
            return false
        }

        /**
         * Iconifying first closes the search field; returning false still lets the SearchView
         * carry out its default submit action.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            if (searchView.isIconified.not()) {
                searchView.isIconified = true
            }
            // The menu item may be null, in which case only the SearchView is iconified.
            menuItem?.collapseActionView()
            return false
        }
    }
}

/*
 * Runs an anime search screen that searches as the user types and shows the matches in a divided
 * vertical list. onCreate builds the view model first, then the views and adapter, then the
 * listeners, because the listeners and subscriptions use both. Each non-blank text change goes to
 * SearchViewModel.search, and its loading, error and result streams are delivered back on the main
 * thread. A MenuEvent from the shared EventBus can open the details screen for one anime.
 */
package kana.app.animejp.ui.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.SearchView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kana.app.animejp.R
import kana.app.animejp.ui.details.AnimeDetailsActivity
import kana.app.api.model.AnimeModel

import l7.AnimeListAdapter
import l7.SearchViewModel

import events.EventBus
import events.MenuEvent

import io.reactivex.android.schedulers.AndroidSchedulers

import app.log.Logger

import app.base.BaseActivity

class SearchActivity : BaseActivity() {

    /**
     * Both lateinit fields are assigned in onCreate, and reading either one earlier throws.
     */
    private lateinit var viewModel: SearchViewModel
    private lateinit var listAdapter: AnimeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // This runs before viewModel is assigned, which works only because the method just logs
        // the query and never touches the view model.
        handleSearchIntent(intent)
        viewModel = SearchViewModel()
        // The order matters: setupListeners subscribes to viewModel's streams and its callbacks
        // call listAdapter, so both must exist first.
        setupViews()
        setupListeners()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleSearchIntent(intent)
    }

    private fun handleSearchIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            if (query != null) {
                Logger.log(query)
            }
        }
    }

    private fun setupViews() {
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = findViewById<SearchView>(R.id.search_view)!!
        // Links this SearchView to this activity's searchable configuration so that submitting
        // uses the system search handling.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.requestFocus()

        val animeList = findViewById<RecyclerView>(R.id.anime_list)!!
        animeList.layoutManager = LinearLayoutManager(animeList.context)
        val dividerItemDecoration = DividerItemDecoration(animeList.context, DividerItemDecoration.VERTICAL)
        // If the drawable can't be loaded, the decoration keeps its default divider.
        val drawable: Drawable? = animeList.context.getDrawable(R.drawable.vertical_line)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        animeList.addItemDecoration(dividerItemDecoration)
        listAdapter = AnimeListAdapter(mutableListOf())
        animeList.adapter = listAdapter
    }

    private fun setupListeners() {
        val searchView = findViewById<SearchView>(R.id.search_view)!!
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                Logger.log("query=$query")
                // Returning false leaves submit to the SearchView's default handling instead of
                // consuming it here.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                Logger.log("newText=$newText")
                if (newText != null) {
                    // For example, "  naruto " is trimmed to "naruto" and searched, while "   "
                    // trims to empty and clears the list; a null text does nothing.
                    val query = newText.trim()
                    if (query.isNotEmpty()) {
                        viewModel.search(query)
                    } else {
                        listAdapter.clear()
                    }
                }
                return false
            }
        })

        // Each subscription is added to the inherited disposables container. Stream failures go to
        // handleError, while error values emitted by viewModel.errors go to showError. The
        // EventBus subscription has no observeOn, so its callback runs on whichever thread the bus
        // emits on.
        disposables.addAll(
            viewModel.loading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isLoading -> setLoading(isLoading) },
                    { e -> handleError(e) }),
            viewModel.errors
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ error -> showError(error) },
                    { e -> handleError(e) }),
            viewModel.results()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list -> showAnimeList(list) },
                    { e -> handleError(e) }),
            EventBus.listen(MenuEvent::class.java)
                .subscribe({ menu -> onNavigationEvent(menu) },
                    { e -> handleError(e) })
        )
    }

    // Loading state is not shown on this screen.
    fun setLoading(loading: Boolean) {
    }

    private fun showAnimeList(list: List<AnimeModel>) {
        listAdapter.setItems(list)
    }

    private fun onNavigationEvent(menu: MenuEvent) {
        when (menu.type) {
            // Only menu type 3 is handled, and every other type is ignored.
            3 -> openAnimeDetails(menu.animeId)
        }
    }

    private fun openAnimeDetails(animeId: Int?) {
        // A null animeId does nothing. Otherwise the id is passed under the "anime_id" extra key.
        if (animeId != null) {
            val intent = Intent(this, AnimeDetailsActivity::class.java)
            intent.putExtra("anime_id", animeId)
            startActivity(intent)
        }
    }

}

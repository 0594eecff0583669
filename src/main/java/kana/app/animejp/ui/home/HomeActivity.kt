/*
 * Hosts a screen whose bottom navigation swaps fragments into fl_container, plus a side drawer
 * styled by the dark-mode setting. A bottom-nav tap goes through selectTab to pushTab, which
 * records the tab on a stack of tab-id strings, and to showTab, which replaces the fragment and
 * syncs the bottom-nav selection. Back walks that stack down with popTab. The drawer's switch
 * saves the setting, restyles the drawer and posts SeasonSelectEvent, which this activity also
 * receives to recolor the list container.
 */
package kana.app.animejp.ui.home

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.base.BaseFragment
import app.home.BookmarkFragment
import app.home.HomeFragment
import app.home.LatestFragment
import app.home.RankingFragment
import app.home.VideoFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import events.EventBus
import events.MenuEvent
import events.SeasonSelectEvent
import kana.app.animejp.R
import app.store.AppSettings
import java.util.Stack

class HomeActivity : app.base.BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener {

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Tab ids in visit order, most recent on top; adjacent entries never repeat, but a tab can
     * recur, e.g. home, rank, home.
     */
    private val tabStack = Stack<String>()
    /**
     * Menu item id of the last tab chosen through selectTab, compared with bottom-nav taps to
     * ignore reselecting the current tab; popTab does not change it.
     */
    private var currentTabId = 0

    /**
     * Ignoring a tab equal to the top keeps repeated selections, including the echo from showTab
     * setting the selected item, from stacking duplicates.
     */
    private fun pushTab(tabId: String, baseFragment: BaseFragment?) {
        if (tabStack.size == 0 || tabStack.lastElement() != tabId) {
            tabStack.push(tabId)
            showTab(tabId, baseFragment)
        }
    }

    /**
     * Needs at least two entries; the revealed tab gets a new fragment instance, so its earlier
     * fragment state is not kept.
     */
    private fun popTab() {
        if (tabStack.size < 2) return
        tabStack.pop()
        val tabId = tabStack.last()
        showTab(tabId, createTabFragment(tabId))
    }

    private fun createTabFragment(tabId: String): BaseFragment? {
        return when (tabId) {
            TAB_HOME -> HomeFragment()
            TAB_RANK -> RankingFragment()
            TAB_BOOKMARK -> BookmarkFragment()
            TAB_LATEST -> LatestFragment()
            TAB_VIDEO -> VideoFragment()
            else -> null
        }
    }

    /**
     * A null fragment changes nothing. Setting selectedItemId fires the bottom-nav listener once
     * installed: popping [home, rank] to [home] selects tab_home while currentTabId is still
     * tab_rank, so the listener calls selectTab(home), which updates currentTabId and pushes
     * nothing since home is on top.
     */
    private fun showTab(tabId: String, baseFragment: BaseFragment?) {
        if (baseFragment != null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, baseFragment).commit()
            val bottomNav = findCachedView<BottomNavigationView>(R.id.bottomNavigation)!!
            bottomNav.selectedItemId = getMenuIdForTab(tabId)
        }
    }

    private fun getMenuIdForTab(tabId: String): Int {
        return when (tabId) {
            TAB_HOME -> R.id.tab_home
            TAB_RANK -> R.id.tab_rank
            TAB_BOOKMARK -> R.id.tab_bookmark
            TAB_LATEST -> R.id.tab_latest
            TAB_VIDEO -> R.id.tab_video
            else -> 0
        }
    }

    /**
     * currentTabId is updated before pushing, so the listener call triggered inside showTab sees a
     * matching id and returns without selecting again.
     */
    private fun selectTab(tabId: String) {
        currentTabId = getMenuIdForTab(tabId)
        val baseFragment = createTabFragment(tabId)
        if (baseFragment != null) pushTab(tabId, baseFragment)
    }

    /**
     * Restyles only the drawer; the menu must hold nav_settings and nav_dark_mode, that item's
     * action view must be a SwitchCompat or the cast throws, and header 0 must exist.
     */
    private fun applyDarkTheme() {
        val navView = findCachedView<NavigationView>(R.id.navigationView)!!

        val menuItem = navView.menu.findItem(R.id.nav_settings)
        val spanTitle = SpannableString(menuItem.title)
        val textSpan = android.text.style.TextAppearanceSpan(this, R.style.MenuTextAppearance_DarkMode)
        spanTitle.setSpan(textSpan, 0, spanTitle.length, 0)
        menuItem.title = spanTitle

        navView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        navView.setItemTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@HomeActivity, R.color.colorTextPrimaryDark)))
        navView.setItemIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this@HomeActivity, R.color.colorTextPrimaryDark)))

        val darkModeSwitch = navView.menu.findItem(R.id.nav_dark_mode).actionView as SwitchCompat
        darkModeSwitch.thumbTintList = ColorStateList.valueOf(ContextCompat.getColor(this@HomeActivity, R.color.colorSwitchThumbDark))
        darkModeSwitch.trackTintList = ColorStateList.valueOf(ContextCompat.getColor(this@HomeActivity, R.color.colorSwitchTrackDark))

        val header = navView.getHeaderView(0)
        header.findViewById<LinearLayout>(R.id.ll_container)!!.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.side_nav_bar_dark)
        header.findViewById<ImageView>(R.id.iv_logo)!!.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@HomeActivity, R.color.colorWhite))
    }

    /**
     * Mirror of applyDarkTheme with light resources; each call only overwrites what the other set,
     * so both must touch the same properties.
     */
    private fun applyLightTheme() {
        val navView = findCachedView<NavigationView>(R.id.navigationView)!!

        val menuItem = navView.menu.findItem(R.id.nav_settings)
        val spanTitle = SpannableString(menuItem.title)
        val textSpan = android.text.style.TextAppearanceSpan(this, R.style.MenuTextAppearance)
        spanTitle.setSpan(textSpan, 0, spanTitle.length, 0)
        menuItem.title = spanTitle

        navView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        navView.setItemTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@HomeActivity, R.color.colorTextPrimary)))
        navView.setItemIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this@HomeActivity, R.color.colorTextPrimary)))

        val darkModeSwitch = navView.menu.findItem(R.id.nav_dark_mode).actionView as SwitchCompat
        darkModeSwitch.thumbTintList = ColorStateList.valueOf(ContextCompat.getColor(this@HomeActivity, R.color.colorSwitchThumb))
        darkModeSwitch.trackTintList = ColorStateList.valueOf(ContextCompat.getColor(this@HomeActivity, R.color.colorSwitchTrack))

        val header = navView.getHeaderView(0)
        header.findViewById<LinearLayout>(R.id.ll_container)!!.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.side_nav_bar)
        header.findViewById<ImageView>(R.id.iv_logo)!!.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@HomeActivity, R.color.colorBlack))
    }

    /**
     * The setting is saved, the drawer restyled, then the event posted; the subscription in
     * setupObservers turns that event into updateListBackground for this activity.
     */
    private fun onDarkModeChanged(isDark: Boolean) {
        AppSettings.getInstance().isDarkMode = isDark
        if (isDark) applyDarkTheme() else applyLightTheme()
        EventBus.post(SeasonSelectEvent(isDark))
    }

    private fun updateListBackground(isDark: Boolean) {
        if (isDark) setListBackgroundDark() else setListBackgroundLight()
    }

    private fun setListBackgroundDark() {
        findCachedView<android.widget.FrameLayout>(R.id.listContainer)!!.setBackgroundColor(ContextCompat.getColor(this@HomeActivity, R.color.colorListBackgroundDark))
    }

    private fun setListBackgroundLight() {
        findCachedView<android.widget.FrameLayout>(R.id.listContainer)!!.setBackgroundColor(ContextCompat.getColor(this@HomeActivity, R.color.colorListBackground))
    }

    private fun setupNavigation() {
        selectTab(TAB_HOME)
        val navView = findCachedView<NavigationView>(R.id.navigationView)!!
        navView.setNavigationItemSelectedListener(this)

        val darkModeSwitch = navView.menu.findItem(R.id.nav_dark_mode).actionView as SwitchCompat
        // The stored state is set before the change listener is attached, so restoring it neither
        // calls onDarkModeChanged nor posts an event; the theme is applied directly below instead.
        darkModeSwitch.isChecked = AppSettings.getInstance().isDarkMode
        darkModeSwitch.setOnCheckedChangeListener { _, isChecked -> onDarkModeChanged(isChecked) }

        if (AppSettings.getInstance().isDarkMode) applyDarkTheme() else applyLightTheme()
    }

    /**
     * An open drawer closes first; with a single tab left the task goes to the background rather
     * than finishing; otherwise the previous tab is shown.
     */
    override fun onBackPressed() {
        val drawerLayout = findCachedView<DrawerLayout>(R.id.drawerLayout)!!
        when {
            drawerLayout.isDrawerOpen(GravityCompat.START) -> {
                drawerLayout.closeDrawer(GravityCompat.START)
            }
            tabStack.size == 1 -> {
                moveTaskToBack(true)
            }
            else -> {
                popTab()
            }
        }
    }

    /**
     * Every drawer item is reported as handled, so NavigationView treats it as selected; no action
     * is taken here.
     */
    override fun onNavigationItemSelected(item: android.view.MenuItem): Boolean {
        return true
    }

    private fun toggleDrawer() {
        val drawerLayout = findCachedView<DrawerLayout>(R.id.drawerLayout)!!
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    private fun setupObservers() {
        val bottomNav = findCachedView<BottomNavigationView>(R.id.bottomNavigation)!!
        bottomNav.selectedItemId = 0

        bottomNav.setOnNavigationItemSelectedListener { menuItem ->
            if (currentTabId != menuItem.itemId) {
                val tabId = when (menuItem.itemId) {
                    R.id.tab_home -> TAB_HOME
                    R.id.tab_rank -> TAB_RANK
                    R.id.tab_latest -> TAB_LATEST
                    R.id.tab_bookmark -> TAB_BOOKMARK
                    R.id.tab_video -> TAB_VIDEO
                    else -> return@setOnNavigationItemSelectedListener false
                }
                selectTab(tabId)
            }
            true
        }

        disposables.addAll(
            EventBus.listen(MenuEvent::class.java).subscribe(
                // action 5 toggles the side drawer
                { event -> if (event.type == 5) toggleDrawer() },
                { handleError(it) }
            ),
            EventBus.listen(SeasonSelectEvent::class.java).subscribe(
                { event -> updateListBackground(event.isDark) },
                { handleError(it) }
            )
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout must be set before setupNavigation, since findCachedView returns null and the
        // !! calls throw until the views exist; setupNavigation runs before setupObservers, so the
        // initial selectTab happens without the bottom-nav listener.
        setContentView(R.layout.activity_home)
        setupNavigation()
        setupObservers()
    }

    companion object {
        private const val TAB_HOME = "tab_home"
        private const val TAB_RANK = "tab_rank"
        private const val TAB_LATEST = "tab_latest"
        private const val TAB_BOOKMARK = "tab_bookmark"
        private const val TAB_VIDEO = "tab_video"
    }

    /**
     * Each id is looked up once and then reused, so a view replaced after the first lookup is
     * still returned; the cast to T is unchecked, so a wrong type throws where the caller uses the
     * result.
     */
    fun <T: View> findCachedView(id: Int): T? {
        return viewCache.getOrPut(id) {
            // The non-local return leaves findCachedView before getOrPut stores anything, so a
            // missing view is retried on the next call.
            findViewById<T>(id) ?: return null
        } as T
    }
}

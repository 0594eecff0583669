/*
 * Robolectric UI tests for the home screen: the home feed, drawer, dark mode switch, bottom tabs
 * and their back stack, and the ranking, latest, bookmark and video tabs. Each test starts the
 * test server and a fresh HomeActivity. The helpers wait for lists to fill, switch tabs and read
 * the next started intent, so assertions check which screen a tap opens and with which extras. The
 * expected titles, ids and counts all come from the test server's data.
 */
package kana.app.animejp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapters.AnimeListAdapter2;
import app.home.BookmarkFragment;
import app.home.HomeFragment;
import app.home.LatestFragment;
import app.home.RankingFragment;
import app.home.VideoFragment;
import app.store.AnimeCache;
import app.store.AppSettings;
import app.ui.holders.AnimeDateHolder;
import kana.app.animejp.ui.details.AnimeDetailsActivity;
import kana.app.animejp.ui.home.HomeActivity;
import kana.app.animejp.ui.list.AnimeListActivity;
import kana.app.animejp.ui.ranking.RankingListActivity;
import kana.app.animejp.ui.search.SearchActivity;
import kana.app.api.model.AnimeModel;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = TestSupport.start(HomeActivity.class, new Intent());
    }

    private Fragment tab() {
        // The current tab is whichever fragment occupies fl_container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        // Lists fill after asynchronous loads, so this polls until at least one row is laid out.
        TestSupport.await(() -> list.getChildCount() > 0);
        return list;
    }

    private void selectTab(int menuId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(menuId);
        // Idling lets the fragment transaction for the new tab run before the test looks at it.
        TestSupport.idle(10);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String openedActivity() {
        // Idling first lets a posted click start its activity before the intent is read.
        TestSupport.idle(10);
        return TestSupport.nextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeFeedShowsSeasonsAndOpensTheirScreens() {
        assertTrue(tab() instanceof HomeFragment);
        View season = list(R.id.rv_seasons).getChildAt(0);
        assertEquals("2024 Summer", text(season, R.id.seasonTitleText));
        RecyclerView animes = season.findViewById(R.id.animeList);
        TestSupport.await(() -> animes.getChildCount() > 0);
        assertEquals("星空廚房", text(animes.getChildAt(0), R.id.nameText));

        // A holder built directly from the adapter and bound to JSON with an empty start_date must
        // show the no-start-date text.
        AnimeDateHolder undated = ((AnimeListAdapter2) animes.getAdapter()).onCreateViewHolder(animes, 0);
        undated.bind(new Gson().fromJson("{\"id\":9,\"start_date\":\"\"}", AnimeModel.class));
        assertEquals(activity.getString(R.string.no_start_date), text(undated.itemView, R.id.startDateText));

        animes.getChildAt(0).performClick();
        Intent details = TestSupport.nextStartedActivity();
        assertEquals(AnimeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // In the test data the first anime of the first season has id 101.
        assertEquals(101, details.getIntExtra("anime_id", 0));

        season.findViewById(R.id.moreText).performClick();
        Intent seasonList = TestSupport.nextStartedActivity();
        assertEquals(AnimeListActivity.class.getName(), seasonList.getComponent().getClassName());
        assertEquals(1, seasonList.getIntExtra("season_id", 0));
        assertEquals("2024 Summer", seasonList.getStringExtra("season_title"));

        activity.findViewById(R.id.btn_search).performClick();
        assertEquals(SearchActivity.class.getName(), openedActivity());
    }

    @Test
    public void feedIsStillThereWhenHomeComesBack() {
        // A separate controller is used so the test can drive the lifecycle itself.
        org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                org.robolectric.Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        RecyclerView seasons = controller.get().findViewById(R.id.rv_seasons);
        TestSupport.await(() -> seasons.getChildCount() > 0);
        seasons.scrollBy(0, 400);
        // After pause, stop, restart, start and resume, the list must keep its three seasons and
        // its single decoration, with no second one added on return, and stay scrolled 400 px
        // down.
        controller.pause().stop().restart().start().resume();
        TestSupport.idle(10);
        assertEquals(3, seasons.getAdapter().getItemCount());
        assertEquals(1, seasons.getItemDecorationCount());
        assertEquals(400, seasons.computeVerticalScrollOffset());
    }

    @Test
    public void menuButtonTogglesTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        activity.findViewById(R.id.btn_menu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the drawer's slide, which a device drives frame by frame. */
    private static void settle(DrawerLayout drawer) {
        // 40 frames of 16 ms give the slide about 640 ms to finish.
        for (int frame = 0; frame < 40; frame++) {
            TestSupport.idle(16);
            drawer.computeScroll();
        }
    }

    @Test
    public void darkModeSwitchSavesAndRestyles() {
        NavigationView nav = activity.findViewById(R.id.navigationView);
        SwitchCompat darkMode = (SwitchCompat) nav.getMenu().findItem(R.id.nav_dark_mode).getActionView();
        View listContainer = activity.findViewById(R.id.listContainer);
        // Turning the switch on must save the setting and recolour the drawer, list container and
        // toolbar with the dark colours.
        darkMode.setChecked(true);
        TestSupport.idle(10);
        assertTrue(AppSettings.Companion.getInstance().isDarkMode());
        assertEquals(activity.getColor(R.color.colorPrimaryDark), ((ColorDrawable) nav.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.colorListBackgroundDark), ((ColorDrawable) listContainer.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.colorPrimaryDark), ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());

        // Turning it off restores the light colours and clears the saved setting.
        darkMode.setChecked(false);
        TestSupport.idle(10);
        assertFalse(AppSettings.Companion.getInstance().isDarkMode());
        assertEquals(activity.getColor(R.color.colorPrimary), ((ColorDrawable) nav.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.colorListBackground), ((ColorDrawable) listContainer.getBackground()).getColor());
    }

    @Test
    public void bookmarkTabToolbarFollowsDarkMode() {
        selectTab(R.id.tab_bookmark);
        NavigationView nav = activity.findViewById(R.id.navigationView);
        ((SwitchCompat) nav.getMenu().findItem(R.id.nav_dark_mode).getActionView()).setChecked(true);
        TestSupport.idle(10);
        // The bookmark tab has its own toolbar inside the fragment's view, and it must follow the
        // switch as well.
        View toolbar = tab().getView().findViewById(R.id.toolbar);
        assertEquals(activity.getColor(R.color.colorPrimaryDark), ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void tabsKeepABackStack() {
        selectTab(R.id.tab_rank);
        assertTrue(tab() instanceof RankingFragment);
        selectTab(R.id.tab_latest);
        assertTrue(tab() instanceof LatestFragment);
        // Back pops the tab transactions in reverse order and moves the bottom bar's selection
        // along with them.
        activity.onBackPressed();
        TestSupport.idle(10);
        assertTrue(tab() instanceof RankingFragment);
        assertEquals(R.id.tab_rank, ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).getSelectedItemId());
        activity.onBackPressed();
        TestSupport.idle(10);
        assertTrue(tab() instanceof HomeFragment);
    }

    @Test
    public void rankingTabListsTotalAndSeasons() {
        selectTab(R.id.tab_rank);
        RecyclerView rankings = list(R.id.recyclerView);
        // Four rows are expected, starting with the total ranking. The row at index 2 is the
        // season with id 2.
        TestSupport.await(() -> rankings.getChildCount() == 4);
        assertEquals("Total ranking", text(rankings.getChildAt(0), R.id.titleText));
        assertEquals("2024 Autumn", text(rankings.getChildAt(2), R.id.titleText));
        rankings.getChildAt(2).performClick();
        Intent ranking = TestSupport.nextStartedActivity();
        assertEquals(RankingListActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals(2, ranking.getIntExtra("season_id", 0));
        assertEquals("2024 Autumn", ranking.getStringExtra("ranking_title"));
    }

    @Test
    public void latestTabShowsTheNewestSeasonByStartDate() {
        selectTab(R.id.tab_latest);
        RecyclerView latest = list(R.id.recyclerView);
        // The newest season by start date has two animes, listed in the order shown.
        assertEquals(2, latest.getChildCount());
        assertEquals("港町電台", text(latest.getChildAt(0), R.id.nameText));
        assertEquals("雪之魔法", text(latest.getChildAt(1), R.id.nameText));
        List<AnimeModel> cached = AnimeCache.Companion.getInstance().getAnimes();
        cached.remove(0);
        // Storing the edited list with setAnimes makes the cache's first anime the one that was
        // second.
        AnimeCache.Companion.getInstance().setAnimes(cached);
        assertEquals("雪之魔法", AnimeCache.Companion.getInstance().getAnimes().get(0).getNameTc());
        latest.getChildAt(1).performClick();
        assertEquals(AnimeDetailsActivity.class.getName(), openedActivity());
    }

    @Test
    public void bookmarkTabShowsBookmarksAndFollowsChanges() {
        AnimeCache.Companion.getInstance().addFavorite(201);
        try {
            selectTab(R.id.tab_bookmark);
            assertTrue(tab() instanceof BookmarkFragment);
            RecyclerView bookmarks = list(R.id.recyclerView);
            assertEquals("月之圖書館", text(bookmarks.getChildAt(0), R.id.nameText));
            AnimeCache.Companion.getInstance().addFavorite(302);
            // Posting MenuEvent 4 makes the bookmark tab reload, so the newly added favorite shows
            // up as a second row.
            events.EventBus.INSTANCE.post(new events.MenuEvent(4));
            TestSupport.await(() -> bookmarks.getChildCount() == 2);
            bookmarks.getChildAt(1).performClick();
            Intent details = TestSupport.nextStartedActivity();
            assertEquals(302, details.getIntExtra("anime_id", 0));
        } finally {
            // Favorites are removed even when an assertion fails, so later tests start without
            // them.
            AnimeCache.Companion.getInstance().removeFavorite(201);
            AnimeCache.Companion.getInstance().removeFavorite(302);
        }
    }

    @Test
    public void videoTabOpensTheTappedVideo() {
        selectTab(R.id.tab_video);
        assertTrue(tab() instanceof VideoFragment);
        RecyclerView videos = list(R.id.recyclerView);
        assertEquals("Snow Magic PV", text(videos.getChildAt(0), R.id.titleText));
        assertEquals("2024-12-20", text(videos.getChildAt(0), R.id.dateText));
        videos.getChildAt(0).performClick();
        Intent video = TestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The tap fires an ACTION_VIEW intent whose URL ends in the video's id path.
        assertTrue(video.getDataString().endsWith("/videos/301"));
    }
}

/*
 * Robolectric tests of the details, list, ranking and search screens, run against the ApiServer
 * that setUp starts through TestSupport. The expected titles, ids and counts come from the served
 * data file, so editing that file changes these tests. The helpers wait with TestSupport.await
 * until a screen has content. Clicks are checked through the intent the shadow application
 * recorded, because Robolectric records started activities instead of launching them.
 */
package kana.app.animejp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.store.AnimeCache;
import app.store.UserSession;
import events.EventBus;
import events.MenuEvent;
import io.reactivex.observers.TestObserver;
import kana.app.animejp.ui.details.AnimeDetailsActivity;
import kana.app.animejp.ui.list.AnimeListActivity;
import kana.app.animejp.ui.ranking.RankingListActivity;
import kana.app.animejp.ui.search.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is not
     * found.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns once at least one row is laid out, so an empty list fails by timeout after 10
     * seconds; getChildCount counts laid-out rows, not adapter items.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        TestSupport.await(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * A visible ll_content is taken as the sign that the anime has loaded.
     */
    private static AnimeDetailsActivity details(int animeId) {
        AnimeDetailsActivity activity = TestSupport.start(AnimeDetailsActivity.class,
                new Intent().putExtra("anime_id", animeId));
        TestSupport.await(() -> activity.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void detailsShowTheAnimeAndItsTags() {
        AnimeDetailsActivity activity = details(101);
        View root = activity.getWindow().getDecorView();
        assertEquals("星空廚房", text(root, R.id.tv_title_tc));
        assertEquals("ほしぞらキッチン", text(root, R.id.tv_title_jp));
        assertEquals("Starts 2024-07-05 (Friday)", text(root, R.id.tv_start_date));
        assertEquals("Two cooks open a night diner on a rooftop.\n\nStaff\nDirector: Aoi Mori\n\nCast\nRin: Yui Sato",
                text(root, R.id.tv_description));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_video).getVisibility());

        ViewGroup tags = activity.findViewById(R.id.fl_tags);
        assertEquals(2, tags.getChildCount());
        assertEquals("Comedy", ((TextView) tags.getChildAt(0)).getText().toString());
        // The tag is reached with a single ACTION_DOWN at (1,1) rather than performClick; the
        // assertions below require that this alone starts AnimeListActivity with tag_id 2 and name
        // Comedy.
        tags.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Intent tagList = TestSupport.nextStartedActivity();
        assertEquals(AnimeListActivity.class.getName(), tagList.getComponent().getClassName());
        assertEquals(2, tagList.getIntExtra("tag_id", 0));
        assertEquals("Comedy", tagList.getStringExtra("tag_name"));

        activity.findViewById(R.id.tv_video).performClick();
        // Ten milliseconds of looper time let posted work run before the recorded intent is read.
        TestSupport.idle(10);
        // Only the end is compared, because ApiServer prefixes data paths starting with "/" with
        // the request's host.
        assertTrue(TestSupport.nextStartedActivity().getDataString().endsWith("/videos/101"));
        activity.findViewById(R.id.tv_official_website).performClick();
        TestSupport.idle(10);
        // The recorded intent carries the intent that opens the site in its EXTRA_INTENT extra, so
        // the data is read from the inner one.
        Intent site = TestSupport.nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(site.getDataString().endsWith("/sites/101"));
    }

    @Test
    public void detailsWithoutDateOrStaffUsePlaceholders() {
        View root = details(103).getWindow().getDecorView();
        assertEquals("Start date not announced", text(root, R.id.tv_start_date));
        // With no staff, the Staff heading is missing as well, but both blank-line separators
        // stay, giving four newlines before Cast.
        assertEquals("A cat finds its way home across a city.\n\n\n\nCast\nNeko: Mio Kato", text(root, R.id.tv_description));
    }

    @Test
    public void bookmarkToggleKeepsTheFavorite() {
        AnimeDetailsActivity activity = details(202);
        View bookmark = activity.findViewById(R.id.btn_bookmark);
        // getCreatedFromResId tells which drawable resource the button shows, and this confirms
        // that 202 starts out as not favorite.
        assertEquals(R.drawable.bookmark, Shadows.shadowOf(((android.widget.ImageButton) bookmark).getDrawable()).getCreatedFromResId());
        bookmark.performClick();
        TestSupport.idle(10);
        // The toggle is written to AnimeCache; the second click must remove it again, or the next
        // run of startServer's loadFavorites would find 202 marked.
        assertTrue(AnimeCache.Companion.getInstance().isFavorite(202));
        assertEquals(R.drawable.bookmark_selected, Shadows.shadowOf(((android.widget.ImageButton) bookmark).getDrawable()).getCreatedFromResId());
        bookmark.performClick();
        TestSupport.idle(10);
        assertFalse(AnimeCache.Companion.getInstance().isFavorite(202));
    }

    @Test
    public void likeAndDislikeReachTheServer() {
        // getInstance starts the session; a user id above 0 means the server's POST users call has
        // answered, because ApiServer numbers users from 1.
        UserSession.Companion.getInstance();
        TestSupport.await(() -> UserSession.Companion.getInstance().getUserId() > 0);
        int userId = UserSession.Companion.getInstance().getUserId();
        AnimeDetailsActivity activity = details(201);
        // A baseline is read, because the server keeps votes in memory for the whole JVM and adds
        // them to the stored count, so earlier tests could have changed it.
        int likes = ApiClient.companion.getShared().getAnime(201).blockingFirst().getAnime().getLikeCount();

        activity.findViewById(R.id.ib_like).performClick();
        // The vote request runs off the main thread, so the test polls the server until it reports
        // is_like true for this user.
        TestSupport.await(() -> Boolean.TRUE.equals(ApiClient.companion.getShared().getLikeStatus(201, userId).blockingFirst().getStatus().getIsLike()));
        assertEquals(likes + 1, (int) ApiClient.companion.getShared().getAnime(201).blockingFirst().getAnime().getLikeCount());
        assertEquals(R.drawable.like_selected, Shadows.shadowOf(((android.widget.ImageButton) activity.findViewById(R.id.ib_like)).getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.ib_dislike).performClick();
        TestSupport.await(() -> Boolean.FALSE.equals(ApiClient.companion.getShared().getLikeStatus(201, userId).blockingFirst().getStatus().getIsLike()));
        // A dislike replaces the user's like rather than adding to it, so the like count returns
        // to the baseline.
        assertEquals(likes, (int) ApiClient.companion.getShared().getAnime(201).blockingFirst().getAnime().getLikeCount());

        activity.findViewById(R.id.ib_dislike).performClick();
        // A second dislike click removes the vote, and the server then answers is_like as JSON
        // null.
        TestSupport.await(() -> ApiClient.companion.getShared().getLikeStatus(201, userId).blockingFirst().getStatus().getIsLike() == null);
        assertEquals(R.drawable.dislike, Shadows.shadowOf(((android.widget.ImageButton) activity.findViewById(R.id.ib_dislike)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unknownAnimeShowsTheServersError() {
        // For an unknown id, ApiServer answers 404 with the description "No anime with id 999.",
        // and the screen shows that text as a toast.
        TestSupport.start(AnimeDetailsActivity.class, new Intent().putExtra("anime_id", 999));
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No anime with id 999.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void animeListBySeasonAndByTag() {
        AnimeListActivity season = TestSupport.start(AnimeListActivity.class,
                new Intent().putExtra("season_id", 2).putExtra("season_title", "2024 Autumn"));
        View root = season.getWindow().getDecorView();
        assertEquals("2024 Autumn", text(root, R.id.titleText));
        RecyclerView animes = list(root, R.id.recyclerView);
        assertEquals(2, animes.getChildCount());
        assertEquals("月之圖書館", text(animes.getChildAt(0), R.id.nameText));
        // The observer subscribes before the click, so assertNoValues shows that opening a row
        // starts details without posting any MenuEvent.
        TestObserver<MenuEvent> events = EventBus.INSTANCE.listen(MenuEvent.class).test();
        animes.getChildAt(0).performClick();
        // No idle is needed here: the row click starts the activity at once.
        assertEquals(201, TestSupport.nextStartedActivity().getIntExtra("anime_id", 0));
        events.assertNoValues();

        AnimeListActivity tag = TestSupport.start(AnimeListActivity.class,
                new Intent().putExtra("tag_id", 4).putExtra("tag_name", "Fantasy"));
        root = tag.getWindow().getDecorView();
        assertEquals("Fantasy", text(root, R.id.titleText));
        animes = list(root, R.id.recyclerView);
        // The count of 3 assumes that all three tag rows fit on screen, since only laid-out rows
        // are children.
        assertEquals(3, animes.getChildCount());
        assertEquals("雪之魔法", text(animes.getChildAt(2), R.id.nameText));
    }

    @Test
    public void rankingListIsOrderedByLikes() {
        RankingListActivity activity = TestSupport.start(RankingListActivity.class,
                new Intent().putExtra("season_id", 1).putExtra("ranking_title", "2024 Summer"));
        View root = activity.getWindow().getDecorView();
        RecyclerView ranking = list(root, R.id.recyclerView);
        assertEquals("2024 Summer", text(root, R.id.titleText));
        assertEquals("鋼鐵之翼", text(ranking.getChildAt(0), R.id.nameText));
        assertEquals("1", text(ranking.getChildAt(0), R.id.statusText));
        assertEquals("星空廚房", text(ranking.getChildAt(1), R.id.nameText));
        assertEquals("迷路貓", text(ranking.getChildAt(2), R.id.nameText));
        ranking.getChildAt(2).performClick();
        Intent details = TestSupport.nextStartedActivity();
        assertEquals(AnimeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(103, details.getIntExtra("anime_id", 0));
    }

    @Test
    public void totalRankingListsEveryAnimeWithItsPlace() {
        RankingListActivity activity = TestSupport.start(RankingListActivity.class, new Intent().putExtra("ranking_title", "Total ranking"));
        RecyclerView ranking = list(activity.getWindow().getDecorView(), R.id.recyclerView);
        // With no season_id the ranking covers every anime, and the adapter count is used because
        // rows off screen are not children.
        assertEquals(7, ranking.getAdapter().getItemCount());
        assertEquals("鋼鐵之翼", text(ranking.getChildAt(0), R.id.nameText));
        assertEquals("月之圖書館", text(ranking.getChildAt(1), R.id.nameText));
        assertEquals("2", text(ranking.getChildAt(1), R.id.statusText));
    }

    @Test
    public void emptyRankingSaysSo() {
        // Season 9 gives an empty ranking, since the server's ranking route filters without
        // checking that the season exists; the screen then shows the toast.
        TestSupport.start(RankingListActivity.class, new Intent().putExtra("season_id", 9));
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No ranking yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchShowsMatchesAndClearsOnBlankQuery() {
        SearchActivity activity = TestSupport.start(SearchActivity.class, new Intent());
        SearchView search = activity.findViewById(R.id.search_view);
        RecyclerView results = activity.findViewById(R.id.anime_list);
        // Submit is false, so results must follow the text change; the server matches the
        // lowercased query as a substring of name_tc or name_jp.
        search.setQuery("之", false);
        TestSupport.await(() -> results.getChildCount() == 3);
        assertEquals("鋼鐵之翼", text(results.getChildAt(0), R.id.nameText));
        results.getChildAt(0).performClick();
        Intent details = TestSupport.nextStartedActivity();
        assertEquals(AnimeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The server returns matches in data-file order, which puts anime 102 first.
        assertEquals(102, details.getIntExtra("anime_id", 0));
        // A whitespace-only query must empty the list; the server also trims q and matches nothing
        // when it is empty.
        search.setQuery("  ", false);
        TestSupport.idle(10);
        assertEquals(0, results.getAdapter().getItemCount());
    }
}

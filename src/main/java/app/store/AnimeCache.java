/*
 * Process-wide in-memory store of anime and season lists, plus the favorite anime ids held as
 * strings. Favorites are written to AppSettings on every add and remove. loadFavorites replaces
 * the in-memory list with the persisted one, so AppSettings must be set up first. Setters store
 * copies, while the getters return the live lists.
 */
package app.store;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kana.app.api.model.AnimeModel;
import kana.app.api.model.SeasonModel;

public final class AnimeCache {
    public static final Companion Companion = new Companion(null);
    /**
     * Created eagerly at class load; Companion.getInstance simply returns this object.
     */
    private static final AnimeCache instance = new AnimeCache();
    private ArrayList<String> favoriteIds = new ArrayList<>();
    
    private ArrayList<SeasonModel> seasons = new ArrayList<>();
    private ArrayList<AnimeModel> animes = new ArrayList<>();

    public static final AnimeCache getInstance() {
        return instance;
    }

    public final void clearAnimes() {
        this.animes.clear();
    }

    public final void clearSeasons() {
        this.seasons.clear();
    }

    /**
     * remove(Object) drops only the first matching string; ids are stored in decimal, e.g. 42
     * becomes "42".
     */
    public final void removeFavorite(int animeId) {
        this.favoriteIds.remove(String.valueOf(animeId));
        // The whole list is persisted after each change; if AppSettings has not been created yet,
        // Companion.getInstance fails its null check here.
        AppSettings.Companion.getInstance().setFavoriteIds(this.favoriteIds);
    }

    /**
     * This is the live list, so a caller's edits change the cache directly.
     */
    public final List<AnimeModel> getAnimes() {
        return this.animes;
    }

    public final List<SeasonModel> getSeasons() {
        return this.seasons;
    }

    public final void loadFavorites() {
        // Takes the freshly parsed list; an absent or unparsable stored value leaves favorites
        // empty.
        this.favoriteIds = AppSettings.Companion.getInstance().getFavoriteIds();
    }

    public final boolean isFavorite(int animeId) {
        return this.favoriteIds.contains(String.valueOf(animeId));
    }

    public final void addFavorite(int animeId) {
        // There is no duplicate check: adding the same id twice stores it twice, and one
        // removeFavorite call leaves the other copy.
        this.favoriteIds.add(String.valueOf(animeId));
        AppSettings.Companion.getInstance().setFavoriteIds(this.favoriteIds);
    }

    /**
     * Copies the input before the old list is cleared, so the list from getAnimes can be passed
     * back, and later edits to the caller's list do not reach the cache.
     */
    public final void setAnimes(List<AnimeModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList<AnimeModel> copy = new ArrayList<>(list);
        // clearAnimes empties the old list object, so any reference handed out earlier by
        // getAnimes becomes empty.
        clearAnimes();
        this.animes = copy;
    }

    public final void setSeasons(List<SeasonModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Copying before clearing keeps the result intact when the list passed in is the one
        // getSeasons returned.
        ArrayList<SeasonModel> copy = new ArrayList<>(list);
        clearSeasons();
        this.seasons = copy;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AnimeCache getInstance() {
            return AnimeCache.getInstance();
        }
    }
}

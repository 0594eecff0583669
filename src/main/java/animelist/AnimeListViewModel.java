/*
 * Loads one list of animes from the API when init is called, picking the season request when a
 * season id is set and the tag request otherwise. Loading is true from subscription until the
 * request ends either way; a failure goes to errors, and a successful list is replayed to later
 * subscribers.
 */
package animelist;

import java.util.List;

import app.api.ApiClient;
import app.base.BaseViewModel;
import io.reactivex.subjects.BehaviorSubject;
import kana.app.api.model.AnimeModel;

/** The animes of a season, or of a tag when no season id is given. */
public final class AnimeListViewModel extends BaseViewModel {
    private final int seasonId;
    private final int tagId;
    private final BehaviorSubject<List<AnimeModel>> animeList = BehaviorSubject.create();

    public AnimeListViewModel(int seasonId, int tagId) {
        this.seasonId = seasonId;
        this.tagId = tagId;
    }

    public boolean isSeasonMode() {
        // A seasonId of 0 means tag mode: (0, 7) loads tag 7, while (3, 7) loads season 3 and
        // ignores the tag.
        return seasonId != 0;
    }

    public void init() {
        getDisposables().add((isSeasonMode() ? ApiClient.companion.getShared().getAnimesBySeason(seasonId)
                        : ApiClient.companion.getShared().getAnimesByTag(tagId))
                .doOnSubscribe(d -> getLoading().onNext(true))
                .doFinally(() -> getLoading().onNext(false))
                .subscribe(response -> {
                    // A response without animes emits nothing, so subscribers keep the previous
                    // list.
                    if (response.getAnimes() != null) {
                        animeList.onNext(response.getAnimes());
                    }
                }, error -> getErrors().onNext(error)));
    }

    public BehaviorSubject<List<AnimeModel>> getAnimeList() {
        return animeList;
    }
}

/*
 * Loads a ranking through the shared API client and publishes it on a replaying subject. The
 * seasonId fixed at construction picks the endpoint, and the inherited loading and error streams
 * wrap each request.
 */
package ranking;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiService;
import app.base.BaseViewModel;
import io.reactivex.subjects.BehaviorSubject;
import kana.app.api.model.AnimeModel;

/** One season's ranking from the server, or with no season (id 0) the total ranking, most liked first. */
public final class RankingViewModel extends BaseViewModel {
    private final int seasonId;
    private final BehaviorSubject<List<AnimeModel>> ranking = BehaviorSubject.create();

    public RankingViewModel(int seasonId) {
        this.seasonId = seasonId;
    }

    /**
     * loadRanking can also be called again later to refresh. Each call adds a new subscription to
     * the disposables.
     */
    public void init() {
        loadRanking();
    }

    public void loadRanking() {
        ApiService api = ApiClient.companion.getShared();
        // A seasonId of 0 selects the total-ranking endpoint, and any other value goes to the
        // per-season call. A null anime list from the server is published as an empty list, so
        // observers still receive a value.
        getDisposables().add((seasonId == 0 ? api.getRanking() : api.getRankingBySeason(seasonId))
                .doOnSubscribe(d -> getLoading().onNext(true))
                .doFinally(() -> getLoading().onNext(false))
                .subscribe(response -> ranking.onNext(response.getAnimes() != null ? response.getAnimes() : kotlin.collections.CollectionsKt.emptyList()),
                        error -> getErrors().onNext(error)));
    }

    public BehaviorSubject<List<AnimeModel>> getRanking() {
        return ranking;
    }
}

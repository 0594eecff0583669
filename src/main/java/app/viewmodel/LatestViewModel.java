/*
 * Publishes this season's anime sorted by start date, served from AnimeCache when non-empty and
 * otherwise fetched from the API. A fetched list is sorted once, then emitted and cached.
 * reloadAnimes clears the cache so the next load goes to the network.
 */
package app.viewmodel;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiErrorParser;
import app.base.BaseViewModel;
import app.log.Logger;
import app.store.AnimeCache;
import kana.app.api.model.AnimeModel;
import kotlin.comparisons.ComparisonsKt;
import io.reactivex.subjects.BehaviorSubject;

public final class LatestViewModel extends BaseViewModel {

    private final BehaviorSubject<List<AnimeModel>> animesSubject = BehaviorSubject.create();

    @Override
    public void onStart() {
        super.onStart();
        loadAnimes();
    }

    private void loadAnimes() {
        List<AnimeModel> cached = AnimeCache.Companion.getInstance().getAnimes();
        // Cache hit: the cached list is emitted as is, already sorted when it was stored.
        if (!cached.isEmpty()) {
            getLoading().onNext(false);
            animesSubject.onNext(cached);
            return;
        }

        // Loading is true from subscription until success or error, via doOnSubscribe and
        // doFinally.
        getDisposables().add(ApiClient.companion.getShared()
                .getSeasonAnimes()
                .doOnSubscribe(d -> getLoading().onNext(true))
                .doFinally(() -> getLoading().onNext(false))
                .subscribe(
                        response -> {
                            // A null list is neither emitted nor cached, so the cache stays empty
                            // and the next load fetches again.
                            if (response.getAnimes() != null) {
                                // The list is ordered by start date before it is both emitted and
                                // cached, so the cached path emits the same order.
                                List<AnimeModel> sortedList = kotlin.collections.CollectionsKt.sortedWith(response.getAnimes(),
                                        (AnimeModel first, AnimeModel second) -> ComparisonsKt.compareValues(first.getStartDate(), second.getStartDate()));
                                animesSubject.onNext(sortedList);
                                // compareValues orders a null start date before any non-null one,
                                // so anime without dates come first.
                                AnimeCache.Companion.getInstance().setAnimes(sortedList);
                            }
                        },
                        throwable -> {
                            Logger.log(ApiErrorParser.companion.parse(throwable));
                            getErrors().onNext(throwable);
                        }
                ));
    }

    public BehaviorSubject<List<AnimeModel>> getAnimes() { return animesSubject; }

    public void reloadAnimes() {
        // Without clearing, loadAnimes would return the cached list and never refetch.
        AnimeCache.Companion.getInstance().clearAnimes();
        loadAnimes();
    }
}

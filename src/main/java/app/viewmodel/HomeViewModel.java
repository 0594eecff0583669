/*
 * Publishes the season list for the home screen, taking it from AnimeCache when present and
 * otherwise fetching it from the API and caching it. Every successful load replaces seasonList and
 * emits on seasonsSubject, so pull-style callers and subscribers see the same seasons.
 * reloadSeasons clears the cache first to force a network fetch.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ApiErrorParser;
import app.base.BaseViewModel;
import app.log.Logger;
import app.store.AnimeCache;
import kana.app.api.model.SeasonModel;
import io.reactivex.subjects.BehaviorSubject;

public final class HomeViewModel extends BaseViewModel {

    private final BehaviorSubject<List<Object>> bannersSubject = BehaviorSubject.create();
    private final BehaviorSubject<List<SeasonModel>> seasonsSubject = BehaviorSubject.create();
    /**
     * Replaced with a new list on each load rather than mutated, so a list already returned by
     * getSeasonList is not changed later.
     */
    private ArrayList<SeasonModel> seasonList = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        loadSeasons();
    }

    private void loadSeasons() {
        List<SeasonModel> cached = AnimeCache.Companion.getInstance().getSeasons();
        // Cache hit: loading is set false directly because no request runs.
        if (!cached.isEmpty()) {
            getLoading().onNext(false);
            seasonList = new ArrayList<>(cached);
            seasonsSubject.onNext(cached);
            return;
        }

        // seasonList holds the seasons last emitted, so a resumed screen can rebuild its list.
        seasonList = new ArrayList<>(cached);
        getDisposables().add(ApiClient.companion.getShared()
                .getSeasons()
                .doOnSubscribe(d -> getLoading().onNext(true))
                .doFinally(() -> getLoading().onNext(false))
                .subscribe(
                        response -> {
                            if (response.getSeasons() != null) {
                                // Copied into an ArrayList since the field type is ArrayList while
                                // the response gives a List.
                                seasonList = new ArrayList<>(response.getSeasons());
                                seasonsSubject.onNext(response.getSeasons());
                                // Cached only after emitting, so the next load, here or in
                                // RankingViewModel, takes the cached branch.
                                AnimeCache.Companion.getInstance().setSeasons(response.getSeasons());
                            }
                        },
                        throwable -> {
                            Logger.log(ApiErrorParser.companion.parse(throwable));
                            getErrors().onNext(throwable);
                        }
                ));
    }

    public BehaviorSubject<List<Object>> getBanners() { return bannersSubject; }
    public BehaviorSubject<List<SeasonModel>> getSeasons() { return seasonsSubject; }

    /**
     * Returns the field itself, so callers share it with this view model.
     */
    public ArrayList<SeasonModel> getSeasonList() {
        return seasonList;
    }

    public void reloadSeasons() {
        // Clearing first makes loadSeasons skip the cache branch and call the API.
        AnimeCache.Companion.getInstance().clearSeasons();
        loadSeasons();
    }
}

/*
 * Loads the user's favorite anime ids from AppSettings, fetches those anime in one API call, and
 * publishes them through a BehaviorSubject. onStart and reloadAnimes both run the same load, with
 * no cache in between. Loading and error signals go through the base class subjects.
 */
package app.viewmodel;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiErrorParser;
import app.base.BaseViewModel;
import app.log.Logger;
import app.store.AppSettings;
import kana.app.api.model.AnimeModel;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Loads the stored anime ids from AppSettings and fetches their data from the API.
 */
public final class AnimeListViewModel extends BaseViewModel {

    private final BehaviorSubject<List<AnimeModel>> animesSubject = BehaviorSubject.create();

    @Override
    public void onStart() {
        super.onStart();
        loadAnimes();
    }

    private void loadAnimes() {
        // Favorites are read fresh on every load, so reloadAnimes picks up ids added or removed
        // since the last call.
        List<String> favoriteIds = AppSettings.Companion.getInstance().getFavoriteIds();

        // With no favorites no request is made and nothing is emitted, so subscribers keep
        // whatever list the subject last held.
        if (favoriteIds.isEmpty()) {
            getLoading().onNext(false);
            return;
        }

        // Joins with "," and no prefix or postfix; limit -1 disables truncation, e.g. ["12", "34"]
        // becomes "12,34".
        String idsParam = kotlin.collections.CollectionsKt.joinToString(favoriteIds, ",", "", "", -1, "...", null);
        getDisposables().add(ApiClient.companion.getShared()
                .getBookmarkedAnimes(idsParam)
                .doOnSubscribe(d -> getLoading().onNext(true))
                .doFinally(() -> getLoading().onNext(false))
                .subscribe(
                        response -> {
                            // A null list emits nothing, though doFinally still clears the loading
                            // flag.
                            if (response.getAnimes() != null) {
                                animesSubject.onNext(response.getAnimes());
                            }
                        },
                        throwable -> {
                            Logger.log(ApiErrorParser.companion.parse(throwable));
                            getErrors().onNext(throwable);
                        }
                ));
    }

    public BehaviorSubject<List<AnimeModel>> getAnimes() { return animesSubject; }

    /**
     * Each reload adds another subscription to the disposables.
     */
    public void reloadAnimes() {
        loadAnimes();
    }
}

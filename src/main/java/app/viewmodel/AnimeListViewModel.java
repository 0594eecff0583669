package app.viewmodel;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiErrorParser;
import app.base.BaseViewModel;
import app.log.Logger;
import app.store.AppSettings;
import kana.app.api.model.AnimeModel;
import s6.b_2;

/**
 * Loads the stored anime ids from AppSettings and fetches their data from the API.
 */
public final class AnimeListViewModel extends BaseViewModel {

    private final b_2<List<AnimeModel>> animesSubject = b_2.x();

    @Override
    public void onStart() {
        super.onStart();
        loadAnimes();
    }

    /**
     * With no favorites, loading is cleared and nothing is emitted, so subscribers keep their last
     * list.
     */
    private void loadAnimes() {
        List<String> favoriteIds = AppSettings.companion.getInstance().getFavoriteIds();

        if (favoriteIds.isEmpty()) {
            getLoading().c(false);
            return;
        }

        String idsParam = q7.j_2.B(favoriteIds, ",", null, null, 0, null, null, 62, null);
        // The first hook sets loading to true and the second sets it to false. Each call adds
        // another request to the disposables.
        getDisposables().c(ApiClient.companion.getApi()
                .getAnimesByIds(idsParam)
                .h(d -> getLoading().c(true))
                .i(() -> getLoading().c(false))
                .r(
                        response -> {
                            // A null list emits nothing, and a failure goes to both the log and
                            // the errors stream.
                            if (response.getAnimes() != null) {
                                animesSubject.c(response.getAnimes());
                            }
                        },
                        throwable -> {
                            Logger.log(ApiErrorParser.companion.parse(throwable));
                            getErrors().c(throwable);
                        }
                ));
    }

    public b_2<List<AnimeModel>> getAnimes() { return animesSubject; }

    public void reloadAnimes() {
        loadAnimes();
    }
}

package app.viewmodel;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiErrorParser;
import app.base.BaseViewModel;
import app.log.Logger;
import app.store.AnimeCache;
import kana.app.api.model.AnimeModel;
import r7.a_2;
import s6.b_2;

public final class LatestViewModel extends BaseViewModel {

    private final b_2<List<AnimeModel>> animesSubject = b_2.x();

    @Override
    public void onStart() {
        super.onStart();
        loadAnimes();
    }

    private void loadAnimes() {
        List<AnimeModel> cached = AnimeCache.companion.getInstance().getAnimes();
        // Same cache-first rule as the seasons: only an empty cache triggers a request.
        if (!cached.isEmpty()) {
            getLoading().c(false);
            animesSubject.c(cached);
            return;
        }

        getDisposables().c(ApiClient.companion.getApi()
                .getLatestAnimes()
                .h(d -> getLoading().c(true))
                .i(() -> getLoading().c(false))
                .r(
                        response -> {
                            if (response.getAnimes() != null) {
                                // The list is ordered by getSortKey before it is both emitted and
                                // cached, so the cached path emits the same order.
                                List<AnimeModel> sortedList = q7.j_2.H(response.getAnimes(),
                                        (AnimeModel first, AnimeModel second) -> a_2.a(first.getSortKey(), second.getSortKey()));
                                animesSubject.c(sortedList);
                                AnimeCache.companion.getInstance().setAnimes(sortedList);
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
        // Clearing the cache forces loadAnimes to fetch.
        AnimeCache.companion.getInstance().clearAnimes();
        loadAnimes();
    }
}

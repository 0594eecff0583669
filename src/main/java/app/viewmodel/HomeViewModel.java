package app.viewmodel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ApiErrorParser;
import app.base.BaseViewModel;
import app.log.Logger;
import app.store.AnimeCache;
import kana.app.api.model.SeasonModel;
import s6.b_2;

public final class HomeViewModel extends BaseViewModel {

    private final b_2<List<Object>> bannersSubject = b_2.x();
    private final b_2<List<SeasonModel>> seasonsSubject = b_2.x();
    private ArrayList<SeasonModel> seasonList = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        loadSeasons();
    }

    private void loadSeasons() {
        List<SeasonModel> cached = AnimeCache.companion.getInstance().getSeasons();
        // A non-empty cache is emitted at once with no request. Only an empty cache leads to a
        // fetch.
        if (!cached.isEmpty()) {
            getLoading().c(false);
            seasonsSubject.c(cached);
            return;
        }

        // seasonList is assigned only here, after the cache was found empty.
        seasonList = new ArrayList<>(cached);
        getDisposables().c(ApiClient.companion.getApi()
                .getSeasons()
                .h(d -> getLoading().c(true))
                .i(() -> getLoading().c(false))
                .r(
                        response -> {
                            if (response.getSeasons() != null) {
                                seasonsSubject.c(response.getSeasons());
                                // Storing the fetched seasons means the next load takes the cached
                                // path.
                                AnimeCache.companion.getInstance().setSeasons(response.getSeasons());
                            }
                        },
                        throwable -> {
                            Logger.log(ApiErrorParser.companion.parse(throwable));
                            getErrors().c(throwable);
                        }
                ));
    }

    public b_2<List<Object>> getBanners() { return bannersSubject; }
    public b_2<List<SeasonModel>> getSeasons() { return seasonsSubject; }

    public ArrayList<SeasonModel> getSeasonList() {
        return seasonList;
    }

    public void reloadSeasons() {
        // The cache is cleared first. Without that, loadSeasons would re-emit the old seasons
        // instead of fetching.
        AnimeCache.companion.getInstance().clearSeasons();
        loadSeasons();
    }
}

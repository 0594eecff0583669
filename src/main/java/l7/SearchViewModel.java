/*
 * Runs a search through the shared API client and publishes the returned anime list on a replaying
 * subject. The inherited loading flag is raised on subscribe and lowered when the request ends,
 * and failures go to the inherited error stream.
 */
package l7;

import java.util.List;

import app.api.ApiClient;
import app.base.BaseViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import kana.app.api.model.AnimeModel;

/** The server's matches for the latest query; an earlier query still running is dropped. */
public final class SearchViewModel extends BaseViewModel {
    private final BehaviorSubject<List<AnimeModel>> results = BehaviorSubject.create();
    private Disposable request;

    public void search(String query) {
        // Disposing the previous request first means a late reply to an older query cannot
        // overwrite the results of the newer one.
        if (request != null) {
            request.dispose();
        }
        request = ApiClient.companion.getShared().search(query)
                .doOnSubscribe(d -> getLoading().onNext(true))
                .doFinally(() -> getLoading().onNext(false))
                .subscribe(response -> {
                    // A response with no anime list emits nothing, so observers keep the last
                    // results.
                    if (response.getAnimes() != null) {
                        results.onNext(response.getAnimes());
                    }
                }, error -> getErrors().onNext(error));
        // Each request is also added to the inherited disposables container alongside any earlier
        // ones.
        getDisposables().add(request);
    }

    public BehaviorSubject<List<AnimeModel>> results() {
        return results;
    }
}

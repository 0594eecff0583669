/*
 * Fetches the video list from the API on start and on every reload, with no cache, and publishes
 * it on videosSubject. Loading and errors go through the base class subjects.
 */
package app.viewmodel;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiErrorParser;
import app.base.BaseViewModel;
import app.log.Logger;
import kana.app.api.model.VideoModel;
import io.reactivex.subjects.BehaviorSubject;

public final class VideosViewModel extends BaseViewModel {

    private final BehaviorSubject<List<VideoModel>> videosSubject = BehaviorSubject.create();

    @Override
    public void onStart() {
        super.onStart();
        loadVideos();
    }

    private void loadVideos() {
        // Each call adds a new subscription to the disposables, so repeated reloads can overlap.
        getDisposables().add(ApiClient.companion.getShared()
                .getVideos()
                .doOnSubscribe(d -> getLoading().onNext(true))
                .doFinally(() -> getLoading().onNext(false))
                .subscribe(
                        response -> {
                            // A null list is replaced by kotlin.collections.CollectionsKt.emptyList(), so a successful response
                            // always emits.
                            videosSubject.onNext(response.getVideos() != null ? response.getVideos() : kotlin.collections.CollectionsKt.emptyList());
                        },
                        throwable -> {
                            // On failure nothing is emitted, so subscribers keep the previous
                            // list.
                            Logger.log(ApiErrorParser.companion.parse(throwable));
                            getErrors().onNext(throwable);
                        }
                ));
    }

    public BehaviorSubject<List<VideoModel>> getVideos() { return videosSubject; }

    public void reloadVideos() {
        loadVideos();
    }
}

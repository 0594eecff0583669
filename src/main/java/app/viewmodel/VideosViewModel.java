package app.viewmodel;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiErrorParser;
import app.base.BaseViewModel;
import app.log.Logger;
import kana.app.api.model.VideoModel;
import s6.b_2;

public final class VideosViewModel extends BaseViewModel {

    private final b_2<List<VideoModel>> videosSubject = b_2.x();

    @Override
    public void onStart() {
        super.onStart();
        loadVideos();
    }

    /**
     * There is no cache, so every start and reload issues a new request.
     */
    private void loadVideos() {
        getDisposables().c(ApiClient.companion.getApi()
                .getVideos()
                .h(d -> getLoading().c(true))
                .i(() -> getLoading().c(false))
                .r(
                        response -> {
                            // A null list is replaced by q7.j_2.f(), so a successful response
                            // always emits.
                            videosSubject.c(response.getVideos() != null ? response.getVideos() : q7.j_2.f());
                        },
                        throwable -> {
                            Logger.log(ApiErrorParser.companion.parse(throwable));
                            getErrors().c(throwable);
                        }
                ));
    }

    public b_2<List<VideoModel>> getVideos() { return videosSubject; }

    public void reloadVideos() {
        loadVideos();
    }
}

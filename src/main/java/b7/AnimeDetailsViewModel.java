/*
 * Loads an anime and the user's like status for one anime id. The bookmark flag is read from
 * AnimeCache at construction and then kept only in memory. Each like action changes likeState
 * first and then sends the matching request. likeStatusChanges fires when the status has been
 * loaded or a like request succeeds, so the screen reads getLikeState again at those points.
 * Failures of any request go to errors.
 */
package b7;

import app.api.ApiClient;
import app.base.BaseViewModel;
import app.store.AnimeCache;
import app.store.UserSession;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kana.app.api.model.AnimeModel;
import kana.app.api.request.LikeRequestModel;
import kana.app.api.response.LikeResponseModel;

/**
 * One anime from the server, whether it is bookmarked, and the user's like: TRUE liked, FALSE
 * disliked, null neither. A like change shows at once and is then sent to the server.
 */
public final class AnimeDetailsViewModel extends BaseViewModel {
    private final int animeId;
    private final BehaviorSubject<AnimeModel> anime = BehaviorSubject.create();
    private final PublishSubject<Boolean> likeStatusChanges = PublishSubject.create();
    private boolean bookmarked;
    private Boolean likeState;

    public AnimeDetailsViewModel(int animeId) {
        this.animeId = animeId;
        // Read once here, so later changes to the cache are not seen unless setBookmarked is
        // called.
        this.bookmarked = AnimeCache.Companion.getInstance().isFavorite(animeId);
    }

    /**
     * Both requests run at the same time; only the anime request drives the loading flag.
     */
    public void load() {
        getDisposables().add(ApiClient.companion.getShared().getAnime(animeId)
                .doOnSubscribe(d -> getLoading().onNext(true))
                .doFinally(() -> getLoading().onNext(false))
                .subscribe(response -> {
                    if (response.getAnime() != null) {
                        anime.onNext(response.getAnime());
                    }
                }, error -> getErrors().onNext(error)));
        // The like status is requested for the signed-in user id from UserSession.
        getDisposables().add(ApiClient.companion.getShared().getLikeStatus(animeId, userId())
                .subscribe(response -> {
                    // A response without a status counts as neither liked nor disliked, leaving
                    // likeState null.
                    likeState = response.getStatus() != null ? response.getStatus().getIsLike() : null;
                    likeStatusChanges.onNext(true);
                }, error -> getErrors().onNext(error)));
    }

    public AnimeModel getAnime() {
        // Null until the anime request has succeeded.
        return anime.getValue();
    }

    public Observable<AnimeModel> getAnimeObservable() {
        return anime;
    }

    public Observable<Boolean> getLikeStatusChanges() {
        return likeStatusChanges;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        // Changes only this flag; nothing here writes it back to AnimeCache.
        this.bookmarked = bookmarked;
    }

    public Boolean getLikeState() {
        return likeState;
    }

    public void setLiked() {
        // Set before the request, so getLikeState returns the new value at once, even before the
        // server answers.
        likeState = Boolean.TRUE;
        send(ApiClient.companion.getShared().likeAnime(animeId, new LikeRequestModel(userId())));
    }

    public void setDisliked() {
        likeState = Boolean.FALSE;
        send(ApiClient.companion.getShared().dislikeAnime(animeId, new LikeRequestModel(userId())));
    }

    public void clearLikeState() {
        likeState = null;
        // Clearing sends the unlike request, which removes either a like or a dislike.
        send(ApiClient.companion.getShared().unlikeAnime(animeId, new LikeRequestModel(userId())));
    }

    private void send(Observable<LikeResponseModel> request) {
        // A success only signals a change; a failure goes to errors, and likeState keeps the value
        // already set.
        getDisposables().add(request.subscribe(response -> likeStatusChanges.onNext(true), error -> getErrors().onNext(error)));
    }

    private static int userId() {
        return UserSession.Companion.getInstance().getUserId();
    }
}

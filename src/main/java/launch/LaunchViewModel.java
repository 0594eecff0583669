/*
 * Fetches the server version once on init and publishes it on a replaying subject. A null version
 * in the response becomes an empty VersionModel. notifyTimeout lets the caller force a value when
 * waiting ends.
 */
package launch;

import app.api.ApiClient;
import app.base.BaseViewModel;
import io.reactivex.subjects.BehaviorSubject;
import kana.app.api.model.VersionModel;

/** Asks the server for its version; after an error the launch goes on once the timeout is over. */
public final class LaunchViewModel extends BaseViewModel {
    private final BehaviorSubject<VersionModel> version = BehaviorSubject.create();

    public void init() {
        getDisposables().add(ApiClient.companion.getShared().getVersion()
                .doOnSubscribe(d -> getLoading().onNext(true))
                .doFinally(() -> getLoading().onNext(false))
                .subscribe(response -> version.onNext(response.getVersion() != null ? response.getVersion() : new VersionModel()),
                        error -> getErrors().onNext(error)));
    }

    public BehaviorSubject<VersionModel> getVersion() {
        return version;
    }

    public void notifyTimeout() {
        // hasValue keeps a server answer that arrived first from being overwritten. After an error
        // nothing was emitted, so this supplies the empty model.
        if (!version.hasValue()) {
            version.onNext(new VersionModel());
        }
    }
}

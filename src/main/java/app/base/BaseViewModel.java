package app.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Loading state and errors of a screen's data, replayed to late subscribers, and the requests it
 * keeps until clear.
 */
public abstract class BaseViewModel {
    /**
     * A new subscriber gets the latest value at once, so a recreated view sees the last loading
     * state and error again.
     */
    private final BehaviorSubject<Boolean> loading = BehaviorSubject.create();
    private final BehaviorSubject<Throwable> errors = BehaviorSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BehaviorSubject<Boolean> getLoading() {
        return loading;
    }

    public BehaviorSubject<Throwable> getErrors() {
        return errors;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void onStart() {
    }

    /** Cancels the requests still running. */
    public void clear() {
        // clear, unlike dispose, leaves the container usable for later requests.
        disposables.clear();
    }
}

/*
 * Base for the app's tabs: disposes their subscriptions when the view goes, logs stream failures,
 * and shows errors as toasts using BaseActivity.parse for the text.
 */
package app.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.log.Logger;
import io.reactivex.disposables.CompositeDisposable;

/** Holds the tab's subscriptions while its view exists, and shows its errors. */
public abstract class BaseFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose, so the same container accepts new subscriptions when the view
        // is created again.
        disposables.clear();
        super.onDestroyView();
    }

    public abstract void clearViewCache();

    public void handleError(Throwable error) {
        Logger.log("stream failed", error);
    }

    public void showError(Throwable error) {
        // Without a context the fragment is detached, and the error is dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), BaseActivity.parse(error), Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Base for the app's screens: collects their subscriptions and disposes them when the screen is
 * destroyed. Errors are either logged as stream failures, or turned into text by ApiErrorParser
 * and shown as a toast or an OK dialog.
 */
package app.base;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiErrorParser;
import app.log.Logger;
import io.reactivex.disposables.CompositeDisposable;

/** Holds the screen's subscriptions until it is destroyed, and shows its errors. */
public abstract class BaseActivity extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops results from reaching a destroyed screen; clear
        // leaves the container usable afterwards.
        disposables.clear();
        super.onDestroy();
    }

    /** A failure of a stream itself, not an error value emitted on it: logged only. */
    public void handleError(Throwable error) {
        Logger.log("stream failed", error);
    }

    public void onError(Throwable error) {
        // Routes to handleError, so such errors are logged and never shown to the user.
        handleError(error);
    }

    public void showError(Throwable error) {
        showMessage(parse(error));
    }

    public void showErrorDialog(Throwable error) {
        showErrorMessage(parse(error));
    }

    public void showErrorMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    static String parse(Throwable error) {
        // If the parser itself throws an IOException, its message is shown instead; String.valueOf
        // turns a null message into the text "null".
        try {
            return ApiErrorParser.companion.parse(error);
        } catch (java.io.IOException e) {
            return String.valueOf(e.getMessage());
        }
    }
}

/*
 * Static helpers that write to Android's log under one tag: plain messages at info level, failures
 * with their stack trace at warn level, and debug text and dumped values at debug level.
 */
package app.log;

import android.util.Log;

/** The app's log, under the tag "animejp". */
public final class Logger {
    private static final String TAG = "animejp";

    private Logger() {
    }

    public static void log(Object message) {
        // String.valueOf logs a null message as "null".
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void dump(Object value) {
        Log.d(TAG, String.valueOf(value));
    }
}

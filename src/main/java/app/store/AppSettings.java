/*
 * Wraps the app's SharedPreferences file holding favorite ids, device id, user id, and the theme
 * and first-open flags. The constructor stores the preferences and a Gson in static fields, so
 * every accessor reads whatever the most recently built instance set.
 * Companion.getOrCreateInstance builds the single instance under double-checked locking.
 * Companion.getInstance must only be called after that, since it fails on null. Each setter writes
 * one key and commits asynchronously with apply.
 */
package app.store;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

public final class AppSettings {
    /**
     * volatile, so the unsynchronized first read in getOrCreateInstance sees a fully constructed
     * instance.
     */
    private static volatile AppSettings instance;
    private static Gson gson;
    /**
     * Static, so it is shared by all instances and replaced each time one is constructed.
     */
    private static SharedPreferences preferences;
    public static final Companion Companion = new Companion(null);

    public AppSettings(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // MODE_PRIVATE limits the file to this app.
        SharedPreferences sharedPreferences = application.getSharedPreferences("kana.app.animejp", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "application.getSharedPre…ME, Context.MODE_PRIVATE)");
        preferences = sharedPreferences;
        gson = new Gson();
    }

    public final ArrayList<String> getFavoriteIds() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            // This call always throws, so getString below only runs with a non-null preferences
            // object.
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        // Favorites are stored as one JSON array string, e.g. ["12","40"].
        String json = sharedPreferences.getString("fav_ids", null);
        ArrayList<String> ids = new ArrayList<>();
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // optString returns each element in text form, so a numeric element 7 comes
                    // back as "7".
                    ids.add(jsonArray.optString(i));
                }
            } catch (JSONException e) {
                // Malformed stored JSON fails in the JSONArray constructor before anything is
                // added, so the method returns an empty list instead of throwing.
                e.printStackTrace();
            }
        }
        return ids;
    }

    public static final AppSettings getInstance() {
        return instance;
    }

    public final String getDeviceId() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        // null when no device id has been stored; UserSession then generates one and saves it.
        return sharedPreferences.getString("device_id", null);
    }

    public final int getUserId() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        // 0 when absent; UserSession treats only values above 0 as an already registered user.
        return sharedPreferences.getInt("user_id", 0);
    }

    public final boolean isDarkMode() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        return sharedPreferences.getBoolean("is_dark_mode", false);
    }

    public final boolean isFirstOpen() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        // Reads true until something writes this key.
        return sharedPreferences.getBoolean("is_first_open", true);
    }

    public final void setFavoriteIds(ArrayList<String> values) {
        Intrinsics.checkNotNullParameter(values, "values");
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        JSONArray jsonArray = new JSONArray();
        int size = values.size();
        for (int i = 0; i < size; i++) {
            jsonArray.put(values.get(i));
        }
        // An empty list stores null, which the Editor treats as removing the key, so
        // getFavoriteIds then takes its null branch and returns an empty list.
        if (!values.isEmpty()) {
            edit.putString("fav_ids", jsonArray.toString());
        } else {
            edit.putString("fav_ids", null);
        }
        // apply updates memory at once and writes to disk in the background, with no failure
        // reported to the caller.
        edit.apply();
    }

    public final void setDarkMode(boolean isDarkMode) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("is_dark_mode", isDarkMode);
        edit.apply();
    }

    public final void setDeviceId(String deviceId) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("device_id", deviceId);
        edit.apply();
    }

    public final void setUserId(int userId) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("user_id", userId);
        edit.apply();
    }

    public static final void setInstance(AppSettings appSettings) {
        instance = appSettings;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final AppSettings createInstance(Application application) {
            return new AppSettings(application);
        }

        public final AppSettings getInstance() {
            AppSettings instance = AppSettings.getInstance();
            // Throws NullPointerException if getOrCreateInstance has not run yet.
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        /**
         * The outer read skips the lock once the instance exists; the inner read stops two threads
         * that both saw null from each creating one. Once an instance exists, the application
         * argument is ignored.
         */
        public final AppSettings getOrCreateInstance(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            AppSettings instance = AppSettings.getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = AppSettings.getInstance();
                    if (instance == null) {
                        instance = AppSettings.Companion.createInstance(application);
                        setInstance(instance);
                    }
                }
            }
            return instance;
        }
    }
}

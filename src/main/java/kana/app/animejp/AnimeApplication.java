package kana.app.animejp;

import android.app.Application;

import app.api.ApiClient;
import app.store.AnimeCache;
import app.store.AppSettings;
import app.util.ClientInfo;

/** Creates the settings and the API client before any screen runs; the API's URL and key are settings. */
public final class AnimeApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.Companion.getOrCreateInstance(this);
        // Loaded here, before any screen, because AnimeDetailsViewModel reads isFavorite in its
        // constructor.
        AnimeCache.Companion.getInstance().loadFavorites();
        ApiClient.companion.getOrCreate(this, getString(R.string.api_url), getString(R.string.api_key), ClientInfo.Companion.get());
    }
}

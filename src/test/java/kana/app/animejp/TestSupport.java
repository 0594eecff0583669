package kana.app.animejp;

import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.BindException;
import java.net.URI;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.store.AnimeCache;
import app.store.AppSettings;

/** Starts the API replacement where the app's settings point, and waits for the app's work. */
public final class TestSupport {
    /**
     * Static, so one server serves every test in the JVM.
     */
    private static ApiServer server;

    private TestSupport() {
    }

    public static synchronized void startServer() throws Exception {
        if (server == null) {
            Application app = RuntimeEnvironment.getApplication();
            // The server takes the key from the app's own resources, so only a changed client key
            // gets 401.
            server = new ApiServer(Path.of("stubs/server/api-data.json"), app.getString(R.string.api_key));
            try {
                // Listens on the port of api_url so the app's requests reach it.
                server.start(URI.create(app.getString(R.string.api_url)).getPort());
            } catch (BindException alreadyRunning) {
                // another sandbox of this JVM started it
            }
        }
        // One process holds one app; each test has a new one, so the settings follow it.
        AppSettings.setInstance(null);
        AppSettings.Companion.getOrCreateInstance(RuntimeEnvironment.getApplication());
        // Reloads favorites and drops cached seasons and animes so one test's data cannot show in
        // the next.
        AnimeCache.Companion.getInstance().loadFavorites();
        AnimeCache.Companion.getInstance().clearSeasons();
        AnimeCache.Companion.getInstance().clearAnimes();
    }

    /** Runs the main looper until the condition holds, while the API calls run on their threads. */
    public static void await(BooleanSupplier condition) {
        // Real time, not looper time: 10 s before failing.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                // Lets the API threads finish; idleMainLooper only runs tasks already due.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs what the last result posted before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Advances the main looper's clock, running tasks that fall due within it.
     */
    public static void idle(long millis) {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Each call takes one recorded intent; it returns null when none is left.
     */
    public static Intent nextStartedActivity() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns once created, started and resumed, without waiting for loads.
     */
    public static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

/*
 * Robolectric tests for the API client, its error parser and the local stores. setUp starts the
 * shared test server before each test. Tests that build an ApiClient with other settings rely on
 * construction replacing the shared instance returned by getShared. They rebuild the default
 * client from the app's resources in finally blocks, so later tests use the normal settings.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.api.ApiClient;
import app.api.ApiErrorParser;
import app.api.GsonRequestBodyConverter;
import app.store.AnimeCache;
import app.store.AppSettings;
import app.store.UserSession;
import app.util.ClientInfo;
import kana.app.animejp.R;
import kana.app.animejp.TestSupport;
import kana.app.api.model.AnimeModel;
import kana.app.api.request.UserRequestModel;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiAndStoreTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void requestsCarryTheHeadersAndAJsonBody() throws Exception {
        AtomicReference<Map<String, List<String>>> headers = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        // Port 0 lets the OS pick a free port. The handler stores the headers and body of the
        // request it receives and replies with a user whose id is 7.
        HttpServer capture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        capture.createContext("/", exchange -> {
            headers.set(exchange.getRequestHeaders());
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"user\":{\"id\":7}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        capture.start();
        try {
            // A known key and version make it possible to check exactly what the client puts in
            // its headers and body.
            new ApiClient(app, "http://127.0.0.1:" + capture.getAddress().getPort(), "the-key", "9.9");
            int id = ApiClient.companion.getShared().createUser(new UserRequestModel("u1", "d1", null, null, "9.9", 12, null))
                    .blockingFirst().getUser().getId();
            assertEquals(7, id);
        } finally {
            capture.stop(0);
            // Restores the resource-based client so other tests are not left pointing at the
            // stopped capture server.
            new ApiClient(app, app.getString(R.string.api_url), app.getString(R.string.api_key), ClientInfo.Companion.get());
        }
        // These checks read what the handler stored. The JDK server normalises header names to an
        // initial capital followed by lower case, hence keys like X-api-key and Cache-control.
        assertEquals("the-key", headers.get().get("X-api-key").get(0));
        assertEquals("public, max-age=30", headers.get().get("Cache-control").get(0));
        assertEquals("9.9", headers.get().get("Android-version").get(0));
        assertEquals("android", headers.get().get("Device-type").get(0));
        assertTrue(headers.get().get("Content-type").get(0).startsWith("application/json"));
        JsonObject json = JsonParser.parseString(body.get()).getAsJsonObject();
        assertEquals("u1", json.get("uid").getAsString());
        assertEquals("9.9", json.get("app_version").getAsString());
        // Several request fields were null, and the missing name key shows that null fields are
        // left out of the JSON.
        assertFalse(json.has("name"));

        Gson gson = new Gson();
        Buffer list = new Buffer();
        // The converter is also checked on its own with a raw List adapter, which must write a
        // plain JSON array.
        new GsonRequestBodyConverter<>(gson, gson.getAdapter(List.class)).convert(List.of("a", "b")).writeTo(list);
        assertEquals("[\"a\",\"b\"]", list.readUtf8());
    }

    @Test
    public void seasonAnimesAreParsed() {
        // Season 3 in the test server's data holds two animes, the first tagged Romance.
        List<AnimeModel> animes = ApiClient.companion.getShared().getAnimesBySeason(3).blockingFirst().getAnimes();
        assertEquals(2, animes.size());
        assertEquals("雪之魔法", animes.get(0).getNameTc());
        assertEquals("Romance", animes.get(0).getTags().get(0).getName());
    }

    @Test
    public void errorsAreParsedToReadableMessages() throws Exception {
        // A wrong key makes the server answer with an error body, which the parser turns into its
        // message.
        new ApiClient(app, app.getString(R.string.api_url), "wrong", ClientInfo.Companion.get());
        try {
            ApiClient.companion.getShared().getSeasons().blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals("Invalid API key.", ApiErrorParser.companion.parse(e));
        } finally {
            new ApiClient(app, app.getString(R.string.api_url), app.getString(R.string.api_key), ClientInfo.Companion.get());
        }
        // A non-JSON error body yields the Gson parse message. The IO exceptions below map to
        // their simple class names, and other throwables map to their message, with a null message
        // giving an empty string.
        HttpException notJson = new HttpException(Response.error(500, ResponseBody.create("<html>", MediaType.get("text/html"))));
        assertTrue(ApiErrorParser.companion.parse(notJson).contains("Expected BEGIN_OBJECT"));
        assertEquals("SocketTimeoutException", ApiErrorParser.companion.parse(new SocketTimeoutException("slow")));
        assertEquals("IOException", ApiErrorParser.companion.parse(new IOException("gone")));
        assertEquals("boom", ApiErrorParser.companion.parse(new IllegalStateException("boom")));
        assertEquals("", ApiErrorParser.companion.parse(new IllegalStateException()));
    }

    @Test
    public void userSessionSignsInAndRegisters() {
        UserSession session = UserSession.Companion.getInstance();
        // Sign-in happens asynchronously, so the test polls until a positive user id appears, then
        // checks that it was saved to AppSettings.
        TestSupport.await(() -> session.getUserId() > 0);
        assertEquals(session.getUserId(), AppSettings.Companion.getInstance().getUserId());
        assertTrue(session.getUid() != null && !session.getUid().isEmpty());
        assertTrue(AppSettings.Companion.getInstance().getDeviceId() != null);
    }

    @Test
    public void favoritesAreKeptInTheSettings() {
        AnimeCache cache = AnimeCache.Companion.getInstance();
        cache.addFavorite(5);
        cache.addFavorite(6);
        cache.removeFavorite(5);
        // Reloading from the settings proves the add and remove calls were persisted, not only
        // kept in memory. The ids are stored as strings.
        cache.loadFavorites();
        assertFalse(cache.isFavorite(5));
        assertTrue(cache.isFavorite(6));
        assertEquals(List.of("6"), new AppSettings(app).getFavoriteIds());
        cache.removeFavorite(6);
        // Removing the last favorite deletes the fav_ids key instead of storing an empty list.
        assertTrue(app.getSharedPreferences("kana.app.animejp", 0).getString("fav_ids", null) == null);
    }

    @Test
    public void darkModeIsKeptAcrossInstances() {
        AppSettings.Companion.getInstance().setDarkMode(true);
        assertTrue(new AppSettings(app).isDarkMode());
        AppSettings.Companion.getInstance().setDarkMode(false);
        assertFalse(new AppSettings(app).isDarkMode());
        // A corrupt stored value must read back as an empty favorites list instead of throwing.
        app.getSharedPreferences("kana.app.animejp", 0).edit().putString("fav_ids", "not json").apply();
        assertTrue(AppSettings.Companion.getInstance().getFavoriteIds().isEmpty());
    }
}

/*
 * Builds one shared Retrofit ApiService. The constructor appends the version path to the given URL
 * and sets up an OkHttp client with a disk cache, 30-second timeouts and a header interceptor
 * carrying the key and app version. It then stores the created service in the static sharedApi
 * through the companion. getOrCreate guards construction with double-checked locking on the
 * companion, so once an instance exists, later calls return it and ignore their arguments.
 * getShared throws until some constructor has run.
 */
package app.api;

import android.app.Application;

import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ApiClient {
    /**
     * Volatile so the unlocked first read in getOrCreate sees a fully constructed client published
     * by another thread.
     */
    private static volatile ApiClient instance;

    /**
     * Base URL of the API, including the version path.
     */
    private String baseUrl;

    /**
     * HTTP client.
     */
    private OkHttpClient httpClient;

    /**
     * Timeout in seconds; also used as the cache max-age sent with requests.
     */
    private static final int timeoutSeconds = 30;

    private static final long connectTimeout = (long) timeoutSeconds;

    private static final long readTimeout = (long) timeoutSeconds;

    private static final long writeTimeout = connectTimeout;

    /**
     * With apiUrl "x" the base becomes "x/v1/"; the trailing slash lets relative service paths
     * such as "version" resolve beneath it.
     */
    private static final String apiPath = "/v1/";

    /**
     * The shared API service instance.
     */
    public static ApiService sharedApi;

    public static final Companion companion = new Companion(null);

    public static final ApiClient getInstance() {
        return instance;
    }

    public static final void setInstance(ApiClient apiClient) {
        instance = apiClient;
    }

    public static final class Companion {

    /**
     * Reached only from getOrCreate while the companion lock is held.
     */
    private ApiClient create(Application application, String apiUrl, String apiKey, String appVersion) {
        return new ApiClient(application, apiUrl, apiKey, appVersion);
    }

    public final ApiService getShared() {
      ApiService apiService = ApiClient.sharedApi;
      if (apiService != null) {
        return apiService;
      }
      // Reached only when no constructor has run yet; the return after it is never executed.
      Intrinsics.throwUninitializedPropertyAccessException("shared");
      return null;
    }

    public final void setShared(ApiService apiService) {
      Intrinsics.checkNotNullParameter(apiService, "<set-?>");
      ApiClient.sharedApi = apiService;
    }

    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns the existing instance or creates a new one.
     * @param application The {@link Application} instance.
     * @return The existing or newly created {@link ApiClient} instance.
     */
    public final ApiClient getOrCreate(Application application, String apiUrl, String apiKey, String appVersion) {
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(apiUrl, "apiUrl");
      Intrinsics.checkNotNullParameter(apiKey, "apiKey");
      Intrinsics.checkNotNullParameter(appVersion, "appVersion");
      ApiClient apiClient = ApiClient.getInstance();
      if (apiClient == null) {
          // The second read inside the lock stops two threads that both saw null from each
          // building a client.
          synchronized (this) {
              apiClient = ApiClient.getInstance();
              if (apiClient == null) {
                  apiClient = ApiClient.companion.create(application, apiUrl, apiKey, appVersion);
                  ApiClient.setInstance(apiClient);
              }
          }
      }
      return apiClient;
    }
  }

    public ApiClient(final Application application, String apiUrl, String apiKey, String appVersion) {
        super();

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(apiUrl, "apiUrl");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");

        // Base URL with the API version path.
        this.baseUrl = apiUrl + apiPath;

        // The cache lives in the app's cache directory, capped at 20971520 bytes (20 × 1024 ×
        // 1024).
        Cache cache = new Cache(new File(application.getCacheDir(), "OtakuAnimeCache"), 20971520);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The key interceptor is added before logging, so the logging interceptor sees the request
        // with the headers already added.
        this.httpClient = ((new OkHttpClient().newBuilder()).cache(cache).connectTimeout(timeoutSeconds, TimeUnit.SECONDS).readTimeout(timeoutSeconds, TimeUnit.SECONDS).writeTimeout(timeoutSeconds, TimeUnit.SECONDS).addInterceptor(new ApiKeyInterceptor(timeoutSeconds, apiKey, appVersion))).addInterceptor(logging).build();
        // Retrofit tries converter factories in order. The custom factory serializes request
        // bodies, but its response method defers to the base class, which returns null, so
        // responses fall through to the library Gson factory. Calls subscribe on the io scheduler.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(httpClient).addConverterFactory(new GsonConverterFactory(new Gson())).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io())).build();
        // Each construction passes this service to setShared, replacing any service stored
        // earlier.
        ApiService apiService = retrofit.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(apiService, "retrofit.create(ApiService::class.java)");

        // Set the shared API service
        companion.setShared(apiService);
    }
}

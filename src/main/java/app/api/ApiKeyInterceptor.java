package app.api;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An application interceptor that adds required headers (API key and content-type) to each HTTP request.
 *
 * <p>This interceptor is typically used to inject authentication and content headers, including a cache-control
 * header, into outgoing requests.</p>
 *
 * @param maxAge The maximum cache age in seconds.
 * @param apiKey The API key to be included in the request headers.
 * @param appVersion The application's version number to be included in the request headers.
 */
public final class ApiKeyInterceptor implements Interceptor {
    /**
     * Seconds, written unchanged into the Cache-Control header.
     */
    private final int maxAge;
    private final String apiKey;
    private final String appVersion;

    /**
     * Constructs an ApiKeyInterceptor with the given cache max age, API key, and app version.
     *
     * @param maxAge The cache duration in seconds.
     * @param apiKey The API key for authentication.
     * @param appVersion The application version string.
     */
    public ApiKeyInterceptor(int maxAge, String apiKey, String appVersion) {
        super();

        // A null apiKey or appVersion fails here with NullPointerException rather than later, when
        // a header is added.
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");

        this.maxAge = maxAge;
        this.apiKey = apiKey;
        this.appVersion = appVersion;
    }

    /**
     * Intercepts the HTTP request, adding the required headers.
     *
     * <p>The following headers are added:</p>
     * <ul>
     *   <li>Content-Type: application/json</li>
     *   <li>Cache-Control: public, max-age=<maxAge></li>
     *   <li>Android-Version: <appVersion></li>
     *   <li>Device-Type: android</li>
     *   <li>x-api-key: <apiKey></li>
     * </ul>
     *
     * @param chain The chain of the interceptor.
     * @return The response of the request with modified headers.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        final Request request = chain.request();
        final HttpUrl url = request.url().newBuilder().build();

        final Request.Builder requestBuilder = request.newBuilder();

        // Rebuild the request URL.
        requestBuilder.url(url);

        // Apply custom header to the request.
        requestBuilder.addHeader("Content-Type", "application/json");
        // A maxAge of 30 produces "public, max-age=30".
        requestBuilder.addHeader("Cache-Control", "public, max-age=" + maxAge);
        requestBuilder.addHeader("Android-Version", appVersion);
        requestBuilder.addHeader("Device-Type", "android");
        // Every request through this chain gets the same key and app version; nothing here varies
        // by endpoint.
        requestBuilder.addHeader("x-api-key", apiKey);

        final Request newRequest = requestBuilder.build();
        // The rebuilt request is passed on instead of the original, so later interceptors and the
        // network see these headers.
        return chain.proceed(newRequest);
    }
}

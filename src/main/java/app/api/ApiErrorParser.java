package app.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kana.app.api.response.ErrorResponseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Utility for parsing API error responses into a human-readable string.
 */
public final class ApiErrorParser {
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

    /**
     * Parses an error into a readable error message.
     *
     * <p>If the error is an HTTP error response, the error body is parsed as an {@link ErrorResponseModel};
     * if parsing fails, the parsing exception's message is used, and if there is no body, the error's message.
     * Timeouts and other I/O errors map to their exception names; any other error uses its message.
     * The description is returned if present, else the message, else an empty string.</p>
     *
     * @param e The Throwable containing error details.
     * @return A readable error message as a String.
     */
        public final String parse(final Throwable e) throws IOException {
            Intrinsics.checkNotNullParameter(e, "e");
            String message = "";

            // Try to extract error description or message from an HTTP error response.
            // Fallback to exception's message if body is not available or parsing fails.
            ErrorResponseModel errorResponse = null;

            // Only an HttpException carries a response body; the other branches take their text
            // from the exception type or message.
            if (e instanceof HttpException) {
                HttpException responseException = (HttpException) e;
                // Read the HTTP response carried by the exception
                Response<?> response = responseException.response();
                if (response != null) {
                    // If there is a response, try to read its error body
                    ResponseBody body = response.errorBody();
                    if (body != null) {
                        // string() reads and closes the body, so the body can be consumed only
                        // once. An IOException while reading propagates out of parse.
                        String json = body.string();
                        if (json != null) {
                            try {
                                // Try to parse the error body as a JSON object using Gson
                                Gson gson = new Gson();
                                // If fromJson yields null, errorResponse stays null and the check
                                // below falls back to the exception's message.
                                errorResponse = gson.fromJson(json, ErrorResponseModel.class);
                            } catch (Exception ex) {
                                // If parsing fails, use the parsing exception's message
                                errorResponse = new ErrorResponseModel(ex.getMessage(), ex.getMessage(), null, null, 12, null);
                            }
                        }
                    }
                }
                if (errorResponse == null) {
                    errorResponse = new ErrorResponseModel(e.getMessage(), e.getMessage(), null, null, 12, null);
                }
            } else if (e instanceof SocketTimeoutException) {
                errorResponse = new ErrorResponseModel("SocketTimeoutException", "SocketTimeoutException", null, null, 12, null);
            } else if (e instanceof java.io.IOException) {
                errorResponse = new ErrorResponseModel("IOException", "IOException", null, null, 12, null);
            } else {
                errorResponse = new ErrorResponseModel(e.getMessage(), e.getMessage(), null, null, 12, null);
            }

            // The description is preferred over the message. The result is never null: when both
            // are null, an empty string is returned.
            message = errorResponse.getDescription();
            if (message == null) {
                message = errorResponse.getMessage();
                if (message == null) {
                    message = "";
                }
            }

            return message;
        }
    }
}

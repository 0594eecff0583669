package app.api;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonElement;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * A Retrofit request body converter that uses {@link Gson} to serialize objects to JSON
 * and sets the content type to `application/json`.
 *
 * <p>This converter ensures that the request body is properly encoded in UTF-8 and formatted
 * as JSON (an object, array, primitive or null), making it compatible with Retrofit's request body
 * handling.</p>
 *
 * @param <T> The type of the object being converted to JSON.
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  /**
   * The charset in this media type tells OkHttp to encode the string body as UTF-8 when create is
   * called with it.
   */
  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;

  private final TypeAdapter<T> adapter;

  /**
   * Constructs a {@link GsonRequestBodyConverter} with the given Gson instance and type adapter.
   *
   * @param gson Gson instance for JSON serialization.
   * @param adapter Type adapter for converting objects to JSON.
   */
  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    Intrinsics.checkNotNullParameter(gson, "gson");
    Intrinsics.checkNotNullParameter(adapter, "adapter");

    this.gson = gson;
    this.adapter = adapter;
  }

  /**
   * Converts the given object into a {@link RequestBody} with JSON content type.
   *
   * @param value The object to serialize into a request body.
   * @return The serialized request body.
   * @throws IOException If an error occurs during serialization.
   */
  @Override
  public RequestBody convert(final T value) throws IOException {
    final Buffer buffer = new Buffer();
    // Characters are encoded as UTF-8 straight into the okio Buffer.
    final Writer writer = new OutputStreamWriter(buffer.outputStream(), GsonRequestBodyConverter.UTF_8);
    final JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
    this.adapter.write(jsonWriter, value);

    // Closing the JsonWriter closes and flushes the OutputStreamWriter; reading the buffer before
    // this could miss characters still held in the writer.
    jsonWriter.close();

    // The written JSON is parsed back, and its toString() form is what gets sent. The body text is
    // therefore the re-serialized tree, not the writer's raw output.
    final JsonElement mainElement =
        new JsonParser().parse(buffer.readByteString().utf8());

    return RequestBody.Companion.create(
        mainElement.toString(),
        GsonRequestBodyConverter.MEDIA_TYPE
    );
  }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

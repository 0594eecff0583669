package app.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A Gson-based {@link Converter.Factory} for converting request bodies to JSON.
 *
 * <p>Request bodies are serialized with the provided {@link Gson} instance through
 * {@link GsonRequestBodyConverter}; response conversion is left to the base factory.</p>
 */
public final class GsonConverterFactory extends Converter.Factory {
  private final Gson gson;

  /**
   * Constructs a {@link GsonConverterFactory} with the given {@link Gson} instance.
   *
   * @param gson The Gson instance to use for conversion.
   */
  public GsonConverterFactory(Gson gson) {
    // A null gson throws NullPointerException here, so the factory never exists without one.
    Intrinsics.checkNotNullParameter(gson, "gson");
    this.gson = gson;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
    Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");

    // Returns a converter for every type, so Retrofit never asks factories added after this one
    // for request-body converters.
    final TypeAdapter<?> adapter =
        gson.getAdapter(TypeToken.get(type));
    // Return the custom GsonRequestBodyConverter
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type,
      Annotation[] annotations,
      Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(annotations, "annotations");
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // The base Converter.Factory returns null, which makes Retrofit try the other registered
    // factories for response bodies.
    return super.responseBodyConverter(type, annotations, retrofit);
  }
}

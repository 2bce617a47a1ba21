/*
 * Builds the JSON converters Retrofit asks for. create() sets up one Gson instance, and every
 * request or response converter the factory hands out shares it, together with the TypeAdapter
 * Gson resolves for the declared type. Response converters also get the method annotations and the
 * type; request converters get only Gson and the adapter.
 */
package com.fenlazo.support.api.retrofit.converter.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the API: null strings read as "", dates in "yyyy-MM-dd HH:mm:ss", and
 * response bodies go through GsonResponseBodyConverter, which tells an empty body apart from a
 * parse error.
 */
public final class GsonConverterFactory extends Converter.Factory {

    public static GsonConverterFactory create() {
        // This no-argument form registers the null-string and date handling. A Gson passed to
        // create(Gson) gets neither unless the caller registered them.
        return create(new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .create());
    }

    public static GsonConverterFactory create(Gson gson) {
        // Rejects a missing Gson when the converter is set up, instead of failing on the first
        // request.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public Gson getGson() {
        return gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when Retrofit asks for the converter, not on every body
        // it converts.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter, annotations, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}

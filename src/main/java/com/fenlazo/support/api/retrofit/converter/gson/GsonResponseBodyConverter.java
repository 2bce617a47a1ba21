/*
 * Retrofit converter that reads the whole response body as a string, parses it with the supplied
 * Gson TypeAdapter, and turns failures into typed exceptions. The constructor records the path and
 * request kind from the method's first POST or GET annotation. Those values go into
 * LorlavexJsonParseException, so a parse failure carries the endpoint and the raw body text.
 */
package com.fenlazo.support.api.retrofit.converter.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.fenlazo.support.api.retrofit.exception.ResponseBodyEmptyException;
import com.fenlazo.support.api.retrofit.exception.LorlavexJsonParseException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.http.GET;
import retrofit2.http.POST;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Type type;
    private final Annotation[] annotations;
    /**
     * Both strings keep their initial values when the method has no POST or GET annotation or the
     * annotation array is null.
     */
    private String requestType = "";
    private String url = "";

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Annotation[] annotations, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
        this.annotations = annotations;

        // The loop stops at the first POST or GET it meets, so any later annotation of either kind
        // is ignored.
        if (annotations != null) {
            //获取当前接口url地址
            for (Annotation ann : annotations) {
                if (ann instanceof POST) {
                    url = ((POST) ann).value();
                    requestType = "post";
                    return;
                } else if (ann instanceof GET) {
                    url = ((GET) ann).value();
                    requestType = "get";
                    return;
                }
            }
        }
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T result = null;
        String backString = "";
        try {
            String response = value.string();
            // The raw text is saved before the empty check so the parse exception can include it.
            // If value.string() itself throws, backString keeps its initial value.
            backString = response;
            // TextUtils.isEmpty is true only for null or zero length. A body made only of
            // whitespace is passed on to the parser instead.
            if (TextUtils.isEmpty(response)) {
                throw new ResponseBodyEmptyException();
            }
            StringReader reader = new StringReader(response);
            JsonReader jsonReader = gson.newJsonReader(reader);
            result = adapter.read(jsonReader);
        } catch (Exception e) {
            // Empty bodies are rethrown as their own type so callers can tell them apart from
            // parse errors. Every other failure, including an IOException while reading, becomes
            // LorlavexJsonParseException.
            if (e instanceof ResponseBodyEmptyException) {
                throw new ResponseBodyEmptyException();
            } else {
                throw new LorlavexJsonParseException(e, backString, requestType, url);
            }
        } finally {
            // Closing in finally releases the body on success, on an empty body and on a parse
            // failure.
            value.close();
        }
        return result;
    }
}

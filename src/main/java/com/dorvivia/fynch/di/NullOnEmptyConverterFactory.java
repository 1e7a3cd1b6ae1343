/*
 * Wraps whichever converter Retrofit finds after this factory for the same type, and checks the
 * body's length before each conversion.
 */
package com.dorvivia.fynch.di;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns an empty response body (such as a 201 or 202 without content) into null instead of
 * handing it to the next converter, where Gson would fail at end of input.
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {

    public static NullOnEmptyConverterFactory create() {
        return new NullOnEmptyConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // contentLength returns -1 when the length is unknown, as with a chunked reply, so only a
        // known length of zero yields null; an empty body of unknown length still reaches the
        // delegate.
        return body -> body.contentLength() == 0 ? null : delegate.convert(body);
    }
}

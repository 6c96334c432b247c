/*
 * Adapts an OkHttp ResponseBody to the HttpResponseBody interface by forwarding every read and
 * close call unchanged to the wrapped body.
 */
package com.salesforce.android.service.common.http.okhttp;

import com.salesforce.android.service.common.http.HttpResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Wraps OkHttp response bodies.
 */
public class OkHttpResponseBody implements HttpResponseBody {

    public static HttpResponseBody wrap(ResponseBody body) {
        return new OkHttpResponseBody(body);
    }

    private final ResponseBody body;

    OkHttpResponseBody(ResponseBody body) {
        this.body = body;
    }

    @Override
    public InputStream byteStream() {
        return body.byteStream();
    }

    @Override
    public Reader charStream() {
        return body.charStream();
    }

    @Override
    public void close() {
        body.close();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }

    @Override
    public String string() throws IOException {
        // Reads the whole remaining body into memory and closes it. The same content can't then be
        // read again through byteStream, charStream or source, since the body is one-shot.
        return body.string();
    }
}

/*
 * Adapts an OkHttp Response to the HttpResponse interface by passing each call straight to the
 * wrapped response. The body and the originating request come back wrapped in their matching
 * adapter types, but the headers are returned as the OkHttp Headers object itself.
 */
package com.salesforce.android.service.common.http.okhttp;

import com.salesforce.android.service.common.http.HttpRequest;
import com.salesforce.android.service.common.http.HttpResponse;
import com.salesforce.android.service.common.http.HttpResponseBody;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * Wraps OkHttp responses.
 */
public class OkHttpResponse implements HttpResponse {

    /**
     * Static factory that builds a new wrapper on every call, so wrapping the same response twice
     * gives two distinct objects sharing one underlying Response.
     */
    public static HttpResponse wrap(Response response) {
        return new OkHttpResponse(response);
    }

    private final Response response;

    OkHttpResponse(Response response) {
        this.response = response;
    }

    @Override
    public HttpResponseBody body() {
        // Each call creates a fresh OkHttpResponseBody around the body OkHttp holds, but OkHttp
        // bodies can be consumed only once, so repeated calls do not give re-readable content.
        return OkHttpResponseBody.wrap(response.body());
    }

    @Override
    public void close() {
        // Closing the OkHttp response also releases its body, so a separate body close is not
        // needed.
        response.close();
    }

    @Override
    public int code() {
        return response.code();
    }

    @Override
    public Headers headers() {
        return response.headers();
    }

    @Override
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public HttpRequest request() {
        return OkHttpRequest.wrap(response.request());
    }

    @Override
    public String toString() {
        return response.toString();
    }
}

// Stand-in for the customer-service SDK's HTTP layer (not served): builds a request.
package com.salesforce.android.service.common.http;

import com.salesforce.android.service.common.http.okhttp.OkHttpRequest;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequestBuilder {
    private final Request.Builder builder = new Request.Builder();

    HttpRequestBuilder() {
    }

    public HttpRequestBuilder url(String url) { builder.url(url); return this; }
    public HttpRequestBuilder addHeader(String name, String value) { builder.addHeader(name, value); return this; }
    public HttpRequestBuilder post(RequestBody body) { builder.post(body); return this; }
    public HttpRequestBuilder get() { builder.get(); return this; }

    public HttpRequest build() {
        return OkHttpRequest.wrap(builder.build());
    }
}

// Stand-in for the customer-service SDK's HTTP layer (not served): OkHttp requests behind the SDK's request type.
package com.salesforce.android.service.common.http.okhttp;

import com.salesforce.android.service.common.http.HttpRequest;
import okhttp3.Request;

public class OkHttpRequest implements HttpRequest {
    private final Request request;

    OkHttpRequest(Request request) {
        this.request = request;
    }

    public static HttpRequest wrap(Request request) {
        return new OkHttpRequest(request);
    }

    @Override
    public Request toOkHttp() {
        return request;
    }
}

// Stand-in for the customer-service SDK's HTTP layer (not served): a received response.
package com.salesforce.android.service.common.http;

import okhttp3.Headers;

public interface HttpResponse {
    HttpResponseBody body();

    void close();

    int code();

    Headers headers();

    boolean isSuccessful();

    HttpRequest request();
}

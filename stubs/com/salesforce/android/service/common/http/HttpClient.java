// Stand-in for the customer-service SDK's HTTP layer (not served): sends requests with OkHttp.
package com.salesforce.android.service.common.http;

import com.salesforce.android.service.common.http.okhttp.OkHttpResponse;
import java.io.IOException;
import okhttp3.OkHttpClient;

public class HttpClient {
    private final OkHttpClient client;

    HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public HttpResponse execute(HttpRequest request) throws IOException {
        return OkHttpResponse.wrap(client.newCall(request.toOkHttp()).execute());
    }
}

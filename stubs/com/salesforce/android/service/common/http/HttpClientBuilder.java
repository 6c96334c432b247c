// Stand-in for the customer-service SDK's HTTP layer (not served): configures an HttpClient. The TLS connection specs that the SDK sets apply to https
// servers; plain http stays open for a server on this machine (the local server replacement).
package com.salesforce.android.service.common.http;

import java.util.ArrayList;
import java.util.List;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public class HttpClientBuilder {
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    HttpClientBuilder() {
    }

    public HttpClientBuilder connectionSpecs(List<ConnectionSpec> specs) {
        List<ConnectionSpec> all = new ArrayList<>(specs);
        all.add(ConnectionSpec.CLEARTEXT);
        builder.connectionSpecs(all);
        return this;
    }

    public HttpClient build() {
        return new HttpClient(builder.build());
    }
}

// Stand-in for the customer-service SDK's HTTP layer (not served): makes clients and requests.
package com.salesforce.android.service.common.http;

public final class HttpFactory {
    private HttpFactory() {
    }

    public static HttpClientBuilder clientBuilder() {
        return new HttpClientBuilder();
    }

    public static HttpRequestBuilder requestBuilder() {
        return new HttpRequestBuilder();
    }
}

// Stand-in for the customer-service SDK's HTTP layer (not served): a parsed URL.
package com.salesforce.android.service.common.http;

import java.util.List;

public class HttpUrl {
    private final okhttp3.HttpUrl url;

    public HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    public okhttp3.HttpUrl toOkHttp() {
        return url;
    }

    public String scheme() { return url.scheme(); }
    public String host() { return url.host(); }
    public String path() { return url.encodedPath(); }
    public String queryParameter(String name) { return url.queryParameter(name); }
    public List<String> queryParameterValues(String name) { return url.queryParameterValues(name); }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpUrl && url.equals(((HttpUrl) other).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}

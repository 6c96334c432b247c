// Stand-in for the customer-service SDK's HTTP layer (not served): URLs on OkHttp's URL parser.
package com.salesforce.android.service.common.http.okhttp;

import com.salesforce.android.service.common.http.HttpUrl;

public final class HttpUrlFactory {
    private HttpUrlFactory() {
    }

    /** @return null when the text is no http or https URL */
    public static HttpUrl parse(String url) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
        return parsed == null ? null : new HttpUrl(parsed);
    }

    public static class Builder {
        private final okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();

        public Builder scheme(String scheme) { builder.scheme(scheme); return this; }
        public Builder host(String host) { builder.host(host); return this; }
        public Builder addPathSegments(String segments) { builder.addPathSegments(segments); return this; }
        public Builder addPathSegment(String segment) { builder.addPathSegment(segment); return this; }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}

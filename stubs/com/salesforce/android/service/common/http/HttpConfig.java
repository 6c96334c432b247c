// Stand-in for the customer-service SDK's HTTP layer (not served): settings shared by the SDK's clients.
package com.salesforce.android.service.common.http;

public class HttpConfig {
    private final String prefix;

    public HttpConfig(String prefix) {
        this.prefix = prefix;
    }

    /** Tells apart the stores of clients that talk to different servers. */
    public String getPrefix() {
        return prefix;
    }
}

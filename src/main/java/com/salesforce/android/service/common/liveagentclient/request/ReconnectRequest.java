/*
 * Builds a GET request that resumes an existing session from a message offset. send combines
 * buildUrl with fixed headers and the stored session key, and the offset travels only in the query
 * string.
 */
package com.salesforce.android.service.common.liveagentclient.request;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequestBuilder;
import com.salesforce.android.service.common.utilities.validation.Arguments;

// Reconnects to an existing session, resuming at the given message offset
@Instrumented
public class ReconnectRequest implements HttpRequest {
    /**
     * Because both fields are transient, Gson leaves them out, so toJson yields an empty JSON
     * object for this request.
     */
    private final transient String sessionKey;
    private final transient long offset;

    ReconnectRequest(String sessionKey, long offset) {
        this.sessionKey = sessionKey;
        this.offset = offset;
    }

    @Override
    public com.salesforce.android.service.common.http.HttpRequest send(String pod, Gson serializer, int sequence) {
        final HttpRequestBuilder httpRequestBuilder = HttpFactory.requestBuilder();
        httpRequestBuilder.url(buildUrl(pod));
        httpRequestBuilder.addHeader("Accept", "application/json; charset=utf-8");
        httpRequestBuilder.addHeader("x-liveagent-api-version", "43");
        httpRequestBuilder.addHeader("x-liveagent-session-key", getSessionKey());
        // The literal "null" is sent as the affinity, and the affinity interceptor leaves that
        // exact value alone rather than substituting the session token.
        httpRequestBuilder.addHeader("x-liveagent-affinity", "null");
        httpRequestBuilder.get();
        return httpRequestBuilder.build();
    }

    @Override
    public String toJson(Gson serializer) {
        return GsonInstrumentation.toJson(serializer, this);
    }

    @Override
    public String buildUrl(String pod) {
        // A null pod fails here, before formatting, instead of turning into the text "null" as the
        // host.
        Arguments.checkNotNull(pod, "LiveAgent Pod must not be null");
        // The pod is a bare host name, with the scheme added here. For example, offset 5 yields
        // the query ReconnectSession.offset=5 on the System/ReconnectSession path.
        return String.format("https://%s/chat/rest/%s?ReconnectSession.offset=%s", pod, "System/ReconnectSession", offset);
    }

    public String getSessionKey() {
        return sessionKey;
    }
}

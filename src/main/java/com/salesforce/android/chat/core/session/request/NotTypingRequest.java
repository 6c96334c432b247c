/*
 * Builds the POST that tells the chat server the visitor has stopped typing. send takes the URL
 * from buildUrl and the JSON body from toJson. It adds the session key, the affinity and the
 * caller's sequence number as headers. Both stored fields are transient, so under Gson's default
 * settings they stay out of the body.
 */
package com.salesforce.android.chat.core.session.request;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequest;
import com.salesforce.android.service.common.http.HttpRequestBuilder;
import com.salesforce.android.service.common.utilities.validation.Preconditions;

import okhttp3.RequestBody;

@Instrumented
public class NotTypingRequest implements com.salesforce.android.service.common.liveagentclient.request.HttpRequest {
    /**
     * Transient, so it is sent only as a header and not written into the JSON body.
     */
    private final transient String sessionKey;
    private final transient String affinity;

    NotTypingRequest(String sessionKey, String affinity) {
        this.affinity = affinity;
        this.sessionKey = sessionKey;
    }

    @Override
    public HttpRequest send(String host, Gson gson, int sequence) {
        HttpRequestBuilder builder = HttpFactory.requestBuilder();
        builder.url(buildUrl(host));

        // Headers
        builder.addHeader("Accept", "application/json; charset=utf-8");
        builder.addHeader("x-liveagent-api-version", "43");
        builder.addHeader("x-liveagent-session-key", sessionKey);
        builder.addHeader("x-liveagent-affinity", affinity);
        // The sequence number goes out as a decimal string, so 7 becomes "7".
        builder.addHeader("x-liveagent-sequence", Integer.toString(sequence));

        // Body
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(gson));
        // Always a POST, even though the body has no fields to carry.
        builder.post(body);
        return builder.build();
    }

    @Override
    public String toJson(Gson gson) {
        return !(gson instanceof Gson) ? gson.toJson(this) : GsonInstrumentation.toJson(gson, this);
    }

    @Override
    public String buildUrl(String host) {
        // Checked first because String.format would otherwise turn a null host into the text
        // "null" inside the URL.
        Preconditions.checkNotNull(host, "LiveAgent Pod must not be null");
        return String.format("https://%s/chat/rest/%s", host, "Chasitor/ChasitorNotTyping");
    }
}

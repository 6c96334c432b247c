/*
 * Sends the visitor's unfinished text to the server as a sneak peek. send joins the URL from
 * buildUrl with a JSON body from toJson, then puts the session key, the affinity and the sequence
 * number in headers. The key and affinity are transient, so under Gson's default handling only
 * position and text reach the body.
 */
package com.salesforce.android.chat.core.session.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequest;
import com.salesforce.android.service.common.http.HttpRequestBuilder;
import com.salesforce.android.service.common.utilities.validation.Preconditions;

import okhttp3.RequestBody;

@Instrumented
public class SneakPeekRequest implements com.salesforce.android.service.common.liveagentclient.request.HttpRequest {
    /**
     * Transient like affinity, so both travel only in headers.
     */
    private final transient String sessionKey;
    private final transient String affinity;

    @SerializedName("position")
    private int position = 0;
    @SerializedName("text")
    private CharSequence text;

    SneakPeekRequest(CharSequence text, String sessionKey, String affinity) {
        this.text = text;
        this.sessionKey = sessionKey;
        this.affinity = affinity;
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
        // The sequence is sent as a decimal string, for example 12 as "12".
        builder.addHeader("x-liveagent-sequence", Integer.toString(sequence));

        // Body
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(gson));
        builder.post(body);
        return builder.build();
    }

    @Override
    public String toJson(Gson gson) {
        return !(gson instanceof Gson) ? gson.toJson(this) : GsonInstrumentation.toJson(gson, this);
    }

    @Override
    public String buildUrl(String host) {
        Preconditions.checkNotNull(host, "LiveAgent Pod must not be null");
        return String.format("https://%s/chat/rest/%s", host, "Chasitor/ChasitorSneakPeek");
    }
}

// Stand-in for the customer-service SDK's live chat client (its common packages are not served): asks the pod for the session's removal.
package com.salesforce.android.service.common.liveagentclient.request;

import com.google.gson.Gson;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequestBuilder;
import com.salesforce.android.service.common.utilities.validation.Arguments;
import okhttp3.RequestBody;

public class DeleteSessionRequest implements HttpRequest {
    private final transient String sessionKey;
    private final transient String affinity;

    DeleteSessionRequest(String sessionKey, String affinity) {
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    @Override
    public com.salesforce.android.service.common.http.HttpRequest send(String pod, Gson gson, int sequence) {
        HttpRequestBuilder builder = HttpFactory.requestBuilder().url(buildUrl(pod))
                .addHeader("Accept", "application/json; charset=utf-8")
                .addHeader("x-liveagent-api-version", "43")
                .addHeader("x-liveagent-affinity", affinity == null ? "null" : affinity);
        if (sessionKey != null) {
            builder.addHeader("x-liveagent-session-key", sessionKey);
        }
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, ""));
        return builder.build();
    }

    @Override
    public String toJson(Gson gson) {
        return gson.toJson(this);
    }

    @Override
    public String buildUrl(String pod) {
        Arguments.checkNotNull(pod, "LiveAgent Pod must not be null");
        return "https://" + pod + "/chat/rest/" + "System/SessionId/" + sessionKey;
    }
}

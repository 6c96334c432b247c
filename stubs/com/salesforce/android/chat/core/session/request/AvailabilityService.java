// Stand-in for the customer-service SDK's chat core (not served): asks the pod whether agents of a chat button are available.
package com.salesforce.android.chat.core.session.request;

import com.google.gson.Gson;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.liveagentclient.request.HttpRequest;
import com.salesforce.android.service.common.utilities.validation.Arguments;

public class AvailabilityService implements HttpRequest {
    private final transient String organizationId;
    private final transient String deploymentId;
    private final transient String buttonId;
    private final transient boolean estimateWaitTime;

    AvailabilityService(String organizationId, String deploymentId, String buttonId, boolean estimateWaitTime) {
        this.organizationId = organizationId;
        this.deploymentId = deploymentId;
        this.buttonId = buttonId;
        this.estimateWaitTime = estimateWaitTime;
    }

    @Override
    public com.salesforce.android.service.common.http.HttpRequest send(String pod, Gson gson, int sequence) {
        return HttpFactory.requestBuilder().url(buildUrl(pod))
                .addHeader("Accept", "application/json; charset=utf-8")
                .addHeader("x-liveagent-api-version", "43")
                .get().build();
    }

    @Override
    public String toJson(Gson gson) {
        return gson.toJson(this);
    }

    @Override
    public String buildUrl(String pod) {
        Arguments.checkNotNull(pod, "LiveAgent Pod must not be null");
        return String.format("https://%s/chat/rest/Visitor/Availability?org_id=%s&deployment_id=%s&Availability.ids=%s&Availability.needEstimatedWaitTime=%s",
                pod, organizationId, deploymentId, buttonId, estimateWaitTime ? 1 : 0);
    }
}

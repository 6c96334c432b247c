// Stand-in for the customer-service SDK's chat core (not served): the server's availability answer, with the pod that should take the chat.
package com.salesforce.android.chat.core.internal.availability.response;

import com.salesforce.android.chat.core.model.AgentAvailability;

public class AvailabilityResponse implements AgentAvailability {
    private final AvailabilityStatus status;
    private final String liveAgentPod;
    private final String estimatedWaitTime;

    public AvailabilityResponse(AvailabilityStatus status, String liveAgentPod, String estimatedWaitTime) {
        this.status = status;
        this.liveAgentPod = liveAgentPod;
        this.estimatedWaitTime = estimatedWaitTime;
    }

    @Override
    public AvailabilityStatus getStatus() {
        return status;
    }

    public String getLiveAgentPod() {
        return liveAgentPod;
    }

    /** null when the server gives no estimate. */
    public String getEstimatedWaitTime() {
        return estimatedWaitTime;
    }
}

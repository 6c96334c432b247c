// Stand-in for the customer-service SDK's chat core (not served): reads {"available": true|false, "pod": "...", "estimatedWaitTime": ...}; without
// a "pod" the answer is for the pod that was asked.
package com.salesforce.android.chat.core.internal.availability.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.salesforce.android.chat.core.model.AgentAvailability;
import java.lang.reflect.Type;

public class AvailabilityResponseDeserializer implements JsonDeserializer<AvailabilityResponse> {
    private final String liveAgentPod;

    public AvailabilityResponseDeserializer(String liveAgentPod) {
        this.liveAgentPod = liveAgentPod;
    }

    @Override
    public AvailabilityResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject body = json.getAsJsonObject();
        JsonElement available = body.get("available");
        AgentAvailability.AvailabilityStatus status = available == null ? AgentAvailability.AvailabilityStatus.Unknown
                : available.getAsBoolean() ? AgentAvailability.AvailabilityStatus.AgentsAvailable
                : AgentAvailability.AvailabilityStatus.NoAgentsAvailable;
        String pod = body.has("pod") ? body.get("pod").getAsString() : liveAgentPod;
        String wait = body.has("estimatedWaitTime") ? body.get("estimatedWaitTime").getAsString() : null;
        return new AvailabilityResponse(status, pod, wait);
    }
}

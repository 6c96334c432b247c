// Stand-in for the customer-service SDK's chat core (not served): whether agents can take a chat.
package com.salesforce.android.chat.core.model;

public interface AgentAvailability {
    enum AvailabilityStatus {
        Unknown,
        NoAgentsAvailable,
        AgentsAvailable
    }

    AvailabilityStatus getStatus();
}

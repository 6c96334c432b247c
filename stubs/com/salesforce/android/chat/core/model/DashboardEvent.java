// Stand-in for the customer-service SDK's chat core (not served): a message that the agent sent,
// under the name the SDK copy in the tree gives it.
package com.salesforce.android.chat.core.model;

import java.util.Date;

public class DashboardEvent {
    private final String agentName;
    private final String text;
    private final Date timestamp;

    public DashboardEvent(String agentName, String text, Date timestamp) {
        this.agentName = agentName;
        this.text = text;
        this.timestamp = timestamp;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getText() {
        return text;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}

// Stand-in for the customer-service SDK's agent description (the SDK's chat core is not served).
package com.salesforce.android.chat.core.model;

public class AgentInfo {
    private final String name;
    private final boolean joined;

    public AgentInfo(String name, boolean joined) {
        this.name = name;
        this.joined = joined;
    }

    public String getName() {
        return name;
    }

    /** true once the agent has taken the chat, false after the agent left. */
    public boolean isJoined() {
        return joined;
    }
}

// Stand-in for the customer-service SDK's chat core (not served): the chat session's progress.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.AgentInfo;
import com.salesforce.android.chat.core.model.DashboardEvent;

public interface SessionListener {
    /** The session was created and the visitor entered the queue. */
    void onStart();

    /** The agent sent a message. */
    void onDashboardEvent(DashboardEvent message);

    void onAgentJoined(AgentInfo agent);

    /** A system message of the session (for example that the chat ended). */
    void onMessageReceived(String message);

    void onAgentLeft(AgentInfo agent);

    void onMessageSent(String message);

    void onTypingChanged(boolean agentTyping);
}

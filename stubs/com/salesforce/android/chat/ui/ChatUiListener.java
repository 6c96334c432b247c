// Stand-in for the customer-service SDK's chat UI (not served): what a chat screen is told.
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.model.AgentInfo;
import com.salesforce.android.chat.core.model.ChatEvent;
import com.salesforce.android.chat.core.model.ChatRequest;
import com.salesforce.android.chat.core.model.CustomEvent;
import com.salesforce.android.chat.core.model.DashboardEvent;

public interface ChatUiListener {
    void onStart();

    void onAgentJoined(AgentInfo agent);

    void onDashboardEvent(DashboardEvent message);

    void onTypingChanged(boolean agentTyping);

    void onMessageSent(String message);

    void onChatRequestSent(ChatRequest.Builder request);

    void onChatEventSent(ChatEvent.Builder event);

    void onCustomEventSent(CustomEvent.Builder event);
}

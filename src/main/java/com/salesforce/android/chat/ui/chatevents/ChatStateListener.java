/*
 * Callbacks for session start, agent arrival and departure, and sent or received messages,
 * dispatched by ChatEventHub to its state listeners.
 */
package com.salesforce.android.chat.ui.chatevents;

import com.salesforce.android.chat.core.model.AgentInfo;

public interface ChatStateListener {

    void onStart();

    void onAgentJoined(AgentInfo agent);

    void onMessageReceived(String msg);

    void onAgentLeft(AgentInfo agent);

    void onMessageSent(String chatMessage);
}

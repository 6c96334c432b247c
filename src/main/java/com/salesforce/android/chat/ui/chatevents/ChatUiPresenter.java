/*
 * Links UI actions to a ChatClient, and hub state changes to a ChatUiListener. The constructor
 * registers the presenter as a state listener on the ChatEventHub given to the Builder. The client
 * used for sending arrives separately through setChatClient. Each send method fails with
 * ChatSessionMissingException when no client is set; otherwise it tells the UI first and then
 * delegates to the client. Typing is sent only after onAgentJoined has marked an agent as joined.
 */
package com.salesforce.android.chat.ui.chatevents;

import com.salesforce.android.chat.core.ChatClient;
import com.salesforce.android.chat.core.exception.ChatSessionMissingException;
import com.salesforce.android.chat.core.model.AgentInfo;
import com.salesforce.android.chat.core.model.ChatEvent;
import com.salesforce.android.chat.core.model.ChatRequest;
import com.salesforce.android.chat.core.model.CustomEvent;
import com.salesforce.android.chat.core.model.UpcomingDashState;
import com.salesforce.android.chat.ui.ChatUiListener;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.validation.Arguments;

public class ChatUiPresenter implements ChatStateListener {

    private ChatUiListener chatUi;
    private ChatClient chatClient;

    /**
     * Set only in onAgentJoined from agent.isJoined(). It gates both sendTyping and
     * setTypingState.
     */
    private boolean agentJoined;

    public static class Builder {
        private ChatEventHub chatClient;
        private ChatUiListener chatUi;

        /**
         * The hub must be set, because the constructor registers with it immediately.
         */
        public ChatUiPresenter build() {
            Arguments.checkNotNull(chatClient);
            return new ChatUiPresenter(this);
        }

        public Builder setChatClient(ChatEventHub chatClient){
            this.chatClient = chatClient;
            return this;
        }
    }

    private ChatUiPresenter(Builder builder) {
        builder.chatClient.addStateListener(this);
        this.chatUi = builder.chatUi;
    }

    public void setChatUi(ChatUiListener chatUi) {
        this.chatUi = chatUi;
    }

    public void detachChatUi() {
        this.chatUi = null;
    }

    @Override
    public void onStart() {
        // Start is forwarded to the UI only when one is attached. Message and agent-left callbacks
        // are ignored here.
        if (chatUi != null) {
            chatUi.onStart();
        }
    }

    @Override
    public void onMessageReceived(String msg) {

    }

    @Override
    public void onAgentJoined(AgentInfo agent) {
        this.agentJoined = agent.isJoined();
        if (chatUi != null) {
            chatUi.onAgentJoined(agent);
        }
    }

    @Override
    public void onAgentLeft(AgentInfo agent) {

    }

    @Override
    public void onMessageSent(String message) {

    }

    /**
     * Returns an already failed promise instead of throwing when no client is set, so callers
     * handle both cases through the promise.
     */
    public Promise<UpcomingDashState> sendMessage(String message) {

        if (chatClient == null) {
            return Deferred.failed(new ChatSessionMissingException());
        }

        // The UI is told before the client call, so it reflects the message even if sending later
        // fails.
        if (chatUi != null) {
            chatUi.onMessageSent(message);
        }
        return chatClient.sendChatMessage(message);
    }

    public Promise<Void> sendChatRequest(ChatRequest.Builder chatRequest) {

        if (chatClient == null) {
            return Deferred.failed(new ChatSessionMissingException());
        }

        if (chatUi != null) {
            chatUi.onChatRequestSent(chatRequest);
        }

        return chatClient.sendChatRequest(chatRequest);
    }

    public Promise<Void> sendChatEvent(ChatEvent.Builder chatRequest) {

        if (chatClient == null) {
            return Deferred.failed(new ChatSessionMissingException());
        }

        if (chatUi != null) {
            chatUi.onChatEventSent(chatRequest);
        }

        return chatClient.sendChatEvent(chatRequest);
    }

    public Promise<Void> sendCustomEvent(CustomEvent.Builder customEvent) {

        if (chatClient == null) {
            return Deferred.failed(new ChatSessionMissingException());
        }

        if (chatUi != null) {
            chatUi.onCustomEventSent(customEvent);
        }

        return chatClient.sendCustomEvent(customEvent);
    }

    /**
     * Dropped silently when no client is set or no agent has joined. Nothing is returned to report
     * this.
     */
    public void sendTyping(String typingMessage) {
        if (chatClient != null) {
            if (agentJoined) {
                chatClient.sendTypingMessage(typingMessage);
            }
        }
    }

    /**
     * Until this is called, every send method fails or does nothing.
     */
    public void setChatClient(ChatClient chatClient) {
        this.chatClient = chatClient;
    }

    /**
     * Uses the same two gates as sendTyping: a client must be set and an agent must have joined.
     */
    public void setTypingState(boolean isTyping) {
        if (chatClient != null) {
            if (agentJoined) {
                chatClient.setTyping(isTyping);
            }
        }
    }
}

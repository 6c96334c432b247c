// Stand-in for the customer-service SDK's chat feed controller (not served): wires the chat client to
// the event hub and presenter of the SDK copy, keeps the feed's lines (queue, agent, messages, end)
// and sends the visitor's messages.
package com.salesforce.android.chat.ui.internal.chatfeed;

import android.content.Context;
import android.content.Intent;
import com.salesforce.android.chat.core.ChallengeRule;
import com.salesforce.android.chat.core.ChatClient;
import com.salesforce.android.chat.core.model.AgentInfo;
import com.salesforce.android.chat.core.model.ChatEvent;
import com.salesforce.android.chat.core.model.ChatRequest;
import com.salesforce.android.chat.core.model.CustomEvent;
import com.salesforce.android.chat.core.model.DashboardEvent;
import com.salesforce.android.chat.core.model.UpcomingDashState;
import com.salesforce.android.chat.ui.ChatUiListener;
import com.salesforce.android.chat.ui.chatevents.ChatEventHub;
import com.salesforce.android.chat.ui.chatevents.ChatStateListener;
import com.salesforce.android.chat.ui.chatevents.ChatUiPresenter;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatFeedController implements ChatUiListener, ChallengeRule {
    private static ChatFeedController active;

    private final ChatEventHub eventHub = new ChatEventHub();
    private final ChatUiPresenter presenter;
    private final List<String> lines = new ArrayList<>();
    private ChatClient client;
    private Runnable onChange;
    private boolean ended;

    private ChatFeedController() {
        presenter = new ChatUiPresenter.Builder().setChatClient(eventHub).build();
        presenter.setChatUi(this);
        eventHub.setChatUi(this);
        // The presenter hands the start, the agent joining and sent messages to this feed as its
        // chat UI; only the end of the chat comes straight from the hub.
        eventHub.addStateListener(new ChatStateListener() {
            @Override public void onStart() { }
            @Override public void onAgentJoined(AgentInfo agent) { }
            @Override public void onMessageSent(String message) { }

            @Override
            public void onMessageReceived(String message) {
                ended = true;
                add(message);
            }

            @Override
            public void onAgentLeft(AgentInfo agent) {
                add(agent.getName() + " left the chat");
            }
        });
        eventHub.addQueueListener(this);
    }

    /** Starts a new feed; a feed still running ends first. */
    public static ChatFeedController begin() {
        if (active != null) {
            active.endChat();
        }
        active = new ChatFeedController();
        return active;
    }

    public static ChatFeedController active() {
        return active;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ChatFeedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public void attach(ChatClient client) {
        this.client = client;
        eventHub.setChatClient(client);
        presenter.setChatClient(client);
    }

    public ChatEventHub getEventHub() {
        return eventHub;
    }

    public List<String> getLines() {
        return Collections.unmodifiableList(lines);
    }

    public boolean isEnded() {
        return ended;
    }

    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    private void add(String line) {
        lines.add(line);
        if (onChange != null) {
            onChange.run();
        }
    }

    public Promise<UpcomingDashState> sendMessage(CharSequence message) {
        if (ended) {
            return Deferred.failed(new IllegalStateException("The chat has ended"));
        }
        return presenter.sendMessage(message.toString());
    }

    public void endChat() {
        if (client != null && !client.isEnded()) {
            client.endSession();
        }
    }

    @Override
    public void onStart() {
        add("Waiting for an agent");
    }

    @Override
    public void onQueuePositionUpdate(int queuePosition) {
        add("Position in queue: " + queuePosition);
    }

    @Override
    public void onWaitTimeUpdate(int estimatedWaitMinutes, int queuePosition) {
    }

    @Override
    public void onAgentJoined(AgentInfo agent) {
        add(agent.getName() + " joined the chat");
    }

    @Override
    public void onDashboardEvent(DashboardEvent message) {
        add(message.getAgentName() + ": " + message.getText());
    }

    @Override
    public void onTypingChanged(boolean agentTyping) {
    }

    @Override
    public void onMessageSent(String message) {
        add("You: " + message);
    }

    @Override
    public void onChatRequestSent(ChatRequest.Builder request) {
    }

    @Override
    public void onChatEventSent(ChatEvent.Builder event) {
    }

    @Override
    public void onCustomEventSent(CustomEvent.Builder event) {
    }
}

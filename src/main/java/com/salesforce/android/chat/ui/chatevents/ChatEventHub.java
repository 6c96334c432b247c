/*
 * Fans out chat session callbacks from a ChatClient to separately registered listener sets and to
 * one optional ChatUiListener. setChatClient registers the hub with the client as session, queue
 * and chat event listener. Each callback then loops over the matching set, and dashboard and
 * typing events also go to the attached UI. The hub caches the latest agent, queue position,
 * rounded wait estimate and typing flag, so presenters created later can read the current state
 * through the getters.
 */
package com.salesforce.android.chat.ui.chatevents;

import com.salesforce.android.chat.core.ChallengeRule;
import com.salesforce.android.chat.core.ChatClient;
import com.salesforce.android.chat.core.ChatEventListener;
import com.salesforce.android.chat.core.SessionListener;
import com.salesforce.android.chat.core.model.AgentInfo;
import com.salesforce.android.chat.core.model.ChatEvent;
import com.salesforce.android.chat.core.model.ChatRequest;
import com.salesforce.android.chat.core.model.CustomEvent;
import com.salesforce.android.chat.core.model.DashboardEvent;
import com.salesforce.android.chat.ui.ChatUiListener;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ChatEventHub implements SessionListener, ChallengeRule, ChatEventListener {

    /**
     * Each listener set is backed by a ConcurrentHashMap, so adding or removing a listener during
     * a dispatch loop does not throw ConcurrentModificationException. A listener added twice is
     * held once, and the map rejects a null listener with NullPointerException.
     */
    Set<ChatStateListener> stateListeners =
            Collections.newSetFromMap(new ConcurrentHashMap<ChatStateListener, Boolean>());

    Set<ChatMessageListener> messageListeners =
            Collections.newSetFromMap(new ConcurrentHashMap<ChatMessageListener, Boolean>());

    Set<TypingListener> typingListeners =
            Collections.newSetFromMap(new ConcurrentHashMap<TypingListener, Boolean>());

    Set<ChallengeRule> queueListeners =
            Collections.newSetFromMap(new ConcurrentHashMap<ChallengeRule, Boolean>());

    Set<ChatEventListener> chatListeners =
            Collections.newSetFromMap(new ConcurrentHashMap<ChatEventListener, Boolean>());

    /**
     * Optional UI target. Callbacks check it for null because detachChatUi can clear it at any
     * time.
     */
    private ChatUiListener chatUi;
    private ChatClient chatClient;
    private AgentInfo agent;
    /**
     * Queue position and wait minutes are plain ints, so they read 0 until the first update
     * arrives.
     */
    private int queuePosition;
    private int estimatedWaitMinutes;
    private boolean typing;

    public void addMessageListener(ChatMessageListener listener) {
        messageListeners.add(listener);
    }

    public void addStateListener(ChatStateListener listener) {
        stateListeners.add(listener);
    }

    public void addTypingListener(TypingListener listener) {
        typingListeners.add(listener);
    }

    public void addChatListener(ChatEventListener listener) {
        chatListeners.add(listener);
    }

    public void removeStateListener(ChatStateListener listener) {
        stateListeners.remove(listener);
    }

    public void removeMessageListener(ChatMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void removeTypingListener(TypingListener listener) {
        typingListeners.remove(listener);
    }

    public void removeChatListener(ChatEventListener listener) {
        chatListeners.remove(listener);
    }

    public void detachChatUi() {
        chatUi = null;
    }


    public void addQueueListener(ChallengeRule listener) {
        queueListeners.add(listener);
    }

    public void removeQueueListener(ChallengeRule listener) {
        queueListeners.remove(listener);
    }

    public void setChatUi(ChatUiListener chatUi) {
        this.chatUi = chatUi;
    }

    /**
     * Passing null only clears the field and registers nothing with any client.
     */
    public void setChatClient(ChatClient client) {
        this.chatClient = client;

        if (chatClient != null) {
            chatClient.addSessionListener(this)
                    .addQueueListener(this)
                    .addChatEventListener(this);
        }
    }

    @Override
    public void onStart() {
        for (ChatStateListener listener : stateListeners) {
            listener.onStart();
        }
    }

    @Override
    public void onDashboardEvent(DashboardEvent dashboardEvent) {
        // Message listeners are notified before the UI, so both see the same event in that order.
        for (ChatMessageListener messageListener : messageListeners) {
            messageListener.onMessage(dashboardEvent);
        }

        if (chatUi != null) {
            chatUi.onDashboardEvent(dashboardEvent);
        }
    }

    @Override
    public void onAgentJoined(AgentInfo agent) {
        // The agent is stored before notifying, so a listener that calls getAgent inside
        // onAgentJoined already sees the new agent.
        this.agent = agent;
        for (ChatStateListener listener : stateListeners) {
            listener.onAgentJoined(agent);
        }
    }

    /**
     * Returns the agent from the most recent onAgentJoined, or null if none has arrived yet.
     */
    public AgentInfo getAgent() {
        return this.agent;
    }

    @Override
    public void onMessageReceived(String msg) {
        for (ChatStateListener listener : stateListeners) {
            listener.onMessageReceived(msg);
        }
    }

    @Override
    public void onAgentLeft(AgentInfo agent) {
        for (ChatStateListener listener : stateListeners) {
            listener.onAgentLeft(agent);
        }
    }

    @Override
    public void onMessageSent(String chatMessage) {
        for (ChatStateListener listener : stateListeners) {
            listener.onMessageSent(chatMessage);
        }
    }

    @Override
    public void onCustomEvent(CustomEvent fileTransferMessage) {
        // Custom events, chat requests and chat events go only to chatListeners, never to the
        // attached UI.
        for (ChatEventListener chatListener :
                chatListeners) {
            chatListener.onCustomEvent(fileTransferMessage);
        }
    }


    @Override
    public void onTypingChanged(boolean typing) {
        // The flag is cached before notifying, so isTyping is already current inside every
        // listener callback and the UI call.
        this.typing = typing;
        for (TypingListener listener : typingListeners) {
            listener.onTypingChanged(typing);
        }

        if (chatUi != null){
            chatUi.onTypingChanged(typing);
        }
    }

    @Override
    public void onChatRequest(ChatRequest chatTransferMessage) {
        for (ChatEventListener chatListener :
                chatListeners) {
            chatListener.onChatRequest(chatTransferMessage);
        }
    }

    public boolean isTyping() {
        return typing;
    }

    @Override
    public void onQueuePositionUpdate(int queuePosition) {
        // The position is cached before dispatch, so getQueuePosition matches what listeners
        // receive.
        this.queuePosition = queuePosition;

        for (ChallengeRule queueListener :
                queueListeners) {
            queueListener.onQueuePositionUpdate(queuePosition);
        }
    }

    public int getQueuePosition() {
        return this.queuePosition;

    }

    @Override
    public void onChatEvent(ChatEvent chatEstablishedMessage) {
        for (ChatEventListener chatListener :
                chatListeners) {
            chatListener.onChatEvent(chatEstablishedMessage);
        }
    }

    @Override
    public void onWaitTimeUpdate(int estWaitTime, int position) {

        // Rounds the wait time up to whole minutes; -1 is kept as it is.
        if(estWaitTime == -1){
            // The -1 sentinel is forwarded as it is instead of being rounded.
            this.estimatedWaitMinutes = estWaitTime;
        }else {
            // Integer division, plus one for any remainder. 125 gives 125 / 60 = 2 with remainder
            // 5, so 3. 120 gives exactly 2, and 0 stays 0.
            this.estimatedWaitMinutes =
                    (estWaitTime / 60 + ((estWaitTime % 60) == 0 ? 0 : 1));
        }

        for (ChallengeRule queueListener :
                queueListeners) {
            // Listeners receive the rounded minutes, not the raw value. The position is forwarded
            // as received and is not cached.
            queueListener.onWaitTimeUpdate(estimatedWaitMinutes, position);
        }
    }

    public int getEstimatedWaitMinutes() {
        return estimatedWaitMinutes;
    }
}

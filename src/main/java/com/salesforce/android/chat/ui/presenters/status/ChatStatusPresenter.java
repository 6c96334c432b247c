/*
 * Shows the agent, a typing animation and a count on an in-session minimized view. onCreate reads
 * the current agent from the event hub and subscribes to the session's visibility notifier, and
 * onDestroy unsubscribes. Agent and typing are cached, so a view created later through
 * onViewCreated shows them at once. While no view exists, updates only change the cache.
 */
package com.salesforce.android.chat.ui.presenters.status;

import android.content.Context;

import com.salesforce.android.chat.core.model.AgentInfo;
import com.salesforce.android.chat.ui.minimized.MinimizedInSessionView;
import com.salesforce.android.chat.ui.minimized.MinimizedView;
import com.salesforce.android.chat.ui.impl.presenter.PresenterBuilder;
import com.salesforce.android.chat.ui.session.ChatSession;
import com.salesforce.android.service.common.utilities.validation.Arguments;
import com.salesforce.android.service.common.utilities.view.visibility.VisibilityNotifier;

/**
 * Displays an in-session {@link MinimizedView minimized view}.
 */
public class ChatStatusPresenter implements StatusPresenter, VisibilityNotifier.Listener {
    private final ChatSession chatSession;
    private AgentInfo agent;
    private MinimizedInSessionView view;
    /**
     * Set through setForceVisible. It only makes isActive true and does not create a view.
     */
    private boolean forceVisible;
    private boolean typing;

    private ChatStatusPresenter(Builder builder) {
        this.chatSession = builder.chatSession;
        typing = false;
    }

    private void notifyQueuePosition(int position) {
        // isActive can be true through forceVisible alone with no view, hence the second null
        // check before writing the count.
        if (isActive()) {
            if (view != null) {
                view.setUnreadCount(position);
            }
        }
    }

    public Boolean isActive() {
        return forceVisible || view != null;
    }

    @Override
    public void setTyping(boolean isTyping) {
        typing = isTyping;
        if (view != null) {
            view.setAnimating(isTyping);
        }
    }

    /**
     * The place in the queue is shown through the view's unread count.
     */
    @Override
    public void setWaitCount(int placeInQueue) {
        notifyQueuePosition(placeInQueue);
    }

    @Override
    public void onViewCreated(MinimizedView view) {
        // The cast requires a MinimizedInSessionView; any other view type throws
        // ClassCastException.
        this.view = (MinimizedInSessionView) view;

        this.view.showAgent(agent);
        this.view.setAnimating(typing);
    }

    @Override
    public void onViewDestroyed(MinimizedView view) {
        // After this, agent and typing updates are only cached until the next onViewCreated.
        this.view = null;
    }

    @Override
    public void setAgentInfo(AgentInfo agentDetails) {
        this.agent = agentDetails;
        if (this.view != null) {
            this.view.showAgent(agentDetails);
        }
    }

    @Override
    public void setForceVisible(boolean forceVisible) {
        this.forceVisible = forceVisible;
    }

    @Override
    public void onDestroy() {
        chatSession.getVisibilityNotifier().removeListener(this);
    }

    @Override
    public void onCreate() {
        // Copies the hub's last joined agent, so the view shows it even if onAgentJoined fired
        // before this presenter existed.
        agent = chatSession.getEventHub().getAgent();
        chatSession.getVisibilityNotifier().addListener(this);
    }

    @Override
    public Context getContext() {
        return null;
    }

    public static class Builder implements PresenterBuilder<StatusPresenter> {
        private ChatSession chatSession;

        @Override
        public PresenterBuilder withChatSession(ChatSession chatSession) {
            this.setChatSession(chatSession);
            return this;
        }

        @Override
        public ChatStatusPresenter build() {
            Arguments.checkNotNull(chatSession);
            return new ChatStatusPresenter(this);
        }

        public Builder setChatSession(ChatSession chatSession) {
            this.chatSession = chatSession;
            return this;
        }

        @Override
        public int getKey() {
            // Fixed key 4. The other status builders return 2, 3 and 5.
            return 4;
        }
    }
}

/*
 * Shows either the queue position or the estimated wait on a minimized queued view, depending on
 * the session's QueueDisplayMode. onCreate seeds both values from the event hub's cached position
 * and rounded wait minutes. onViewCreated pushes them to the view and subscribes to the hub's
 * queue listeners, and onViewDestroyed unsubscribes. Updates that arrive while a view exists are
 * stored, and shown only when they match the current display mode.
 */
package com.salesforce.android.chat.ui.presenters.status;

import android.content.Context;

import com.salesforce.android.chat.core.ChallengeRule;
import com.salesforce.android.chat.core.model.AgentInfo;
import com.salesforce.android.chat.ui.minimized.MinimizedQueuedView;
import com.salesforce.android.chat.ui.minimized.MinimizedView;
import com.salesforce.android.chat.ui.impl.presenter.PresenterBuilder;
import com.salesforce.android.chat.ui.session.ChatSession;
import com.salesforce.android.chat.ui.queue.QueueDisplayMode;
import com.salesforce.android.service.common.utilities.validation.Arguments;

/**
 * Displays the queue position or the estimated wait time in a
 * {@link MinimizedQueuedView minimized view}.
 */
public class QueueStatusPresenter implements StatusPresenter, ChallengeRule {
    private final ChatSession chatSession;
    private MinimizedQueuedView view;
    /**
     * Both values stay -1 until onCreate or the first update replaces them.
     */
    private int queuePosition = -1;
    private int waitEstimate = -1;

    private QueueStatusPresenter(Builder builder) {
        this.chatSession = builder.chatSession;
    }

    @Override
    public void onWaitTimeUpdate(int wait, int position) {
        // Both values are stored even in Position mode, so a later view still gets the latest
        // wait.
        waitEstimate = wait;
        queuePosition = position;

        // Wait values from ChatEventHub are already rounded up to whole minutes, with -1 passed
        // through unchanged.
        if (view != null && chatSession.getQueueDisplayMode() == QueueDisplayMode.EstimatedWaitTime) {
            view.updateWaitTime(waitEstimate, queuePosition);
        }
    }

    public int getPositionCount() {
        return chatSession.getPositionCount();
    }

    public int getWaitEstimateCount() {
        return chatSession.getWaitEstimateCount();
    }

    @Override
    public void onQueuePositionUpdate(int queuePosition) {
        // Only the position is stored here, and it is shown only in Position mode.
        this.queuePosition = queuePosition;
        if (this.view != null && this.chatSession.getQueueDisplayMode() == QueueDisplayMode.Position){
            view.setPosition(this.queuePosition);
        }
    }

    @Override
    public void onViewCreated(MinimizedView view) {
        // The cast requires a MinimizedQueuedView. On creation, any mode other than
        // EstimatedWaitTime shows the position, while later updates refresh the view only in their
        // exactly matching mode.
        this.view = (MinimizedQueuedView) view;
        if (this.chatSession.getQueueDisplayMode() == QueueDisplayMode.EstimatedWaitTime) {
            this.view.updateWaitTime(this.waitEstimate, this.queuePosition);
        } else {
            this.view.setPosition(this.queuePosition);
        }
        // Subscribing only while a view exists means updates without a view are not received here.
        // The hub still caches them for the next onCreate.
        chatSession.getEventHub().addQueueListener(this);
    }

    @Override
    public void onViewDestroyed(MinimizedView view) {
        chatSession.getEventHub().removeQueueListener(this);
        this.view = null;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCreate() {
        // Reads the hub's cached values, which are 0 before the hub's first update, overwriting
        // the -1 defaults.
        this.queuePosition = this.chatSession.getEventHub().getQueuePosition();
        this.waitEstimate = this.chatSession.getEventHub().getEstimatedWaitMinutes();
    }

    @Override
    public Context getContext() {
        return this.chatSession.getContext();
    }

    /**
     * Typing, wait count and agent updates do not affect the queued view.
     */
    @Override
    public void setTyping(boolean isTyping) {

    }

    @Override
    public void setWaitCount(int placeInQueue) {

    }

    @Override
    public void setAgentInfo(AgentInfo agentDetails) {

    }

    public static class Builder implements PresenterBuilder<StatusPresenter> {
        private ChatSession chatSession;

        @Override
        public PresenterBuilder withChatSession(ChatSession chatSession) {
            setChatSession(chatSession);
            return this;
        }

        @Override
        public StatusPresenter build() {
            Arguments.checkNotNull(chatSession);
            return new QueueStatusPresenter(this);
        }

        public Builder setChatSession(ChatSession chatSession) {
            this.chatSession = chatSession;
            return this;
        }

        @Override
        public int getKey() {
            // Fixed key 3 for this builder.
            return 3;
        }
    }
}

/*
 * A status presenter that ignores every update and supplies no view content or context. Its
 * builder still requires a chat session before building and reports key 2.
 */
package com.salesforce.android.chat.ui.presenters.status;

import android.content.Context;

import com.salesforce.android.chat.core.model.AgentInfo;
import com.salesforce.android.chat.ui.minimized.MinimizedView;
import com.salesforce.android.chat.ui.impl.presenter.PresenterBuilder;
import com.salesforce.android.chat.ui.session.ChatSession;
import com.salesforce.android.service.common.utilities.validation.Arguments;

/**
 * A status presenter that does nothing and displays no {@link MinimizedView}.
 */
public class HiddenStatusPresenter implements StatusPresenter {
    /**
     * Private, so instances come only from the Builder.
     */
    private HiddenStatusPresenter() {
    }

    /**
     * Typing, queue counts, agent info and view lifecycle calls are all accepted and discarded.
     */
    @Override
    public void setTyping(boolean isTyping) {
        // no-op
    }

    @Override
    public void setWaitCount(int placeInQueue) {
        // no-op
    }

    @Override
    public void onViewCreated(MinimizedView view) {
        // no-op
    }

    @Override
    public void onViewDestroyed(MinimizedView view) {
        // no-op
    }

    @Override
    public void setAgentInfo(AgentInfo agentDetails) {
        // no-op
    }

    @Override
    public void onDestroy() {
        // no-op
    }

    @Override
    public void onCreate() {
        // no-op
    }

    @Override
    public Context getContext() {
        // No context is supplied to callers.
        return null;
    }

    public static class Builder implements PresenterBuilder<StatusPresenter> {
        private ChatSession chatSession;

        @Override
        public PresenterBuilder withChatSession(ChatSession chatSession) {
            // Delegates to setChatSession and returns the builder typed as PresenterBuilder.
            setChatSession(chatSession);
            return this;
        }

        @Override
        public StatusPresenter build() {
            // Fails if no chat session was set through withChatSession or setChatSession.
            Arguments.checkNotNull(chatSession);
            return new HiddenStatusPresenter();
        }

        public Builder setChatSession(ChatSession chatSession) {
            this.chatSession = chatSession;
            return this;
        }

        @Override
        public int getKey() {
            // Key 2 distinguishes this builder from NoOpStatusPresenter's, which behaves the same
            // and returns 5.
            return 2;
        }
    }
}

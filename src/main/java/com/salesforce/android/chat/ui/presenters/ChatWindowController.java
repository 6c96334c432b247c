/*
 * Keeps one minimize presenter for the chat window and swaps it from a pending one to an active
 * one as activities change. The constructor registers with the ActivityTracker. It starts with a
 * PendingMinimizePresenter, or with an active one when restoreState is set. onActivityChanged and
 * resume replace a pending presenter with an ActiveMinimizePresenter that carries over the old
 * session state. The last attached activity is remembered so it can be reattached after the swap.
 */
package com.salesforce.android.chat.ui.presenters;

import android.app.Activity;

import com.salesforce.android.chat.core.ChatClient;
import com.salesforce.android.chat.core.model.ChatSessionState;
import com.salesforce.android.chat.ui.ChatUiConfiguration;
import com.salesforce.android.chat.ui.dialog.EndSessionDialog;
import com.salesforce.android.chat.ui.impl.presenter.PresenterFactory;
import com.salesforce.android.chat.ui.session.ChatSession;
import com.salesforce.android.chat.ui.impl.state.MinimizePresenter;
import com.salesforce.android.chat.ui.impl.state.active.ActiveMinimizePresenter;
import com.salesforce.android.chat.ui.impl.state.pending.PendingMinimizePresenter;
import com.salesforce.android.chat.ui.view.ViewBinderFactory;
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity;
import com.salesforce.android.chat.ui.internal.prechat.PreChatActivity;
import com.salesforce.android.service.common.ui.minimized.Minimizer;
import com.salesforce.android.service.common.utilities.activity.ActivityTracker;
import com.salesforce.android.service.common.utilities.activity.OptionalReference;
import com.salesforce.android.service.common.utilities.validation.Arguments;

public class ChatWindowController implements ActivityTracker.ActivityListener {
    /**
     * The builder itself is kept as configuration. updatePresenter reads its fields each time it
     * builds an active presenter.
     */
    private final Builder config;
    /**
     * Never null after construction, so the public methods call it without checks.
     */
    private MinimizePresenter presenter;
    /**
     * Remembers the activity from attachActivity so resume can hand it to a replacement presenter.
     * It is empty after detach.
     */
    private OptionalReference<Activity> activityRef = OptionalReference.empty();

    private ChatWindowController(Builder builder) {
        this.config = builder;
        this.config.lifecycle.addListener(this);

        // With restoreState set, updatePresenter finds no previous presenter and starts the active
        // presenter in the Ready state.
        if (builder.restoreState) {
            updatePresenter();
        } else {
            presenter = new PendingMinimizePresenter(builder.chatSession,
                    builder.lifecycle,
                    builder.chatConfig.getMinimizedSettings(),
                    builder.chatConfig.getQueueSettings(),
                    builder.chatConfig.getStatusSettings());
        }
    }

    public void attachActivity(Activity activity) {
        activityRef = OptionalReference.of(activity);
        presenter.attachActivity(activity);
    }

    public void detach() {
        presenter.detachActivity();
        activityRef = OptionalReference.empty();
    }

    @Override
    public void onActivityChanged(Activity activity) {
        // Outside the chat and pre-chat screens a pending presenter is replaced by an active one.
        if (presenter instanceof PendingMinimizePresenter && !(activity instanceof ChatFeedActivity)
                && !(activity instanceof PreChatActivity)) {
            // The order matters: the new presenter is created, then attached to the incoming
            // activity, then minimized. Chat feed and pre-chat activities stay with the pending
            // presenter.
            updatePresenter();
            presenter.attachActivity(activity);
            presenter.minimize();
        }
    }

    public void resume() {
        // The current presenter is resumed before any swap. A pending presenter therefore gets
        // resume, and its replacement is only attached.
        presenter.resume();
        if (presenter instanceof PendingMinimizePresenter) {
            updatePresenter();

            if (activityRef.isPresent()) {
                // This goes through attachActivity, so the stored reference is refreshed and the
                // new presenter receives the activity.
                attachActivity(activityRef.get());
            }
        }
    }

    public void setChatClient(ChatClient chatClient) {
        presenter.setChatClient(chatClient);
    }

    /**
     * Session state comes from the presenter being replaced, so the active presenter continues
     * where the old one was. Each replacement gets a new EndSessionDialog.
     */
    private void updatePresenter() {
        final MinimizePresenter oldState = presenter;
        ChatSessionState state = ChatSessionState.Ready;

        if (oldState != null) {
            state = oldState.getSessionState();
        }

        presenter = new ActiveMinimizePresenter(
                config.chatConfig,
                config.viewFactory,
                config.lifecycle,
                config.presenterFactory,
                config.view,
                config.chatSession,
                state,
                new EndSessionDialog()
        );
    }

    public static class Builder {
        private ChatUiConfiguration chatConfig;
        private PresenterFactory presenterFactory;
        private ActivityTracker lifecycle;
        private ViewBinderFactory view;
        private Minimizer.MinimizerBuilder viewFactory;
        private ChatSession chatSession;
        /**
         * Defaults to false, which starts the controller with a pending presenter.
         */
        private boolean restoreState;

        public Builder setChatConfig(ChatUiConfiguration chatConfig) {
            this.chatConfig = chatConfig;
            return this;
        }

        public Builder setLifecycle(ActivityTracker minimizeLifecycle) {
            this.lifecycle = minimizeLifecycle;
            return this;
        }

        public Builder setRestoreState(boolean restoreState) {
            this.restoreState = restoreState;
            return this;
        }

        public Builder setView(ViewBinderFactory view) {
            this.view = view;
            return this;
        }

        public Builder setChatSession(ChatSession chatSession) {
            this.chatSession = chatSession;
            return this;
        }

        public Builder setPresenterFactory(PresenterFactory presenterFactory) {
            this.presenterFactory = presenterFactory;
            return this;
        }

        /**
         * Every field that has a setter must be non-null, except restoreState. viewFactory has no
         * setter and falls back to a new Minimizer.MinimizerBuilder.
         */
        public ChatWindowController build() {
            Arguments.checkNotNull(chatSession);
            Arguments.checkNotNull(chatConfig);
            Arguments.checkNotNull(lifecycle);
            Arguments.checkNotNull(view);
            Arguments.checkNotNull(presenterFactory);

            if (viewFactory == null) {
                viewFactory = new Minimizer.MinimizerBuilder();
            }

            return new ChatWindowController(this);
        }
    }

}

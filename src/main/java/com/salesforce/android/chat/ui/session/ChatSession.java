/*
 * Holds the collaborators of one chat session and drives its start and end. ChatSessionBuilder
 * fills in a default for any collaborator not given, and the constructor wires the UI config, feed
 * config and pre-chat controller. startChat attaches the push handler, builds the window
 * controller, runs pre-chat unless it is skipped, and then asks the initializer for a core
 * session. On success, that session is handed to the form holder, window controller, event hub and
 * presenter, and the file transfer controller is registered for its events. Activity callbacks
 * track the attached feed controller.
 */
package com.salesforce.android.chat.ui.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.salesforce.android.chat.core.Address;
import com.salesforce.android.chat.core.ChatInitializer;
import com.salesforce.android.chat.core.CheckInUiState;
import com.salesforce.android.chat.ui.ChatStarter;
import com.salesforce.android.chat.ui.ChatStyle;
import com.salesforce.android.chat.ui.ChatTheme;
import com.salesforce.android.chat.ui.DashboardEvent;
import com.salesforce.android.chat.ui.UiConfig;
import com.salesforce.android.chat.ui.chatevents.ChatEventHub;
import com.salesforce.android.chat.ui.chatevents.ChatUiPresenter;
import com.salesforce.android.chat.ui.impl.feed.FeedConfig;
import com.salesforce.android.chat.ui.filetransfer.FileTransferController;
import com.salesforce.android.chat.ui.filetransfer.FileTransferController.FileTransferBuilder;
import com.salesforce.android.chat.ui.impl.forms.FormHolder;
import com.salesforce.android.chat.ui.impl.forms.ImageResolver;
import com.salesforce.android.chat.ui.presenters.ChatWindowController;
import com.salesforce.android.chat.ui.impl.style.ChatStyleResolver;
import com.salesforce.android.chat.ui.impl.style.ChatThemeResolver;
import com.salesforce.android.chat.ui.impl.transcript.TranscriptManager;
import com.salesforce.android.chat.ui.view.ViewBinderFactory;
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity;
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedController;
import com.salesforce.android.chat.ui.internal.prechat.PreChatController;
import com.salesforce.android.chat.ui.queue.QueueDisplayMode;
import com.salesforce.android.service.common.utilities.activity.PushHandler;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.functional.Consumer;
import com.salesforce.android.service.common.utilities.functional.WeakValue;
import com.salesforce.android.service.common.utilities.lifecycle.launch.LaunchParams;
import com.salesforce.android.service.common.utilities.lifecycle.launch.LifecycleManager;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.lang.ref.WeakReference;

/**
 * Mostly serves as a container for the objects and controllers of a chat session.
 */
public class ChatSession implements ChatStarter, PushHandler.ActivityCallbacks, PushHandler.LifecycleCallbacks {
    /**
     * The application context of the builder's context, so the session does not keep an Activity
     * that was passed in.
     */
    private final Context appContext;
    private final ChatInitializer chatInitializer;
    private final DashboardEvent chatConfig;
    private final LaunchParams launchParams;
    private ChatEventHub sessionData;
    private ChatUiPresenter chatHandler;
    private ViewBinderFactory.Builder userPrefsHolder;
    private PushHandler pushHandler;
    private ImageResolver settingsManager;
    private LifecycleManager lifecycleManager;

    private FormHolder formHolder;

    private FeedConfig feedConfig;
    private FileTransferController fileTransferController;
    private PreChatController preChatController;

    // Lifecycle-based, nullable fields
    private ChatWindowController sessionState;
    /**
     * Set only when createSession succeeds. endChat checks it for null because a refused pre-chat
     * or a failed session creation both end the chat before it exists.
     */
    private Address coreSession;

    /**
     * Starts as a WeakValue of null and is replaced with the controller of each ChatFeedActivity
     * that attaches. sendMessage and clearChatFeed reach the feed only through it.
     */
    private WeakValue<ChatFeedController> feedHolder = new WeakValue<>(null);

    /**
     * Static across all sessions. startChat stores the session being started here and closes the
     * window controller of the one stored before. Being a WeakReference, it does not keep a
     * finished session from being collected.
     */
    private static WeakReference<ChatSession> activeSession;

    /**
     * Relies on ChatSessionBuilder.build having checked context and chatConfig and filled every
     * collaborator used here, which is why the constructor is private.
     */
    private ChatSession(ChatSessionBuilder builder) {
        appContext = builder.context.getApplicationContext();
        chatInitializer = builder.chatInitializer;
        chatConfig = builder.chatConfig;
        launchParams = builder.launchParams;
        sessionData = builder.sessionData;
        chatHandler = builder.chatHandler;
        userPrefsHolder = builder.userPrefsBuilder;
        pushHandler = builder.pushHandler;

        fileTransferController = builder.fileTransferController;

        lifecycleManager = builder.lifecycleManager;

        UiConfig uiConfig = builder.chatConfig.getUiConfig();

        // The same UiConfig from chatConfig goes to both the presenter and the event hub, so they
        // stay consistent.
        chatHandler.setUiConfig(uiConfig);
        sessionData.setUiConfig(uiConfig);

        // The feed config receives this session before it is built. It must be built before the
        // pre-chat controller, which takes it.
        builder.feedConfigBuilder.session(this);
        feedConfig = builder.feedConfigBuilder.build();

        formHolder = builder.formHolder;

        settingsManager = builder.settingsManager;

        PreChatController.Builder prechatBuilder = builder.preChatBuilder;
        // Pre-chat receives the same launchParams, pushHandler and feedConfig instances that the
        // session itself holds.
        prechatBuilder.preChatFields(chatConfig.getCoreConfiguration().getPreChatFields());
        prechatBuilder.context(appContext);
        prechatBuilder.launchParams(launchParams);
        prechatBuilder.pushHandler(pushHandler);
        prechatBuilder.feedConfig(feedConfig);
        preChatController = prechatBuilder.build();
    }

    /**
     * Runs on every startChat. It starts the lifecycle manager, registers this session for the
     * push handler's activity and lifecycle callbacks, and attaches the handler to the application
     * context. It then builds a new window controller into sessionState. The image resolver is set
     * on the view binder builder before that builder is built, because the built factory goes into
     * the window controller.
     */
    private void setUpSession() {
        lifecycleManager.start();
        pushHandler.addActivityCallbacks(this);
        pushHandler.addLifecycleCallbacks(this);
        pushHandler.attach(appContext);

        final ChatWindowController.Builder sessionStateBuilder = new ChatWindowController.Builder();
        sessionStateBuilder.session(this);
        sessionStateBuilder.config(chatConfig);
        sessionStateBuilder.pushHandler(pushHandler);
        userPrefsHolder.imageResolver(settingsManager);
        sessionStateBuilder.viewBinderFactory(userPrefsHolder.build());
        sessionStateBuilder.feedConfig(feedConfig);
        sessionStateBuilder.windowOptions(chatConfig.getWindowOptions());

        sessionState = sessionStateBuilder.build();
    }

    private boolean shouldSkipPreChat() {
        // Pre-chat is skipped when the config says so or when there are no pre-chat fields. For
        // example, an empty field list skips pre-chat even when isPreChatSkipped is false.
        return chatConfig.isPreChatSkipped() || chatConfig.getCoreConfiguration().getPreChatFields().isEmpty();
    }

    // Public API
    public ChatEventHub getSessionData() {
        return sessionData;
    }

    public ChatUiPresenter getChatHandler() {
        return chatHandler;
    }

    public int getChatTimeout() {
        return chatConfig.getChatTimeout();
    }

    public QueueDisplayMode getUiSettings() {
        return chatConfig.getQueueDisplayMode();
    }

    /**
     * @return A holder of the {@link CheckInUiState} objects added through
     * {@link #addPreChatEntity(CheckInUiState)} and {@link #addPreChatField(CheckInUiState)}.
     */
    public FormHolder getFormHolder() {
        return formHolder;
    }

    public ChatWindowController getSessionState() {
        // Null until startChat has run setUpSession.
        return sessionState;
    }

    public boolean isTranscriptEnabled() {
        return chatConfig.isTranscriptEnabled();
    }

    public boolean isQueueEnabled() {
        return chatConfig.isQueueEnabled();
    }

    public void startChatFeed() {
        // The controller of the launched activity reaches this session only when the activity
        // attaches through onActivityAttached.
        final Intent intent = ChatFeedController.createIntent(appContext, launchParams);
        appContext.startActivity(intent);
    }

    public ChatStarter addPreChatEntity(CheckInUiState entity) {
        // Returns this so that calls can be chained before startChat. formHolder receives the core
        // session once it has been created.
        formHolder.addEntity(entity);
        return this;
    }

    public ChatStarter addPreChatField(CheckInUiState pfd) {
        formHolder.addField(pfd);
        return this;
    }

    /**
     * Sends a message
     *
     * @param message Message to send
     */
    public void sendMessage(final CharSequence message) {
        // Does nothing to any feed until a ChatFeedActivity has attached and put its controller in
        // feedHolder.
        feedHolder.ifPresent(new Consumer<ChatFeedController>() {
            @Override
            public void accept(ChatFeedController controller) {
                controller.sendMessage(message);
            }
        });
    }

    /**
     * Clears the ChatFeed UI
     */
    public void clearChatFeed() {
        feedHolder.ifPresent(new Consumer<ChatFeedController>() {
            @Override
            public void accept(ChatFeedController controller) {
                // sessionState is reset only together with clearing a present feed controller.
                controller.clear();
                sessionState.reset();
            }
        });
    }

    public void endChat() {
        // Also called from startChat when pre-chat returns false or session creation fails, so
        // coreSession may still be null here. After that, the feed is cleared, the lifecycle
        // manager is stopped, and the event hub and presenter are told the chat ended.
        if (coreSession != null) {
            coreSession.endSession();
        }
        clearChatFeed();
        lifecycleManager.stop();
        sessionData.onChatEnded();
        chatHandler.onChatEnded();
    }

    @Override
    public void onActivityDetached(Activity activity) {
        // Only ChatFeedActivity matters here. Its controller is passed to feedHolder.clear.
        if (activity instanceof ChatFeedActivity) {
            ChatFeedActivity chatActivity = (ChatFeedActivity) activity;
            feedHolder.clear(chatActivity.getController());
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        if (activity instanceof ChatFeedActivity) {
            // Each attaching feed gets the session's feed config, and its controller replaces
            // whatever feedHolder held. Later sendMessage and clearChatFeed calls therefore reach
            // the most recently attached feed.
            ChatFeedController controller = ((ChatFeedActivity) activity).getController();
            controller.setFeedConfig(feedConfig);
            feedHolder = new WeakValue<>(controller);
        }
    }

    @Override
    public Promise<Boolean> startChat(Activity activity) {
        // Checked before any setup, so a refused start leaves activeSession and this session
        // untouched.
        if (ChatInitializer.hasActiveInstance()) {
            return Deferred.failed(new IllegalStateException("Only one Chat instance may exist at a time."));
        }

        // A session stored here has already run setUpSession, so its sessionState is not null. If
        // startChat runs again on this same session, its own earlier window controller is closed
        // before a new one is built.
        ChatSession otherSession = activeSession != null ? activeSession.get() : null;
        if (otherSession != null) {
            otherSession.sessionState.close();
        }
        activeSession = new WeakReference<>(this);
        // setUpSession must build sessionState before launch is called on it.
        setUpSession();
        pushHandler.setActivity(activity);
        sessionState.launch(activity);
        feedConfig.setMode(1);

        // When pre-chat is skipped, the promise is already resolved with true, so the flow goes
        // straight to session creation.
        final Promise<Boolean> preChatPromise = shouldSkipPreChat() ? Deferred.resolved(true) : preChatController.show();
        // The caller gets this deferred rather than the pre-chat promise, so its value reflects
        // the whole start sequence.
        final Deferred<Boolean> deferred = new Deferred<>();

        preChatPromise.onValue(new Promise.ValueListener<Boolean>() {
            @Override
            public void accept(Promise<?> promise, Boolean passed) {
                // A false pre-chat result resolves the caller's promise with false and then tears
                // down through endChat while coreSession is still null.
                if (!passed) {
                    deferred.setValue(false).finish();
                    endChat();
                    return;
                }

                chatInitializer.createSession(appContext)
                        .onValue(new Promise.ValueListener<Address>() {
                            @Override
                            public void accept(Promise<?> promise, Address session) {
                                // The core session is shared with each collaborator before the
                                // caller's promise resolves, so anyone waiting on that promise
                                // sees a fully wired session.
                                coreSession = session;
                                formHolder.setSession(coreSession);
                                sessionState.setSession(coreSession);
                                sessionData.setSession(coreSession);
                                chatHandler.setSession(coreSession);
                                // Makes fileTransferController receive transfer statuses and
                                // assistants from the core session through onFileTransferStatus
                                // and onFileTransferAssistant.
                                coreSession.addFileTransferListener(fileTransferController);
                                deferred.setValue(true).finish();
                            }
                        })
                        .onFailure(new Promise.FailureListener() {
                            @Override
                            public void failed(Promise<?> promise, Throwable error) {
                                // The caller's promise fails with the creation error. endChat then
                                // runs with coreSession still null, and the window opened by
                                // launch is closed.
                                deferred.fail(error);
                                endChat();
                                sessionState.close();
                            }
                        });
            }
        });

        return deferred;
    }

    public Context getContext() {
        return appContext;
    }

    public ImageResolver getSettingsManager() {
        return settingsManager;
    }

    public LifecycleManager getLifecycleManager() {
        return lifecycleManager;
    }

    public int getWaitingCount() {
        return chatConfig.getWaitingCount();
    }

    public int getAgentCount() {
        return chatConfig.getAgentCount();
    }

    public FileTransferController getFileTransferController() {
        return fileTransferController;
    }

    public ChatTheme getChatTheme() {
        // Resolved from chatConfig on each call rather than stored.
        return ChatThemeResolver.resolve(chatConfig.getTheme());
    }

    public ChatStyle getUiConfig() {
        return ChatStyleResolver.resolve(chatConfig.getStyle());
    }

    public String getChatTitle() {
        return chatConfig.getChatTitle();
    }

    public int getQueueLimit() {
        return chatConfig.getQueueLimit();
    }

    /**
     * Only the context and the DashboardEvent config are required. build creates a default for
     * every other collaborator the session uses.
     */
    public static class ChatSessionBuilder {
        private Context context;
        private ChatInitializer chatInitializer;
        private DashboardEvent chatConfig;
        private LaunchParams launchParams;

        private ChatEventHub sessionData;
        private ChatUiPresenter chatHandler;
        private FeedConfig.Builder feedConfigBuilder;
        private ViewBinderFactory.Builder userPrefsBuilder;
        private PushHandler pushHandler;
        private ChatWindowController.Builder sessionStateBuilder;
        private FormHolder formHolder;
        private ImageResolver settingsManager;
        private PreChatController.Builder preChatBuilder;
        private LifecycleManager lifecycleManager;
        private TranscriptManager transcriptManager;
        private ChatStyle chatStyle;
        private ChatTheme chatTheme;

        private FileTransferController fileTransferController;

        public ChatSession build() {
            // Both required inputs are checked with Arguments.checkNotNull before any default is
            // created.
            Arguments.checkNotNull(context);
            Arguments.checkNotNull(chatConfig);

            if (launchParams == null) {
                launchParams = new LaunchParams();
            }

            if (chatInitializer == null) {
                // Without a given initializer, one is created from the config's core
                // configuration.
                chatInitializer = ChatInitializer.create(chatConfig.getCoreConfiguration());
            }

            if (formHolder == null) {
                formHolder = new FormHolder();
            }

            if (settingsManager == null) {
                settingsManager = new ImageResolver(context);
            }

            if (sessionData == null) {
                sessionData = new ChatEventHub();
            }

            if (chatHandler == null) {
                // Defaults are created in dependency order: sessionData before chatHandler, which
                // is built around it, and pushHandler before lifecycleManager, which is created
                // from it.
                ChatUiPresenter.Builder chatProviderBuilder = new ChatUiPresenter.Builder();
                chatProviderBuilder.eventHub(sessionData);
                chatHandler = chatProviderBuilder.build();
            }

            if (feedConfigBuilder == null) {
                feedConfigBuilder = new FeedConfig.Builder();
            }

            if (userPrefsBuilder == null) {
                userPrefsBuilder = new ViewBinderFactory.Builder();
            }

            if (pushHandler == null) {
                pushHandler = new PushHandler();
            }

            if (sessionStateBuilder == null) {
                sessionStateBuilder = new ChatWindowController.Builder();
            }

            if (preChatBuilder == null) {
                preChatBuilder = new PreChatController.Builder();
            }

            if (lifecycleManager == null) {
                lifecycleManager = LifecycleManager.create(pushHandler);
            }

            if (transcriptManager == null && chatConfig.isTranscriptAvailable()) {
                TranscriptManager.Builder builder = new TranscriptManager.Builder();
                builder.eventHub(sessionData);
                builder.pushHandler(pushHandler);
                builder.context(context);
                transcriptManager = builder.build();
            }

            if (fileTransferController == null) {
                // The default file transfer controller takes the builder's context and the file
                // name from chatConfig.
                FileTransferBuilder fileTransferBuilder = new FileTransferBuilder();
                fileTransferBuilder.setContext(context);
                fileTransferBuilder.setFileName(chatConfig.getFileName());
                fileTransferController = fileTransferBuilder.build();
            }

            if (chatStyle == null) {
                chatStyle = ChatStyleResolver.resolve(chatConfig.getStyle());
            }

            if (chatTheme == null) {
                chatTheme = ChatThemeResolver.resolve(chatConfig.getTheme());
            }

            // The constructor reads these fields, including feedConfigBuilder and preChatBuilder,
            // which it finishes building itself.
            ChatSession session = new ChatSession(this);
            return session;
        }

        public ChatSessionBuilder setContext(Context ctx) {
            context = ctx;
            return this;
        }

        public ChatSessionBuilder setChatConfig(DashboardEvent config) {
            chatConfig = config;
            return this;
        }
    }
}

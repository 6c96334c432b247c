/*
 * Owns a knowledge UI session: the configuration, the API, one section animator per self-help
 * section and the collaborators built by a factory. launch registers for activity lifecycle
 * callbacks and starts the knowledge activity; when an activity starts, the sections attach and
 * navigation opens the home screen, and when it resumes it is handed this context and kept as a
 * weak reference. Back presses pop the navigator, and an empty stack ends the session in shutdown,
 * which unregisters the callbacks, clears navigation, tells the listeners and finishes the
 * activity. hide and restore finish and restart the activity while the navigation stack stays.
 */
package com.salesforce.android.knowledge.ui.controller;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.salesforce.android.knowledge.core.KnowledgeApi;
import com.salesforce.android.knowledge.ui.Analytics;
import com.salesforce.android.knowledge.ui.ArticleDescriptionProvider;
import com.salesforce.android.knowledge.ui.ArticleIconProvider;
import com.salesforce.android.knowledge.ui.ArticleLabelProvider;
import com.salesforce.android.knowledge.ui.KnowledgeConfig;
import com.salesforce.android.knowledge.ui.KnowledgeSession;
import com.salesforce.android.knowledge.ui.SelfHelpSection;
import com.salesforce.android.knowledge.ui.delegate.ItemIconProvider;
import com.salesforce.android.knowledge.ui.delegate.NullSafeSummaryProvider;
import com.salesforce.android.knowledge.ui.delegate.NullSafeTitleProvider;
import com.salesforce.android.knowledge.ui.delegate.model.NetworkState;
import com.salesforce.android.knowledge.ui.internal.activity.ActivityHelper;
import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity;
import com.salesforce.android.knowledge.ui.internal.feature.FeatureController;
import com.salesforce.android.knowledge.ui.feedback.MinimizedPresenter;
import com.salesforce.android.knowledge.ui.internal.model.Compatibility;
import com.salesforce.android.knowledge.ui.navigation.Navigator;
import com.salesforce.android.knowledge.ui.navigation.PresenterFactory;
import com.salesforce.android.service.common.utilities.activity.ActivityTracker;
import com.salesforce.android.service.common.utilities.functional.Consumer;
import com.salesforce.android.service.common.utilities.functional.WeakValue;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the state and collaborators of a knowledge UI session.
 */
public class KnowledgeContext implements KnowledgeSession, ActivityTracker.OnStartListener,
        ActivityTracker.OnDestroyListener, ActivityTracker.OnResumeListener {
    private final Set<SectionAnimator> sectionAnimators = new HashSet<>();
    /**
     * A concurrent-map-backed set, so shutdown can iterate over it while addListener runs without
     * a ConcurrentModificationException.
     */
    private final Set<Listener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<Listener, Boolean>());

    private final KnowledgeConfig config;
    private final KnowledgeApi api;
    private final ActivityTracker lifecycle;
    private final ActivityHelper activityHelper;
    private final MinimizedPresenter minimizedPresenter;
    private final PresenterFactory presenterFactory;
    private final FeatureController featureController;
    private final Navigator navigator;
    private final ArticleIconProvider iconProvider;
    private final ArticleLabelProvider labelProvider;
    private final ArticleDescriptionProvider descriptionProvider;

    /**
     * Weak, so the session does not keep a destroyed activity alive. Set on resume and cleared on
     * destroy or finish.
     */
    WeakValue<KnowledgeActivity> activityRef = new WeakValue<>(null);

    static {
        LoggerFactory.getLogger(KnowledgeContext.class);
    }

    /**
     * Factory methods receive this before every field is set: getIconProvider, getLabelProvider
     * and getDescriptionProvider still return null while the factory runs, and the navigator is
     * built last so the activity helper already exists to be one of its listeners.
     */
    private KnowledgeContext(KnowledgeConfig config,
                             KnowledgeApi api,
                             Set<SelfHelpSection> sections,
                             KnowledgeFactory factory) {
        this.config = config;
        this.api = api;
        for(SelfHelpSection section : sections) {
            sectionAnimators.add(new SectionAnimator(section));
        }

        this.lifecycle = factory.lifecycle();
        this.activityHelper = factory.activityHelper();
        this.minimizedPresenter = factory.minimizedPresenter(this);
        this.presenterFactory = factory.presenterFactory(this);
        this.featureController = factory.featureController(this);
        // A HashSet removes duplicate listeners, but the order in which they reach the navigator
        // is not kept.
        final Set<Navigator.Listener> listeners = new HashSet<>();
        listeners.addAll(sectionAnimators);
        listeners.add(activityHelper);
        this.navigator = factory.navigator(this, listeners.toArray(new Navigator.Listener[listeners.size()]));
        this.iconProvider = ItemIconProvider.create(this.config.getIconProvider());
        this.labelProvider = NullSafeTitleProvider.create(this.config.getLabelProvider());
        this.descriptionProvider = NullSafeSummaryProvider.create(this.config.getDescriptionProvider());
    }

    /**
     * Creates a context with the default factory.
     * @param config the UI configuration
     * @param api the knowledge API
     * @param sections the self-help sections to show
     * @return the new context
     */
    public static KnowledgeContext create(KnowledgeConfig config, KnowledgeApi api, Set<SelfHelpSection> sections) {
        return new KnowledgeContext(config, api, sections, new DefaultKnowledgeFactory());
    }

    @Override
    public KnowledgeApi getApi() {
        return api;
    }

    /**
     * Adds the section views to a knowledge activity and starts navigation in it.
     */
    @Override
    public void onActivityStarted(Activity activity) {

        if(activity instanceof KnowledgeActivity) {
            KnowledgeActivity knowledgeActivity = (KnowledgeActivity) activity;
            for (SectionAnimator sectionAnimator : sectionAnimators) {
                // The current scene is passed so each section view starts with the visibility that
                // scene needs.
                sectionAnimator.attach(knowledgeActivity, navigator.getCurrentScene());
            }
            // Opens the home screen for the configured root category, which by its name happens
            // only when the stack is empty.
            navigator.openHomeIfEmpty(activity, config.getRootCategory());
            activityHelper.attach(knowledgeActivity);
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void close() {
        shutdown();
    }

    @Override
    public ArticleLabelProvider getLabelProvider() {
        return labelProvider;
    }

    @Override
    public void launch(Activity activity) {
        // Already showing a knowledge activity.
        if(activityRef.hasValue()) {
            return;
        }

        // A minimized session is reattached to the calling activity instead of starting a new
        // knowledge activity.
        if (minimizedPresenter.isActive()) {
            minimizedPresenter.attach(activity);
            return;
        }

        // The callbacks are registered before tracking starts, so the start and resume of the
        // knowledge activity launched below are seen.
        this.lifecycle.addOnStartListener(this);
        this.lifecycle.addOnDestroyListener(this);
        this.lifecycle.addOnResumeListener(this);
        this.lifecycle.setForegroundActivity(activity);
        this.lifecycle.startTracking(activity.getApplicationContext());
        featureController.start(activity.getApplicationContext());

        startKnowledgeActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if(activity instanceof KnowledgeActivity) {
            // Only knowledge activities affect the reference; other activities being destroyed
            // leave it as is.
            activityRef.clearIf((KnowledgeActivity)activity);
        }
    }

    @Override
    public ArticleDescriptionProvider getDescriptionProvider() {
        return descriptionProvider;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if(activity instanceof KnowledgeActivity) {
            KnowledgeActivity knowledgeActivity = (KnowledgeActivity) activity;
            // The resumed activity gets this context, and storing it here is what makes a later
            // launch return early.
            knowledgeActivity.setKnowledgeContext(this);
            activityRef = new WeakValue<>(knowledgeActivity);
        }
    }

    public void shutdown() {
        // The session-end event is tracked first, and Analytics.reset runs last after every other
        // step.
        Analytics.trackSessionEnd();
        this.lifecycle.removeOnStartListener(this);
        this.lifecycle.removeOnDestroyListener(this);
        this.lifecycle.removeOnResumeListener(this);
        this.lifecycle.stopTracking();
        this.lifecycle.setForegroundActivity(null);
        // The minimized presenter is started as part of ending the session.
        minimizedPresenter.start();
        navigator.clear();
        // Listeners hear onClosed after navigation is cleared, so they see an empty stack.
        for (Listener listener : listeners) {
            listener.onClosed();
        }
        featureController.stop();
        finishActivity();
        Analytics.reset();
    }

    public void finishActivity() {
        // Runs only while the weakly held activity is still there; the reference is cleared after
        // finish, so a second call does nothing.
        activityRef.ifPresent(new Consumer<AppCompatActivity>() {
            @Override
            public void accept(AppCompatActivity activity) {
                activity.finish();
                activityRef.clear();
            }
        });
    }

    public ActivityTracker getLifecycle() {
        return lifecycle;
    }

    public KnowledgeConfig getConfig() {
        return config;
    }

    public ArticleIconProvider getIconProvider() {
        return iconProvider;
    }

    public MinimizedPresenter getMinimizedPresenter() {
        return minimizedPresenter;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public PresenterFactory getPresenterFactory() {
        return presenterFactory;
    }

    public boolean isSupported(Context context) {
        return Compatibility.isSupported(context);
    }

    public boolean isConnected(Context context) {
        return NetworkState.isConnected(context);
    }

    /**
     * Minimizing: the knowledge activity goes away while the session and its stack stay.
     */
    public void hide() {
        finishActivity();
    }

    /**
     * Back from minimized: the knowledge activity shows the stack's top screen again.
     */
    public void restore(Context context) {
        startKnowledgeActivity(context);
    }

    public void onBackPressed() {
        // Popping the last scene ends the session: a stack of one scene becomes empty, so shutdown
        // runs and the activity finishes.
        navigator.pop();
        if(navigator.isEmpty()) {
            shutdown();
        }
    }

    public void startKnowledgeActivity(Context context) {
        // Starts the activity with the given context; launch and restore both come through here.
        KnowledgeActivity.start(context);
    }
}

/*
 * Tracks the active route and guidance step from bus events and turns that state into a spoken
 * status message. onRouteUpdated and onNavigationEvent update routeInfo, currentRoute and
 * currentStep. When pendingReroute is set, the next step change runs buildMessage, which picks the
 * current step, builds an utterance through the speech controller's builder, starts playback and
 * passes the resulting message type to the reporter. The step helpers call UI_THREAD.check before
 * reading state, matching the executor the subscriptions use.
 */
package com.google.android.libraries.navigation.internal.messaging;

import android.app.Application;

import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.geo.RouteTracker;
import com.google.android.libraries.navigation.internal.guidance.StepChangedEvent;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.navigationevent.RouteInfo;
import com.google.android.libraries.navigation.internal.reporting.MessageReporter;
import com.google.android.libraries.navigation.internal.reporting.MessageReporter.MessageType;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.routing.RouteSource;
import com.google.android.libraries.navigation.internal.session.RouteOrLocation;
import com.google.android.libraries.navigation.internal.speech.Utterance;
import com.google.android.libraries.navigation.internal.speech.SpeechStrings;
import com.google.android.libraries.navigation.internal.refresh.RefreshTimer;
import com.google.android.libraries.navigation.internal.utterances.UtteranceBuilder;
import com.google.android.libraries.navigation.internal.uw.AudioController;
import com.google.android.libraries.navigation.internal.uw.MuteMode;
import com.google.android.libraries.navigation.internal.uw.SpeechController;
import com.google.android.libraries.navigation.internal.voice.UtteranceType;

import java.util.List;

public final class NavigationMessenger
{
    private final MessageReporter messageFactory;
    private final Lazy<SpeechController> routeProvider;
    private final RefreshTimer routeCache;
    private final EventBus eventBus;
    private final AudioController voiceSettings;
    /**
     * While true, the next step change sends a message and clears the flag.
     */
    private boolean pendingReroute;
    private RouteInfo routeInfo;
    /**
     * The route source that was current at the last route update; null when there is no route.
     */
    private RouteSource currentRoute;
    /**
     * Cleared whenever the route object changes or disappears, and refilled lazily by
     * updateCurrentStep.
     */
    private RouteStep currentStep;
    
    public NavigationMessenger(final Application application, final Lazy<SpeechController> routeProvider, final Clock clock, final EventBus eventBus, final MessageReporter messageReporter, final AudioController voiceSettings) {
        // Creating the NavigationStateListener here also subscribes it to the same event bus.
        this(routeProvider, clock, eventBus, messageReporter, voiceSettings, NavigationStateListener.create(application, routeProvider, eventBus));
    }
    
    private NavigationMessenger(final Lazy<SpeechController> routeProvider, final Clock clock, final EventBus eventBus, final MessageReporter messageFactory, final AudioController voiceSettings, final NavigationStateListener navigationStateListener) {
        this.pendingReroute = false;
        this.routeProvider = routeProvider;
        this.routeCache = new RefreshTimer(clock);
        this.eventBus = eventBus;
        this.messageFactory = messageFactory;
        this.voiceSettings = voiceSettings;
        this.routeInfo = null;
        this.currentRoute = null;
        this.currentStep = null;
    }
    
    final void register() {
        NavigationEventSubscriber.subscribe(this.eventBus, this);
    }
    
    public final void onNavigationEvent(final StepChangedEvent event) {
        // The step is recorded before the message is built, so buildMessage sees the newest step.
        this.currentStep = event.step;
        if (this.pendingReroute) {
            this.messageFactory.sendMessage(this.buildMessage());
            this.pendingReroute = false;
        }
    }
    
    public final void onCalloutParameters(final CalloutParametersAccess calloutParametersAccess) {
        final GmmLocation location = (GmmLocation) calloutParametersAccess.getLocation();
    }
    
    public final void onRouteUpdated(final RouteOrLocation routeOrLocation) {
        if (routeOrLocation.hasRoute()) {
            this.routeInfo = routeOrLocation.getRoute();
            final RouteSource source = this.routeInfo.sources.current();
            // Route objects are compared by reference: a new route instance drops the stored step
            // even for the same path, while a fresh source wrapping the same route keeps it.
            if (this.currentRoute == null || this.currentRoute.route != source.route) {
                this.currentStep = null;
            }
            this.currentRoute = source;
        }
        else {
            // With no route, all three pieces of state reset together, so buildMessage falls to
            // the not-navigating branch.
            this.routeInfo = null;
            this.currentRoute = null;
            this.currentStep = null;
        }
    }
    
    private final boolean hasRoute() {
        return this.routeInfo != null;
    }
    
    /**
     * Chooses the message by state. With a route, a step utterance gives DIRECTIONS_MESSAGE. No
     * utterance on an incomplete route gives REROUTING_MESSAGE with the rerouting phrase. No
     * utterance on a complete route gives NULL_MESSAGE and nothing is spoken. Without a route, the
     * no-longer-navigating phrase is spoken and NAVIGATION_NOT_RUNNING_MESSAGE is returned.
     */
    private final MessageType buildMessage() {
        final RouteSource currentRoute = this.currentRoute;
        Utterance utterance;
        MessageType messageType;
        if (this.hasRoute() && currentRoute != null) {
            this.updateCurrentStep();
            final RouteStep currentStep = this.currentStep;
            utterance = this.getMessenger().build(currentRoute, currentStep);
            if (utterance != null) {
                messageType = MessageType.DIRECTIONS_MESSAGE;
            }
            else if (!currentRoute.complete) {
                this.pendingReroute = (this.voiceSettings.getMuteMode() != MuteMode.UNMUTED);
                utterance = this.getMessenger().build(SpeechStrings.REROUTING_STRING_ID);
                messageType = MessageType.REROUTING_MESSAGE;
            }
            else {
                messageType = MessageType.NULL_MESSAGE;
            }
        }
        else {
            utterance = this.getMessenger().build(SpeechStrings.NO_LONGER_NAVIGATING_STRING_ID);
            messageType = MessageType.NAVIGATION_NOT_RUNNING_MESSAGE;
        }
        if (utterance != null) {
            // Any non-null utterance is started on the speech controller with the reporter's
            // listener attached.
            this.routeProvider.get().startUtterance(utterance, UtteranceType.RESPONSE_KEEP_PLAYING_ON_STOP_NAVIGATION, this.messageFactory.createListener());
        }
        return messageType;
    }
    
    private final UtteranceBuilder getMessenger() {
        return this.routeProvider.get().getConfig();
    }
    
    /**
     * Replaces the step with the first step of the route's fix when no step is held or the held
     * one is nearly finished; an empty step list or a missing fix leaves it unchanged.
     */
    private final void updateCurrentStep() {
        ExecutorType.UI_THREAD.check(true);
        final RouteSource currentRoute = this.currentRoute;
        final LocationFix fix = (currentRoute == null) ? null : currentRoute.fix;
        if (currentRoute != null && fix != null) {
            final List<RouteStep> steps = fix.steps;
            if ((this.currentStep == null || this.isNearStepEnd()) && !steps.isEmpty()) {
                this.currentStep = steps.get(0);
            }
        }
    }
    
    private final boolean isNearStepEnd() {
        ExecutorType.UI_THREAD.check(true);
        final RouteSource currentRoute = this.currentRoute;
        final RouteStep currentStep = this.currentStep;
        if (currentStep != null && currentRoute != null) {
            final RouteTracker tracker = currentRoute.tracker;
            final LocationFix fix = currentStep.getFix();
            // Near the end means the tracker places the step's fix position beyond 0.98 along the
            // route polyline, so 0.99 qualifies and 0.98 does not; a missing fix or tracker counts
            // as not near.
            return fix != null && tracker != null && tracker.fractionAlong(currentRoute.route.polyline, fix.position) > 0.98;
        }
        return false;
    }
}

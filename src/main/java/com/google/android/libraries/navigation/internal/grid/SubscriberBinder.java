/*
 * Connects a NavigationSessionReporter to an EventBus through 28 binders, one per event class.
 * registerSubscribers creates each binder with an index from 0 to 27 and the event class it
 * handles, puts it in an EventMap keyed by that class, and registers the reporter with the map.
 * When the bus delivers an event, dispatch switches on the binder's index, casts the event to the
 * type paired with that index and calls the matching reporter method. Index and class must stay
 * paired in both places, and every binder asks for the NAVIGATION_INTERNAL executor.
 */
package com.google.android.libraries.navigation.internal.grid;

import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.dashboard.DashSummaryViewModel;
import com.google.android.libraries.navigation.internal.events.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.guidance.GuidanceEvent;
import com.google.android.libraries.navigation.internal.guidance.GuidanceUpdateEvent;
import com.google.android.libraries.navigation.internal.location.ServiceHandle;
import com.google.android.libraries.navigation.internal.location.Snapshot;
import com.google.android.libraries.navigation.internal.location.ToggleFlags;
import com.google.android.libraries.navigation.internal.location3.SensorDataEvent;
import com.google.android.libraries.navigation.internal.location3.SensorUpdate;
import com.google.android.libraries.navigation.internal.motion.MotionChangeEvent;
import com.google.android.libraries.navigation.internal.motion.MotionStateEvent;
import com.google.android.libraries.navigation.internal.ux.DistanceStep;
import com.google.android.libraries.navigation.internal.ux.Milestone;
import com.google.android.libraries.navigation.internal.route2.RouteInfo2;
import com.google.android.libraries.navigation.internal.routeevents.RouteCancel;
import com.google.android.libraries.navigation.internal.routeevents.RouteChange;
import com.google.android.libraries.navigation.internal.routeevents.RouteComplete;
import com.google.android.libraries.navigation.internal.routeevents.RouteLabels;
import com.google.android.libraries.navigation.internal.routeevents.RouteLeg;
import com.google.android.libraries.navigation.internal.routeevents.RouteParams;
import com.google.android.libraries.navigation.internal.routeevents.RouteRefresh;
import com.google.android.libraries.navigation.internal.routeevents.RouteReroute;
import com.google.android.libraries.navigation.internal.routeevents.RouteStartEvent;
import com.google.android.libraries.navigation.internal.routeevents.RouteToggle;
import com.google.android.libraries.navigation.internal.session.Constants;
import com.google.android.libraries.navigation.internal.session.ListenerHolder;
import com.google.android.libraries.navigation.internal.session.NavigationMode;
import com.google.android.libraries.navigation.internal.session.RouteResultHolder;

/**
 * Routes an event posted on the bus to the matching handler of a {@link NavigationSessionReporter},
 * selected by the index given at registration.
 */
public final class SubscriberBinder<T> extends AbstractSubscriber<T> {
    /**
     * Selects the switch case in dispatch. It is fixed at construction and only means something
     * together with the event class it was registered with.
     */
    private final int index;
    /**
     * Private, so binders exist only through registerSubscribers, which keeps every index within
     * the range the switch handles.
     */
    private SubscriberBinder(int index, Class<?> eventType, T eventHandler, ExecutorType executor) {
        // The handler is passed on to AbstractSubscriber. dispatch casts the inherited subscriber
        // to NavigationSessionReporter, so any other handler type would fail with
        // ClassCastException on the first event.
        super(eventType, eventHandler, executor);
        this.index = index;
    }
    @Override
    public final void dispatch(Object event) {
        // Each case casts the event to one type and calls one reporter method. Several cases share
        // a method name, and the static type of the cast picks the overload, so changing a cast
        // changes which method runs. An event not of the cast type throws ClassCastException
        // before the handler runs.
        switch (index) {
            // Index 0 pairs with ListenerHolder.class. It is one of four onActivityRecognition
            // overloads used here, along with indexes 7, 13 and 22.
            case 0:
                ((NavigationSessionReporter) subscriber)
                    .onActivityRecognition((ListenerHolder) event);
                break;
            // Index 1 handles RouteInfo2; index 12 reaches the DistanceStep overload of the same
            // method.
            case 1:
                ((NavigationSessionReporter) subscriber)
                    .onGuidanceAlertStarted((RouteInfo2) event);
                break;
            case 2:
                ((NavigationSessionReporter) subscriber)
                    .onProgressUpdate((RouteRefresh) event);
                break;
            // Index 3 handles CalloutParametersAccess; indexes 9 and 24 reach other
            // onAssistantEvent overloads with RouteParams and NavigationMode.
            case 3:
                ((NavigationSessionReporter) subscriber)
                    .onAssistantEvent((CalloutParametersAccess) event);
                break;
            case 4:
                ((NavigationSessionReporter) subscriber)
                    .onStepChanged((RouteChange) event);
                break;
            case 5:
                ((NavigationSessionReporter) subscriber)
                    .onTrafficUpdated((RouteComplete) event);
                break;
            case 6:
                ((NavigationSessionReporter) subscriber)
                    .onRouteChanged((RouteReroute) event);
                break;
            // Index 7 sends RouteLeg events to onActivityRecognition, not to a route handler; the
            // RouteLeg cast selects that overload.
            case 7:
                ((NavigationSessionReporter) subscriber)
                    .onActivityRecognition((RouteLeg) event);
                break;
            // Index 8 handles RouteStartEvent. onAlternateRouteAccepted also receives
            // GuidanceEvent at index 10 and ToggleFlags at index 19, each through its own
            // overload.
            case 8:
                ((NavigationSessionReporter) subscriber)
                    .onAlternateRouteAccepted((RouteStartEvent) event);
                break;
            case 9:
                ((NavigationSessionReporter) subscriber)
                    .onAssistantEvent((RouteParams) event);
                break;
            case 10:
                ((NavigationSessionReporter) subscriber)
                    .onAlternateRouteAccepted((GuidanceEvent) event);
                break;
            // Index 11 passes RouteToggle to onRerouteRequested; no other event type reaches that
            // method.
            case 11:
                ((NavigationSessionReporter) subscriber)
                    .onRerouteRequested((RouteToggle) event);
                break;
            case 12:
                ((NavigationSessionReporter) subscriber)
                    .onGuidanceAlertStarted((DistanceStep) event);
                break;
            case 13:
                ((NavigationSessionReporter) subscriber)
                    .onActivityRecognition((Milestone) event);
                break;
            // Index 14 passes RouteCancel to onRouteCompleted, so cancellation events arrive at
            // that handler name.
            case 14:
                ((NavigationSessionReporter) subscriber)
                    .onRouteCompleted((RouteCancel) event);
                break;
            case 15:
                ((NavigationSessionReporter) subscriber)
                    .onSearchTagsChanged((RouteLabels) event);
                break;
            // Index 16 passes SensorUpdate to onHighAcceleration, while SensorDataEvent at index
            // 17 goes to a separate handler.
            case 16:
                ((NavigationSessionReporter) subscriber)
                    .onHighAcceleration((SensorUpdate) event);
                break;
            case 17:
                ((NavigationSessionReporter) subscriber)
                    .onProjectedSensorState((SensorDataEvent) event);
                break;
            // Index 18 handles DashSummaryViewModel and shares onOfflineDirectionsResponse with
            // index 27 for GuidanceUpdateEvent.
            case 18:
                ((NavigationSessionReporter) subscriber)
                    .onOfflineDirectionsResponse((DashSummaryViewModel) event);
                break;
            case 19:
                ((NavigationSessionReporter) subscriber)
                    .onAlternateRouteAccepted((ToggleFlags) event);
                break;
            case 20:
                ((NavigationSessionReporter) subscriber)
                    .onMotionStateChanged((MotionStateEvent) event);
                break;
            case 21:
                ((NavigationSessionReporter) subscriber)
                    .getRemainingDistance((RouteResultHolder) event);
                break;
            // Index 21 calls getRemainingDistance as an event handler; any value it returns is
            // dropped.
            case 22:
                ((NavigationSessionReporter) subscriber)
                    .onActivityRecognition((MotionChangeEvent) event);
                break;
            case 23:
                ((NavigationSessionReporter) subscriber)
                    .onLocationProviderChanged((Snapshot) event);
                break;
            case 24:
                ((NavigationSessionReporter) subscriber)
                    .onAssistantEvent((NavigationMode) event);
                break;
            case 25:
                {
                    NavigationSessionReporter reporter = (NavigationSessionReporter) subscriber;
                    // The handler takes no argument; the cast still checks the event type.
                    Constants constants = (Constants) event;
                    // Only the arrival of a Constants event is reported; its contents are not
                    // passed on.
                    reporter.onConstantsPosted();
                    break;
                }
            case 26:
                ((NavigationSessionReporter) subscriber)
                    .onSensorInconsistency((ServiceHandle) event);
                break;
            case 27:
                ((NavigationSessionReporter) subscriber)
                    .onOfflineDirectionsResponse((GuidanceUpdateEvent) event);
                break;
            // Reached only with an index outside 0 to 27, which registerSubscribers never creates.
            // Adding a binder without a matching case would end here at dispatch time, not at
            // registration.
            default:
                throw new RuntimeException(
                    "SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
    /**
     * Builds the class-to-binder map and registers it in a single call. Each event class is a key
     * once, so one event type reaches exactly one handler method.
     */
    public static void registerSubscribers(
            EventBus eventBus, NavigationSessionReporter subscriberHolder) {
        // Raw builder type, so the puts are unchecked and nothing at compile time verifies that a
        // class and its index match.
        EventMap.EventMapBuilder builder = new EventMap.EventMapBuilder<>();
        // Each put repeats the class as the key and as the binder's event type; both must equal
        // the type cast in the case for that binder's index.
        builder.put(
            ListenerHolder.class,
            new SubscriberBinder<>(
                0,
                ListenerHolder.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteInfo2.class,
            new SubscriberBinder<>(
                1,
                RouteInfo2.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteRefresh.class,
            new SubscriberBinder<>(
                2,
                RouteRefresh.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            CalloutParametersAccess.class,
            new SubscriberBinder<>(
                3,
                CalloutParametersAccess.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteChange.class,
            new SubscriberBinder<>(
                4,
                RouteChange.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteComplete.class,
            new SubscriberBinder<>(
                5,
                RouteComplete.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteReroute.class,
            new SubscriberBinder<>(
                6,
                RouteReroute.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteLeg.class,
            new SubscriberBinder<>(
                7,
                RouteLeg.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteStartEvent.class,
            new SubscriberBinder<>(
                8,
                RouteStartEvent.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteParams.class,
            new SubscriberBinder<>(
                9,
                RouteParams.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            GuidanceEvent.class,
            new SubscriberBinder<>(
                10,
                GuidanceEvent.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteToggle.class,
            new SubscriberBinder<>(
                11,
                RouteToggle.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            DistanceStep.class,
            new SubscriberBinder<>(
                12,
                DistanceStep.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            Milestone.class,
            new SubscriberBinder<>(
                13,
                Milestone.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteCancel.class,
            new SubscriberBinder<>(
                14,
                RouteCancel.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteLabels.class,
            new SubscriberBinder<>(
                15,
                RouteLabels.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            SensorUpdate.class,
            new SubscriberBinder<>(
                16,
                SensorUpdate.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            SensorDataEvent.class,
            new SubscriberBinder<>(
                17,
                SensorDataEvent.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            DashSummaryViewModel.class,
            new SubscriberBinder<>(
                18,
                DashSummaryViewModel.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            ToggleFlags.class,
            new SubscriberBinder<>(
                19,
                ToggleFlags.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            MotionStateEvent.class,
            new SubscriberBinder<>(
                20,
                MotionStateEvent.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            RouteResultHolder.class,
            new SubscriberBinder<>(
                21,
                RouteResultHolder.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            MotionChangeEvent.class,
            new SubscriberBinder<>(
                22,
                MotionChangeEvent.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            Snapshot.class,
            new SubscriberBinder<>(
                23,
                Snapshot.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            NavigationMode.class,
            new SubscriberBinder<>(
                24,
                NavigationMode.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        // Constants events reach index 25, whose handler ignores the event contents.
        builder.put(
            Constants.class,
            new SubscriberBinder<>(
                25,
                Constants.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            ServiceHandle.class,
            new SubscriberBinder<>(
                26,
                ServiceHandle.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        builder.put(
            GuidanceUpdateEvent.class,
            new SubscriberBinder<>(
                27,
                GuidanceUpdateEvent.class,
                subscriberHolder,
                ExecutorType.NAVIGATION_INTERNAL));
        // Registration happens only after all 28 entries are in the map, so the reporter is
        // subscribed to the whole set in one step.
        eventBus.register(subscriberHolder, (EventMap) builder.build());
    }

}

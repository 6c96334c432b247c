/*
 * Registers a ListenerRegistry on an event bus for five event types and routes each delivered
 * event to the matching action. subscribe creates one binder per type, tagged with an index,
 * collects them in an EventMap keyed by event class and registers that map with the registry as
 * the subscriber. When an event arrives, handle switches on the index. Camera, viewport and config
 * events call the context's change hooks, tracking states set the tracking mode, and callout
 * parameters set the location.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.camera.CameraEvent;
import com.google.android.libraries.navigation.internal.collections.EventMap;
import com.google.android.libraries.navigation.internal.config.ConfigWrapper;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.tracking.TrackingState;
import com.google.android.libraries.navigation.internal.viewport.ViewportEvent;

public final class SubscriberBinder<T> extends AbstractSubscriber<T> {
    /**
     * Fixed in subscribe at 0 to 4; it must match the event class passed with it, or the cast in
     * handle fails.
     */
    private final int index;

    private SubscriberBinder(int i, Class<?> cls, T obj) {
        super(cls, obj);
        this.index = i;
    }

    /**
     * Used for the binders that pass an explicit ExecutorType; the other constructor leaves the
     * executor to the base class.
     */
    private SubscriberBinder(int i, Class<?> cls, T obj, ExecutorType executorType) {
        super(cls, obj, executorType);
        this.index = i;
    }

    // The index selects which registry callback handles the event.
    @Override
    public final void handle(Object obj) {
        // For example, a TrackingState event reaches the binder built with index 1, which passes
        // the state to handleLocationUpdate.
        int i = this.index;
        if (i == 0) {
            ListenerRegistry registry = (ListenerRegistry) this.target;
            CameraEvent cameraEvent = (CameraEvent) obj;
            registry.host.onCameraChanged();
        } else if (i == 1) {
            ListenerRegistry registry = (ListenerRegistry) this.target;
            registry.handleLocationUpdate((TrackingState) obj);
        } else if (i == 2) {
            ListenerRegistry registry = (ListenerRegistry) this.target;
            ViewportEvent viewportEvent = (ViewportEvent) obj;
            registry.host.onViewportChanged();
        } else if (i != 3) {
            if (i == 4) {
                ListenerRegistry registry = (ListenerRegistry) this.target;
                registry.handleRouteUpdate((CalloutParametersAccess) obj);
            } else {
                // Any index outside 0 to 4 throws; subscribe only creates binders with indices 0
                // to 4.
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
            }
        } else {
            ListenerRegistry registry = (ListenerRegistry) this.target;
            ConfigWrapper configWrapper = (ConfigWrapper) obj;
            registry.host.onConfigChanged();
        }
    }

    public static void subscribe(EventBus eventBus, ListenerRegistry listenerRegistry) {
        EventMap.EventMapBuilder eventMapBuilder = new EventMap.EventMapBuilder();
        eventMapBuilder.put(CameraEvent.class, new SubscriberBinder<>(0, CameraEvent.class, listenerRegistry));
        // The tracking-state and callout binders request ExecutorType.UI_THREAD; the camera,
        // viewport and config binders do not.
        eventMapBuilder.put(TrackingState.class, new SubscriberBinder<>(1, TrackingState.class, listenerRegistry, ExecutorType.UI_THREAD));
        eventMapBuilder.put(ViewportEvent.class, new SubscriberBinder<>(2, ViewportEvent.class, listenerRegistry));
        eventMapBuilder.put(ConfigWrapper.class, new SubscriberBinder<>(3, ConfigWrapper.class, listenerRegistry));
        eventMapBuilder.put(CalloutParametersAccess.class, new SubscriberBinder<>(4, CalloutParametersAccess.class, listenerRegistry, ExecutorType.UI_THREAD));
        // The registry object is the subscriber key; RouteEventSubscriber.unsubscribe passes this
        // same registry to eventBus.unregister.
        eventBus.register(listenerRegistry, (EventMap) eventMapBuilder.build());
    }
}

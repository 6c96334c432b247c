/*
 * Connects one handler type to an event bus: register maps the floor-plan event class to a
 * subscriber with id 0 on the location dispatcher. When the bus delivers an event, a() casts the
 * handler and calls onFloorPlan. Any other id throws.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class NavigationEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Chooses which handler method a() calls; register only ever uses 0.
     */
    private final int handlerId;

    private NavigationEventSubscriber(int handlerId, Class<?> eventType, T handler, aq executorType) {
        super(eventType, handler, executorType);
        this.handlerId = handlerId;
    }

    @Override // com.google.android.libraries.navigation.internal.mo.a
    public final void a(Object event) {
        // Id 0 casts the event to the floor-plan type and passes it to the handler.
        int switchId = this.handlerId;
        if (switchId == 0) {
            ((IndoorNavigationFilter.IndoorStateListener) this.a).onFloorPlan((com.google.android.libraries.navigation.internal.fn.a) event);
            return;
        }
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }

    /**
     * Builds a map from event class to subscriber and registers it on the bus under the handler
     * object.
     */
    public static void register(com.google.android.libraries.navigation.internal.mo.g_2 bus, IndoorNavigationFilter.IndoorStateListener handler) {
        ez.a eventMapBuilder = new ez.a();
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.fn.a.class, new NavigationEventSubscriber(0, com.google.android.libraries.navigation.internal.fn.a.class, handler, aq.LOCATION_DISPATCHER));
        bus.a((Object) handler, (ez) eventMapBuilder.a());
    }
}

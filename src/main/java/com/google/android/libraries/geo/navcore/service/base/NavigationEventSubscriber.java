/*
 * Connects event-bus events to NavigationModeController: subscribe registers three subscribers
 * keyed by event class, each holding the controller and an integer id, and a(Object) switches on
 * that id to call the matching controller method. All three subscribers use the
 * NAVIGATION_INTERNAL executor type.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.session.ab;
import com.google.android.libraries.navigation.internal.session.ac;
import com.google.android.libraries.navigation.internal.zv.ez;

/** Dispatches event bus events to a {@link NavigationModeController}. */
public final class NavigationEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    private final int subscriberId;

    private NavigationEventSubscriber(int subscriberId, Class<?> cls, T t, aq executorType) {
        super(cls, t, executorType);
        this.subscriberId = subscriberId;
    }

    public static void subscribe(g_2 eventBus, NavigationModeController navigationModeController) {
        ez.a b = new ez.a<>();
        // Ids 0, 1 and 2 must stay paired with the class that the same case of a(Object) casts to.
        // A mismatched pair would fail with a ClassCastException on the first event.
        b.b(ac.class, new NavigationEventSubscriber<>(0, ac.class, navigationModeController, aq.NAVIGATION_INTERNAL));
        b.b(com.google.android.libraries.navigation.internal.gy.a.class, new NavigationEventSubscriber<>(1, com.google.android.libraries.navigation.internal.gy.a.class, navigationModeController, aq.NAVIGATION_INTERNAL));
        b.b(ab.class, new NavigationEventSubscriber<>(2, ab.class, navigationModeController, aq.NAVIGATION_INTERNAL));
        eventBus.a(navigationModeController, (ez) b.a());
    }

    @Override
    public final void a(Object obj) {
        switch (this.subscriberId) {
            case 0:
                ((NavigationModeController) a).onFreeNavRouteUpdated((ac) obj);
                return;
            case 1:
                ((NavigationModeController) a).onGuiderLocation((com.google.android.libraries.navigation.internal.gy.a) obj);
                return;
            case 2:
                ((NavigationModeController) a).onTravelModeChanged((ab) obj);
                return;
            // Reached only for an id outside 0 to 2, which subscribe never creates; the
            // constructor is private, so subscribe is the only place ids are assigned.
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}

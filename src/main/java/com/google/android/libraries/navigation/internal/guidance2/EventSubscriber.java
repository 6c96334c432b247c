/*
 * Delivers NavigationRegistry events from an EventBus to a Plan. register pairs the
 * NavigationRegistry class with one subscriber that targets the given Plan and runs on the
 * NAVIGATION_INTERNAL executor, then registers the built ez result with the bus under that Plan.
 * When an event arrives, handleEvent calls the Plan's onNavigationRegistry.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.session.NavigationRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class EventSubscriber<T>
        extends AbstractSubscriber<T> {
    private final int switchState;

    private EventSubscriber(int i, Class<?> cls, T t, ExecutorType eventExecutor) {
        super(cls, t, eventExecutor);
        switchState = 0;
    }

    public static void register(EventBus eventBus, Plan t) {
        ez.a eventMapBuilder = new ez.a<>();
        eventMapBuilder.b(NavigationRegistry.class, new EventSubscriber<>(0, NavigationRegistry.class, t, ExecutorType.NAVIGATION_INTERNAL));
        eventBus.register(t, (ez) eventMapBuilder.a());
    }

    @Override
    public final void handleEvent(Object obj) {
        // The constructor sets switchState to 0 whatever i is, so case 0 is the branch that runs.
        switch (switchState) {
            case 0:
                Plan plan = (Plan) target;
                NavigationRegistry event = (NavigationRegistry) obj;
                plan.onNavigationRegistry();
                return;
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}

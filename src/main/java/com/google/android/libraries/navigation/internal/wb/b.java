/*
 * Connects an a instance to the event bus. register builds a map from the incident event class to
 * a b that wraps the target, and hands both to the bus. When an event arrives, a(Object) casts it
 * and calls onIncidentEvent on the wrapped a.
 */
package com.google.android.libraries.navigation.internal.wb;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.zv.ez;

/**
 * Forwards events posted on the event bus to {@link a}.
 */
public final class b<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {

    /**
     * Chooses the branch in a(Object); register only creates instances with 0, so any other value
     * reaches the exception.
     */
    private final int state;

    private b(int i, Class<?> cls, T t) {
        super(cls, t);
        this.state = i;
    }

    public static void register(g_2 eventBus, a type) {
        ez.a eventMapBuilder = new ez.a<>();
        eventMapBuilder.b(
                com.google.android.libraries.navigation.internal.gy.a.class,
                new b<>(0, com.google.android.libraries.navigation.internal.gy.a.class, type));
        eventBus.a(type, (ez) eventMapBuilder.a());
    }

    @Override
    public final void a(Object obj) {
        if (this.state == 0) {
            ((a) this.a).onIncidentEvent((com.google.android.libraries.navigation.internal.gy.a) obj);
            return;
        }
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
}

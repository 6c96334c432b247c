/*
 * Connects an e_2 to an event bus for events of class fg.a: register maps that class to a
 * subscriber wrapping the e_2 and passes the map to eventBus.a together with the e_2.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.zv.ez;

public final class EventSubscriber2<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    private final int state;

    private EventSubscriber2(int i, Class<?> cls, T t) {
        super(cls, t);
        this.state = 0;
    }

    public static void register(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, e_2 viewModel) {
        ez.a builder = new ez.a<>();
        builder.b(com.google.android.libraries.navigation.internal.fg.a.class, new EventSubscriber2<>(0, com.google.android.libraries.navigation.internal.fg.a.class, viewModel));
        eventBus.a(viewModel, (ez) builder.a());
    }

    @Override
    public final void a(Object obj) {
        if (state != 0) {
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        // Both casts throw ClassCastException if the inherited a or the event has another type.
        e_2 target = (e_2) a;
        target.a((com.google.android.libraries.navigation.internal.fg.a) obj);
    }
}

/*
 * Supplies the EventListener. Each a() call reads an EventBus and an EventHolder from their
 * bindings and hands them to ComponentFactory.createEventListener, which wraps them in an
 * EventForwarder.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.events.EventBus;

public final class ModelProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final a<EventBus> busProvider;
    private final a<EventHolder> holderProvider;

    @Override
    public final Object a() {
        return provide();
    }

    private ModelProvider(a<EventBus> eventBus, a<EventHolder> eventHolder) {
        this.busProvider = eventBus;
        this.holderProvider = eventHolder;
    }

    public static ModelProvider create(a<EventBus> eventBus, a<EventHolder> eventHolder) {
        return new ModelProvider(eventBus, eventHolder);
    }

    private final EventListener provide() {
        return provide(this.busProvider.a(), this.holderProvider.a());
    }

    /**
     * createEventListener constructs a new EventForwarder each time, so every call yields a
     * separate listener, and the provider keeps no instance of its own.
     */
    public static EventListener provide(EventBus eventBus, EventHolder eventHolder) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(ComponentFactory.createEventListener(eventBus, eventHolder));
    }
}

/*
 * Creates EventForwarder instances for injection. create stores an EventBus provider, and each get
 * call asks that provider for a bus and wraps it in a new forwarder.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.di.Supplier;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.provider.InstanceProvider;

public final class EventForwarderFactory implements Supplier {
    private final InstanceProvider<EventBus> eventBusProvider;

    private EventForwarderFactory(InstanceProvider<EventBus> provider) {
        this.eventBusProvider = provider;
    }

    public static EventForwarderFactory create(InstanceProvider<EventBus> provider) {
        return new EventForwarderFactory(provider);
    }

    private final EventForwarder createForwarder() {
        // The bus is fetched from the provider each time a forwarder is made, not when the factory
        // is created.
        return newForwarder(this.eventBusProvider.get());
    }

    private static EventForwarder newForwarder(EventBus eventBus) {
        return new EventForwarder(eventBus);
    }

    @Override
    public final Object get() {
        // Each call yields a separate forwarder object.
        return createForwarder();
    }
}

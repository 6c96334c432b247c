/*
 * Supplier that creates a new NavigationMessenger on each get call, taking the SessionRecorder
 * from its provider at that moment. Obtain the factory through create, because the constructor is
 * private. get returns Object to fit Supplier.
 */
package com.google.android.libraries.navigation.internal.reroute;

import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

public final class NavigationMessengerFactory implements Supplier {
    private final Provider<SessionRecorder> messengerProvider;

    private NavigationMessengerFactory(Provider<SessionRecorder> provider) {
        this.messengerProvider = provider;
    }

    public static NavigationMessengerFactory create(Provider<SessionRecorder> provider) {
        return new NavigationMessengerFactory(provider);
    }

    private NavigationMessenger newMessenger() {
        // The provider is read on every call, so each messenger gets whatever recorder the
        // provider returns then.
        return newInstance(this.messengerProvider.get());
    }

    private static NavigationMessenger newInstance(SessionRecorder sessionRecorder) {
        return new NavigationMessenger(sessionRecorder);
    }

    @Override
    public Object get() {
        return newMessenger();
    }
}

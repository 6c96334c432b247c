/*
 * Supplies a ListenerNotifier through a(). Every call creates a new notifier around the injected
 * listener-set provider, after passing that provider through afs.c.b.
 */
package com.google.android.libraries.navigation.internal.metrics3;

import com.google.android.libraries.navigation.internal.metrics4.SnapshotListener;

import java.util.Set;

public final class ListenerSetProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Set<SnapshotListener>> listeners;

    private ListenerSetProvider(com.google.android.libraries.navigation.internal.agp.a<Set<SnapshotListener>> provider) {
        this.listeners = provider;
    }

    public static ListenerSetProvider create(com.google.android.libraries.navigation.internal.agp.a<Set<SnapshotListener>> provider) {
        return new ListenerSetProvider(provider);
    }

    private final ListenerNotifier provideListeners() {
        // The notifier receives a provider rather than a Set, so the listeners are looked up at
        // each notification, not here.
        return createNotifier(com.google.android.libraries.navigation.internal.afs.c.b(this.listeners));
    }

    private static ListenerNotifier createNotifier(com.google.android.libraries.navigation.internal.afr.a<Set<SnapshotListener>> provider) {
        return new ListenerNotifier(provider);
    }

    /**
     * Untyped a() for f_2; the result is always a fresh ListenerNotifier.
     */
    @Override
    public final Object a() {
        return provideListeners();
    }
}

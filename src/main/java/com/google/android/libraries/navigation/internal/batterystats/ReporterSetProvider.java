/*
 * Supplies a Set of Reporter through a(). Each call reads the current value from the first
 * injected provider and hands it, together with the second provider, to
 * SnapshotModules.selectListeners, then passes the result through j_2.b. It mirrors
 * ReporterProvider and differs only in the selector it calls and the type it returns. Nothing is
 * cached between calls.
 */
package com.google.android.libraries.navigation.internal.batterystats;

import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.metrics3.Reporter;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.Set;

public final class ReporterSetProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<Address>>> events;
    private final com.google.android.libraries.navigation.internal.agp.a<CheckInUiState> eventsProvider;

    /**
     * Private; create is the only way to build one.
     */
    private ReporterSetProvider(com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<Address>>> provider,
            com.google.android.libraries.navigation.internal.agp.a<CheckInUiState> provider2) {
        this.events = provider;
        this.eventsProvider = provider2;
    }

    public static ReporterSetProvider create(com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<Address>>> provider,
            com.google.android.libraries.navigation.internal.agp.a<CheckInUiState> provider2) {
        return new ReporterSetProvider(provider, provider2);
    }

    private final Set<Reporter> provideReporters() {
        // The first provider is queried anew on every request; the second is forwarded without
        // being called.
        return provideReportersFrom(this.events.a(), this.eventsProvider);
    }

    private static Set<Reporter> provideReportersFrom(ah<com.google.android.libraries.navigation.internal.agp.a<Address>> lazy,
            com.google.android.libraries.navigation.internal.agp.a<CheckInUiState> provider) {
        return j_2.b(SnapshotModules.selectListeners(lazy, provider));
    }

    /**
     * Exposes provideReporters as f_2's untyped a(); callers receive a Set of Reporter.
     */
    @Override
    public final Object a() {
        return provideReporters();
    }
}

/*
 * Supplies an UpcomingDashState through a(). Each call reads the current value from the first
 * injected provider and passes it, together with the second provider itself, to
 * SnapshotModules.selectHelper. That result goes through j_2.b before being returned. Nothing is
 * cached, so every a() call repeats this work.
 */
package com.google.android.libraries.navigation.internal.batterystats;

import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.zt.ah;

public final class ReporterProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<Address>>> events;
    private final com.google.android.libraries.navigation.internal.agp.a<CheckInUiState> eventsProvider;

    /**
     * Private; instances come only from create.
     */
    private ReporterProvider(com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<Address>>> provider,
            com.google.android.libraries.navigation.internal.agp.a<CheckInUiState> provider2) {
        this.events = provider;
        this.eventsProvider = provider2;
    }

    public static ReporterProvider create(com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<Address>>> provider,
            com.google.android.libraries.navigation.internal.agp.a<CheckInUiState> provider2) {
        return new ReporterProvider(provider, provider2);
    }

    private final UpcomingDashState provideReporter() {
        // events.a() is invoked on every request, while eventsProvider is forwarded without being
        // called here.
        return provideReporterFrom(this.events.a(), this.eventsProvider);
    }

    private static UpcomingDashState provideReporterFrom(ah<com.google.android.libraries.navigation.internal.agp.a<Address>> lazy,
            com.google.android.libraries.navigation.internal.agp.a<CheckInUiState> provider) {
        return j_2.b(SnapshotModules.selectHelper(lazy, provider));
    }

    /**
     * Returns Object to implement f_2's a(); the value is always an UpcomingDashState.
     */
    @Override
    public final Object a() {
        return provideReporter();
    }
}

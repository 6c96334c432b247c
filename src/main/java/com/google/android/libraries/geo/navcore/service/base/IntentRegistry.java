/*
 * Tracks a set of registered intents and keeps the sink's pending request in step with it. Each
 * registration sets a drive-mode dashboard request, and the request is set to null once the set
 * becomes empty through unregistering or clearing.
 */
package com.google.android.libraries.geo.navcore.service.base;

import android.content.Intent;

import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.im.DashboardScreen;
import com.google.android.libraries.navigation.internal.va.Address;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.HashSet;
import java.util.Set;

public class IntentRegistry {
    /**
     * Intents are wrapped in Intent.FilterComparison, so two intents that differ only in their
     * extras count as the same entry.
     */
    private final Set<Intent.FilterComparison> intents = new HashSet<>();

    private final NavigationModeController sink;

    static {
        b.a("com/google/android/libraries/geo/navcore/service/base/u");
    }

    public IntentRegistry(NavigationModeController sink) {
        this.sink = ak.a(sink);
    }

    public void clearIntents() {
        // Because of the empty check, clearing an already empty registry never calls
        // setPendingRequest.
        if (!this.intents.isEmpty()) {
            this.intents.clear();
            this.sink.setPendingRequest(null);
        }
    }

    public final void registerIntent(Intent intent) {
        ak.a(intent);
        Intent.FilterComparison filterComparison = new Intent.FilterComparison(intent);
        ak.b(!this.intents.contains(filterComparison));
        this.intents.add(filterComparison);
        this.sink.setPendingRequest(Address.from(DashboardScreen.of(TravelMode.DRIVE)).build());
    }

    public final void unregisterIntent(Intent intent) {
        ak.a(intent);
        Intent.FilterComparison filterComparison = new Intent.FilterComparison(intent);
        ak.b(this.intents.remove(filterComparison));
        // Removing one of several intents leaves the pending request as it is; only the removal
        // that empties the set sets it to null.
        if (this.intents.isEmpty()) {
            this.sink.setPendingRequest(null);
        }
    }
}

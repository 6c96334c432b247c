/*
 * Sends one TelemetryEvent to each SnapshotListener in a set obtained from an injected provider,
 * so that a throwing listener does not stop later listeners from running.
 */
package com.google.android.libraries.navigation.internal.metrics3;

import android.os.Build;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;
import com.google.android.libraries.navigation.internal.metrics4.SnapshotListener;

import java.util.Set;

final class ListenerNotifier {

    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/xr/g");

    /**
     * a() is called on every notification rather than once at construction.
     */
    private final com.google.android.libraries.navigation.internal.afr.a<Set<SnapshotListener>> listeners;

    ListenerNotifier(com.google.android.libraries.navigation.internal.afr.a<Set<SnapshotListener>> provider) {
        this.listeners = provider;
    }

    // Notifies every listener; the first failure is rethrown after all listeners ran.
    final void notifyListeners(TelemetryEvent telemetryEvent) {
        RuntimeException runtimeException = null;
        for (SnapshotListener snapshotListener : this.listeners.a()) {
            // Only RuntimeException is caught; an Error thrown by a listener ends the loop at
            // once.
            try {
                snapshotListener.onSnapshot(telemetryEvent);
            } catch (RuntimeException e) {
                // Later failures are passed to abb.b.a with the first one, but only on SDK 19 or
                // newer; below that they are not kept.
                if (runtimeException == null) {
                    runtimeException = e;
                } else if (Build.VERSION.SDK_INT >= 19) {
                    com.google.android.libraries.navigation.internal.abb.b.a(runtimeException, e);
                }
            }
        }
        if (runtimeException != null) {
            throw runtimeException;
        }
    }
}

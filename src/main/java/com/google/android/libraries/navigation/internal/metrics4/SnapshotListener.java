/*
 * Callback for each TelemetryEvent; SnapshotDispatcher implements it to forward events to
 * MetricsReceiver.
 */
package com.google.android.libraries.navigation.internal.metrics4;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;

public interface SnapshotListener {
    void onSnapshot(TelemetryEvent event);
}

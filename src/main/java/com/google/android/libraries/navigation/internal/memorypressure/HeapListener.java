/*
 * Passes snapshot deliveries on to MemoryMonitor: every call to a runs the monitor's shouldTrim
 * check and drops its boolean result. Any trimming therefore comes from that check's own side
 * effects.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import com.google.android.libraries.navigation.internal.snapshot.c;

final class HeapListener implements c {
    private final MemoryMonitor monitor;

    HeapListener(MemoryMonitor monitor) {
        this.monitor = monitor;
    }

    private final void pollMonitor() {
        this.monitor.shouldTrim();
    }

    @Override
    public final void a(Object snapshot) {
        com.google.android.libraries.navigation.internal.wx.a snapshot2 = (com.google.android.libraries.navigation.internal.wx.a) snapshot;
        pollMonitor();
    }
}

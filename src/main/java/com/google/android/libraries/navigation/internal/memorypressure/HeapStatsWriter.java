/*
 * Writes the process heap ceiling, as a whole number of megabytes, into a message builder.
 * MemoryMonitor registers it once for its max-heap metric.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import com.google.android.libraries.navigation.internal.aau.g_2;
import com.google.android.libraries.navigation.internal.util.p;
import com.google.android.libraries.navigation.internal.qj.e_2;

final class HeapStatsWriter implements e_2 {
    HeapStatsWriter() {
    }

    /** Writes the device's maximum heap size in megabytes into the given builder. */
    @Override
    public final void a(com.google.android.libraries.navigation.internal.aap.d.a.b builder) {
        // maxMemory is divided by 1048576 bytes per megabyte with integer division, so 536870912
        // bytes gives 512 and any remainder is dropped.
        int maxHeapMegabytes = p.b(g_2.b(Runtime.getRuntime().maxMemory() / 1048576L));
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.aap.d.a message = (com.google.android.libraries.navigation.internal.aap.d.a) builder.b_4;
        message.a_6 |= 0x80;
        message.h = maxHeapMegabytes;
    }
}

package com.google.android.libraries.navigation.internal.ox;

import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.executor.x;
import com.google.android.libraries.navigation.internal.snapshot.d;

/**
 * Creates the {@link d} that runs on the memory monitor thread.
 */
public class MonitorModule {
  /**
   * Every call creates a new d, wrapping an x.b built for MEMORY_MONITOR_THREAD.
   */
  public static d createMonitorThread() {
    return new d(
        new x.b(aq.MEMORY_MONITOR_THREAD));
  }
}

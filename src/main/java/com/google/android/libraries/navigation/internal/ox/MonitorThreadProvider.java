package com.google.android.libraries.navigation.internal.ox;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.snapshot.d;

/**
 * A factory that provides the {@link d} for the memory monitor.
 */
public final class MonitorThreadProvider implements f_2 {
  /**
   * A new d is built on every call and passed through j_2.b before it is returned.
   */
  private static d createMonitor() {
    return j_2.b(MonitorModule.createMonitorThread());
  }

  /**
   * Delegates to createMonitor each time.
   */
  @Override
  public final Object a() {
    return createMonitor();
  }
}

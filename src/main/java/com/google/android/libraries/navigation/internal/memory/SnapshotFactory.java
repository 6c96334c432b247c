/*
 * Builds a new AppStateMonitor on each call to a(), taking an ActivityLifecycle and a bf executor
 * from its two providers at that moment. No instance is cached, so two calls give two separate
 * monitors.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle;

public final class SnapshotFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<ActivityLifecycle> configProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<bf> clientProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private SnapshotFactory(
      com.google.android.libraries.navigation.internal.agp.a<ActivityLifecycle> configProvider,
      com.google.android.libraries.navigation.internal.agp.a<bf> clientProvider) {
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static SnapshotFactory create(
      com.google.android.libraries.navigation.internal.agp.a<ActivityLifecycle> configProvider,
      com.google.android.libraries.navigation.internal.agp.a<bf> clientProvider) {
    return new SnapshotFactory(configProvider, clientProvider);
  }

  private final AppStateMonitor buildSnapshot() {
    // Both providers are queried on every call rather than once at construction.
    return newInstance(configProvider.a(), clientProvider.a());
  }

  private static AppStateMonitor newInstance(ActivityLifecycle activityLifecycle, bf executor) {
    return new AppStateMonitor(activityLifecycle, executor);
  }

  /**
   * The result is typed Object, so callers must cast it to AppStateMonitor.
   */
  @Override
  public final Object a() {
    return buildSnapshot();
  }
}

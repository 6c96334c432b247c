package com.google.android.libraries.navigation.internal.ox;

/**
 * Holds provider objects for types provided by {@link MonitorModule}.
 */
public final class MonitorProviders {
  /**
   * MonitorThreadProvider has no fields, so one shared instance serves every caller.
   */
  public static final MonitorThreadProvider monitorThreadProvider =
      new MonitorThreadProvider();
}

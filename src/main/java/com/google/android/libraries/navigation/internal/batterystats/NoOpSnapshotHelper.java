package com.google.android.libraries.navigation.internal.batterystats;

/**
 * No-op implementation of {@link UpcomingDashState}, used when snapshots are not supported.
 */
final class NoOpSnapshotHelper extends UpcomingDashState {
  /**
   * selectHelper returns this below Nougat or when helperProvider.a() is false.
   */
  NoOpSnapshotHelper() {
    super();
  }
}

package com.google.android.apps.gmm.location.navigation;

import android.location.Location;
import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zx.b;

/** Profiling timer that measures how long the location dispatcher thread needs to snap a location. */
public class SnappingTimer {

  private static final b logger =
      b.a(
          "com/google/android/apps/gmm/location/navigation/ba");

  /** Thread time at which timing started, or -1 when no timing is running. */
  private long snapStartTime = -1;

  /**
   * Adds the snapping duration to the given location.
   *
   * @param position the snapped location
   * @return updated location event
   */
  public final GmmLocation finishTiming(GmmLocation position) {
    // A null position is returned as is and the timer stays running.
    if (position == null) {
      return position;
    }
    // Returns early without the thread check when no timing was started.
    if (snapStartTime < 0) {
      Logs.log(logger, "Cannot get snapping duration without starting timing.");
      return position;
    }
    ExecutorType.LOCATION_DISPATCHER.verifyThread(true);
    // Uses thread CPU time, not wall time: 12 ms at start and 20 ms here gives 8 ms.
    long snappingDuration = SystemClock.currentThreadTimeMillis() - snapStartTime;
    // Reset start time to an illegal value to indicate that timing has ended.
    snapStartTime = -1;
    // The start time is already cleared, so a negative result is dropped and the next finish needs
    // a new start.
    if (snappingDuration < 0) {
      Logs.log(logger, "Negative snapping duration.");
      return position;
    }
    return new GmmLocation.Builder()
        .copyFrom((Location) position)
        .setTimeToComputeSnapping(snappingDuration)
        .build();
  }

  /** Starts the snap timer. */
  public final void startTiming() {
    ExecutorType.LOCATION_DISPATCHER.verifyThread(true);

    snapStartTime = SystemClock.currentThreadTimeMillis();
  }
}

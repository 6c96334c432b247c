/*
 * Asks for a navigation reset or a handler reset when location fixes look stale or updates look
 * overdue. onLocations runs three checks in order: road-snapped against raw fix times, time since
 * the last recorded update, and the caller's snapped-streak count. The interval (default 10,000
 * ms) scales both time thresholds. All timing state lives in AtomicLongs on the boot clock.
 */
package com.google.android.libraries.navigation.internal.fleetevents;

import android.location.Location;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Monitors and checks for stale location updates relative to a baseline.
 */
public final class StaleLocationMonitor {

  private final Logger logger;
  private final MissedUpdateHandler missedUpdateHandler;
  private final NavigationResetter navResetter;
  private final AtomicLong updateIntervalMs = new AtomicLong(10000L);
  /**
   * Boot time of the last recordUpdate or handler reset; before either it is 0, so the
   * missed-update check measures from boot.
   */
  private final AtomicLong lastResetMs = new AtomicLong(0L);
  /**
   * 0 means the stale check has not started; otherwise this is the boot time of its start or of
   * its last reset.
   */
  private final AtomicLong lastStaleCheckMs = new AtomicLong(0L);

  public StaleLocationMonitor(Logger logger, MissedUpdateHandler missedUpdateHandler, NavigationResetter navResetter) {
    this.logger = logger;
    this.missedUpdateHandler = missedUpdateHandler;
    this.navResetter = navResetter;
  }

  public final void recordUpdate() {
    lastResetMs.set(SystemClock.elapsedRealtime());
  }

  public final void setUpdateIntervalMs(long updateIntervalMs) {
    this.updateIntervalMs.set(updateIntervalMs);
  }

  /**
   * location must be non-null; a null rawLocation is passed as a null time and counts as missing.
   */
  public final void onLocations(Location location, Location rawLocation, int snappedStreak) {
    checkStaleLocations(location.getTime(), rawLocation == null ? null : Long.valueOf(rawLocation.getTime()));
    checkMissedUpdates();
    checkSnapStreak(snappedStreak);
  }

  private void checkStaleLocations(Long roadSnappedTimeMs, Long rawTimeMs) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // The first call only records the starting time.
    if (lastStaleCheckMs.compareAndSet(0L, elapsedRealtime)) {
      return;
    }

    boolean resetStale = false;
    long interval = updateIntervalMs.get();

    // Example with interval 10,000: started at 5,000, calls up to 25,000 return early. At 30,000,
    // a null raw time resets, and so does snapped 100,000 against raw 70,000, since that exceeds
    // 90,000. Without a reset, the start time is kept and every later call checks.
    if (elapsedRealtime <= lastStaleCheckMs.get() + 2 * interval) {
      return;
    } else if (roadSnappedTimeMs == null || rawTimeMs == null) {
      logger.log("Missing locations; resetting nav.");
      resetStale = true;
    } else if (roadSnappedTimeMs > rawTimeMs + 2 * interval) {
      logger.log("Stale road-snapped locations relative to raw; resetting nav.");
      resetStale = true;
    }

    if (resetStale) {
      lastStaleCheckMs.set(elapsedRealtime);
      navResetter.reset();
    }
  }

  final void checkMissedUpdates() {
    if (missedUpdateHandler.isActive()) {
      // Fires when more than three intervals have passed since lastResetMs (30,000 ms at the
      // default), then restarts that timer so it cannot fire again within another three intervals.
      if (SystemClock.elapsedRealtime() > lastResetMs.get() + 3 * updateIntervalMs.get()) {
        logger.log("Max missed updates exceeded; resetting handler.");
        lastResetMs.set(SystemClock.elapsedRealtime());
        missedUpdateHandler.resetHandler();
      }
    }
  }

  private void checkSnapStreak(int snappedStreak) {
    // A streak of three or more resets navigation on every such call; no timer here limits
    // repeats.
    if (snappedStreak > 2) {
      logger.log("Stale road-snapped locations; resetting nav.");
      navResetter.reset();
    }
  }
}

package com.google.android.libraries.navigation.internal.drivingmode;

/**
 * Task posted to the executor by {@link DrivingModeStateManager} on each state update.
 */
final class DrivingModeTask implements Runnable {
  private final DrivingModeStateManager manager;

  /**
   * Holds the manager that posted it; a new task is built per scheduled update.
   */
  DrivingModeTask(DrivingModeStateManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {}
}

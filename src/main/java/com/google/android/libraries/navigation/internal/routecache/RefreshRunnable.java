/*
 * Runs the delayed step queued by PeriodicRefreshTask, flushing the owning RouteCache's helper
 * through flushHelper.
 */
package com.google.android.libraries.navigation.internal.routecache;

final class RefreshRunnable implements Runnable {
  private final PeriodicRefreshTask parent;

  RefreshRunnable(PeriodicRefreshTask parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    parent.owner.flushHelper();
  }
}

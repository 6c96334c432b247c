/*
 * Backoff callback from RouteCache. Under the cache's lock it clears scheduled, so another backoff
 * can be queued, then calls refresh.
 */
package com.google.android.libraries.navigation.internal.routecache;

final class ResetScheduleTask implements Runnable {
  private final RouteCache owner;

  ResetScheduleTask(RouteCache owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    synchronized (owner) {
      owner.scheduled = false;
      owner.refresher.refresh();
    }
  }
}

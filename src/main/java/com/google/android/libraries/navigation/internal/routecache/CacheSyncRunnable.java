/*
 * Flushes the shared CacheSync while holding its monitor, so the dirty check and the flush happen
 * as one step with respect to other code synchronized on the same object.
 */
package com.google.android.libraries.navigation.internal.routecache;

final class CacheSyncRunnable implements Runnable {
  private final CacheSync sync;

  CacheSyncRunnable(CacheSync sync) {
    this.sync = sync;
  }

  @Override
  public final void run() {
    synchronized (sync) {
      if (sync.dirty) {
        sync.flush();
      }
      return;
    }
  }
}

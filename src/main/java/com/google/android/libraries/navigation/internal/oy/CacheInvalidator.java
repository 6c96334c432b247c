package com.google.android.libraries.navigation.internal.oy;

import com.google.android.libraries.navigation.internal.config.l_2;

/** Subscriber that invalidates the cache when new settings arrive. */
final class CacheInvalidator {

  /** The cache to invalidate. */
  private final CapabilityCache cache;

  CacheInvalidator(CapabilityCache cache) {
    this.cache = cache;
  }

  public void onSettingsChanged(l_2 settingsEvent) {
    // Uses the cache's own lock, the same one its synchronized getters hold, so a reader never
    // sees new settings paired with stale lists.
    synchronized (cache) {
      cache.settings = settingsEvent.a;
      // Both lists are cleared, so the next getCapabilityIds call reparses from the new settings.
      cache.capabilities = null;
      cache.capabilityIds = null;
    }
  }
}

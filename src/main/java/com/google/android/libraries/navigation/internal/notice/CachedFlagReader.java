/*
 * Decides whether notices are active by reading navigation parameters and notice flags from
 * ConfigSettings once, on the first isActive call. Later calls return the cached answer. The
 * synchronized isActive ensures that this one-time load runs only once.
 */
package com.google.android.libraries.navigation.internal.notice;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.routing2.NoticeFlags;

/**
 * Reads the flags once and caches the result.
 */
public final class CachedFlagReader {

  private final ConfigSettings owner;
  private boolean enabled;
  private boolean ready;
  private boolean loaded;

  public CachedFlagReader(ConfigSettings owner) {
    this.owner = owner;
    enabled = false;
    ready = false;
    loaded = false;
  }

  /**
   * Loads the flags
   */
  private void loadFlags() {

    // Because this flag is set before the config is read, a read that throws is not retried, and
    // later calls return false.
    loaded = true;

    if (this.owner.getNavigationParameters().noticesEnabled) {
      enabled = true;
      final NoticeFlags flags = this.owner.getNoticeFlags();
      ready = flags.enabled;
      boolean showTransit = flags.showTransit;
    }
  }

  public synchronized boolean isActive() {
    if (!loaded) {
      loadFlags();
    }
    // Returns true only when the navigation parameters enable notices and the notice flags are
    // enabled. Otherwise it returns false.
    return (enabled && ready);
  }
}

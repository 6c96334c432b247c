package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.routing2.TtlSpec;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.TimeUnit;

/** A scoped storage key, with expiry computation for stored entries. */
public final class TtlStorageKey extends BaseCacheKey {

  /** Margin added to every computed expiry time. */
  private static final long MARGIN_MILLIS = TimeUnit.MINUTES.toMillis(30L);

  /** Time to live used when the spec carries no usable one. */
  private static final long DEFAULT_TTL_MILLIS = TimeUnit.HOURS.toMillis(12L);

  private final ScopeType scope;
  private final String key;
  private final long lastUpdated;

  public TtlStorageKey(ScopeType scope, String key, long lastUpdated) {
    this.scope = scope;
    this.key = key;
    this.lastUpdated = lastUpdated;
  }

  @Override
  public Namespace getScope() {
    return scope;
  }

  @Override
  public String getVersion() {
    // This key string is what SqliteStorage stores as _key_sec.
    return key;
  }

  /**
   * Result is now plus the time to live plus a 30-minute margin. For example, at now 0 a ttl of
   * 60000 gives 60000 + 1800000 = 1860000. Without a usable ttl, now 0 gives 43200000 + 1800000 =
   * 45000000.
   */
  public static long computeExpirationTime(Clock clock, TtlSpec spec) {
    long expiry;
    // Use the spec's time to live only when it is set and not negative.
    if ((spec.presenceBits & 1) != 0 && spec.ttlMillis >= 0L) {
      expiry = clock.nowMillis() + spec.ttlMillis;
    } else {
      expiry = clock.nowMillis() + DEFAULT_TTL_MILLIS;
    }
    return expiry + MARGIN_MILLIS;
  }
}

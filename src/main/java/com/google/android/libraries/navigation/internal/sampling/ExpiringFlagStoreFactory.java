/*
 * Injection supplier that builds a new ExpiringFlagStore on each get. Context and Clock are
 * resolved at that moment, while the SharedPreferences provider is handed on unresolved, so the
 * store fetches preferences only when one of its methods passes the storage readiness check.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.inject.Supplier;

public final class ExpiringFlagStoreFactory implements Supplier {
  /**
   * Resolved on each get; the store keeps this Context for its UserUnlockState checks.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<Context> context;

  /**
   * Resolved on each get; the resulting Clock supplies both the timestamps written and the current
   * time compared against them.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clock.Clock> clock;

  /**
   * Left unresolved here so SharedPreferences is fetched per store call, not at build time.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs;

  private ExpiringFlagStoreFactory(com.google.android.libraries.navigation.internal.provider.Provider<Context> context, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clock.Clock> clock, com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs) {
    this.context = context;
    this.clock = clock;
    this.prefs = prefs;
  }

  public static ExpiringFlagStoreFactory create(com.google.android.libraries.navigation.internal.provider.Provider<Context> context, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clock.Clock> clock, com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs) {
    return new ExpiringFlagStoreFactory(context, clock, prefs);
  }

  private final ExpiringFlagStore buildFlagStore() {
    return createFlagStore(this.context.get(), this.clock.get(), this.prefs);
  }

  private static ExpiringFlagStore createFlagStore(Context context, com.google.android.libraries.navigation.internal.clock.Clock clock, com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs) {
    return new ExpiringFlagStore(context, clock, prefs);
  }

  @Override
  public final Object get() {
    return buildFlagStore();
  }
}

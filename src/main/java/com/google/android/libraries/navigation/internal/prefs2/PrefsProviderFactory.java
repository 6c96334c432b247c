/*
 * Injection supplier that yields, on each get, the optional SharedPreferences supplier built by
 * OptionalPrefsProvider.wrapPrefs and passed through Bindings.bind. Both providers are resolved on
 * every get, so each call builds a new result from their current values.
 */
package com.google.android.libraries.navigation.internal.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.inject.Bindings;
import com.google.android.libraries.navigation.internal.inject.Supplier;

public final class PrefsProviderFactory implements Supplier {
  /**
   * Yields the Lazy whose presence decides whether wrapPrefs returns a real supplier or the absent
   * constant.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<Lazy<SharedPreferences>> prefsSupplier;

  private final com.google.android.libraries.navigation.internal.provider.Provider<Context> context;

  private PrefsProviderFactory(com.google.android.libraries.navigation.internal.provider.Provider<Lazy<SharedPreferences>> prefsSupplier, com.google.android.libraries.navigation.internal.provider.Provider<Context> context) {
    this.prefsSupplier = prefsSupplier;
    this.context = context;
  }

  public static PrefsProviderFactory create(com.google.android.libraries.navigation.internal.provider.Provider<Lazy<SharedPreferences>> prefsSupplier, com.google.android.libraries.navigation.internal.provider.Provider<Context> context) {
    return new PrefsProviderFactory(prefsSupplier, context);
  }

  private final Lazy<com.google.android.libraries.navigation.internal.base.Supplier<SharedPreferences>> buildPrefs() {
    // Resolves the two providers first, then hands their values to the static builder.
    return createPrefs(this.prefsSupplier.get(), this.context.get());
  }

  private static Lazy<com.google.android.libraries.navigation.internal.base.Supplier<SharedPreferences>> createPrefs(Lazy<SharedPreferences> prefsSupplier, Context context) {
    // An absent Lazy stays absent here; a present one becomes a supplier that reads through to it.
    return Bindings.bind(OptionalPrefsProvider.wrapPrefs(prefsSupplier));
  }

  @Override
  public final Object get() {
    return buildPrefs();
  }
}

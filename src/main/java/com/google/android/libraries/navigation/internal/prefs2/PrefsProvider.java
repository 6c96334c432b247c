/*
 * Supplier that forwards every get to a wrapped Lazy, so the value is fetched only when asked and
 * each call goes back to that Lazy.
 */
package com.google.android.libraries.navigation.internal.prefs2;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.Supplier;

final class PrefsProvider implements Supplier {
  private final Lazy prefsProvider;

  private PrefsProvider(Lazy prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  static Supplier create(Lazy prefs) {
    return new PrefsProvider(prefs);
  }

  @Override
  public final Object get() {
    return prefsProvider.get();
  }
}

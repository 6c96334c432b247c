/*
 * Holds one PrefStore, given at construction, in a private final field with no accessor.
 */
package com.google.android.libraries.navigation.internal.prefsholder;

import com.google.android.libraries.navigation.internal.prefs.PrefStore;

public final class ProviderHolder {
  private final PrefStore delegate;

  ProviderHolder(PrefStore delegate) {
    this.delegate = delegate;
  }
}

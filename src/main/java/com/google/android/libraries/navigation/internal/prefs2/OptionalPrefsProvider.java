/*
 * Adapts an optional SharedPreferences Lazy into an optional supplier of it, keeping an absent
 * input as the shared absent constant.
 */
package com.google.android.libraries.navigation.internal.prefs2;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.Supplier;

public class OptionalPrefsProvider {
  /**
   * When present, the returned supplier reads through to the given Lazy on each get; otherwise the
   * raw cast lets ABSENT serve for this type.
   */
  static Lazy<Supplier<SharedPreferences>> wrapPrefs(Lazy<SharedPreferences> prefs) {
    return prefs.isPresent() ? Lazy.of(PrefsProvider.create(prefs)) : (Lazy<Supplier<SharedPreferences>>) (Lazy)
    com.google.android.libraries.navigation.internal.base.TileDefaults.ABSENT;
  }
}

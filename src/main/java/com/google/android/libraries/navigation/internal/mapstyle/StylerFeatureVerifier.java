/*
 * Reports true for an int exactly when ConfigUpdate.Type.forNumber returns a non-null result for
 * it, through one shared INSTANCE whose constructor is private.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.bd;

// Accepts exactly the numbers that ConfigUpdate.Type defines.
final class StylerFeatureVerifier implements bd {
  public static final bd INSTANCE = new StylerFeatureVerifier();

  private StylerFeatureVerifier() {
  }

  @Override
  public final boolean a(int number) {
    return
        ConfigUpdate.Type.forNumber(number) != null;
  }
}

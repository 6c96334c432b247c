/*
 * Accepts a number exactly when StyleKinds.Kind.forNumber returns a constant for it, using one
 * shared instance.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.bd;

final class StyleTableKindVerifier implements bd {
  public static final bd INSTANCE = new StyleTableKindVerifier();

  private StyleTableKindVerifier() {}

  @Override
  public final boolean a(int number) {
    return StyleKinds.Kind.forNumber(number) != null;
  }
}

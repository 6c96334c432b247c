/*
 * Maps a stored int to its Appearance constant, falling back to UNKNOWN_APPEARANCE for any number
 * forNumber does not recognise.
 */
package com.google.android.libraries.navigation.internal.appearance;

import com.google.android.libraries.navigation.internal.base.Appearance;
import com.google.android.libraries.navigation.internal.core.Converter;

final class AppearanceConverter implements Converter {
  private static Appearance convert(Integer x) {
    Appearance appearance = Appearance.forNumber(x.intValue());
    return appearance == null ? Appearance.UNKNOWN_APPEARANCE: appearance;
  }

  /**
   * The argument must be an Integer; anything else fails the cast with ClassCastException.
   */
  @Override
  public final Object convert(Object x) {
    return convert((Integer) x);
  }
}

/*
 * Casts input to the class given to of, String.class in stringFlag; null passes through, other
 * types throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.config2;

final class StringCaster implements Converter2 {

  static Converter2 of(final Class klass) {
    return new StringCaster(klass);
  }

  private final Class c;

  private StringCaster(Class klass) {
    this.c = klass;
  }

  @Override
  public final Object convert(Object obj) {
    return c.cast(obj);
  }
}

/*
 * Casts each input to the class passed to of, throwing ClassCastException on a mismatch;
 * booleanFlag passes Boolean.class.
 */
package com.google.android.libraries.navigation.internal.config2;

final class BooleanCaster implements Converter2 {

  static Converter2 of(final Class klass) {
    return new BooleanCaster(klass);
  }

  private final Class c;

  private BooleanCaster(Class clazz) {
    this.c = clazz;
  }

  @Override
  public final Object convert(Object obj) {
    return c.cast(obj);
  }
}

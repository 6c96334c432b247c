/*
 * Casts input to the class passed to of, Long.class in longFlag; a wrong type throws
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.config2;

final class LongCaster implements Converter2 {

  static Converter2 of(Class klass) {
    return new LongCaster(klass);
  }

  @Override
  public final Object convert(Object obj) {
    return c.cast(obj);
  }

  private final Class c;

  private LongCaster(Class clazz) {
    this.c = clazz;
  }
}

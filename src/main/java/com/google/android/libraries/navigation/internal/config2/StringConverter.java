/*
 * Singleton that casts its input to String, passed by stringFlag where longFlag passes
 * Long::parseLong.
 */
package com.google.android.libraries.navigation.internal.config2;

final class StringConverter implements Converter2 {

  public static final Converter2 INSTANCE = new StringConverter();

  @Override
  public final Object convert(Object obj) {
    return (String) obj;
  }

  private StringConverter() {}
}

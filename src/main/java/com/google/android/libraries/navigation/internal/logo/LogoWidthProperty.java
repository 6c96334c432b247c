/*
 * Exposes a logo view's width as a float Android Property, so property animators can read it
 * through get and write it through setValue. Both delegate to private static helpers.
 */
package com.google.android.libraries.navigation.internal.logo;

import android.util.FloatProperty;

final class LogoWidthProperty extends FloatProperty<LogoAnimationView> {
  LogoWidthProperty(String name) {
    super(name);
  }

  @Override
  public final void setValue(LogoAnimationView object, float value) {
    setWidth(object, value);
  }

  @Override
  public final Float get(LogoAnimationView object) {
    return getWidth(object);
  }

  private static void setWidth(LogoAnimationView object, float value) {
    throw new NoSuchMethodError();
  }

  private static Float getWidth(LogoAnimationView object) {
    throw new NoSuchMethodError();
  }
}

/*
 * Exposes a logo view's height as a float Android Property, so property animators can read it
 * through get and write it through setValue. Both delegate to private static helpers.
 */
package com.google.android.libraries.navigation.internal.logo;

import android.util.FloatProperty;

final class LogoHeightProperty extends FloatProperty<LogoAnimationView> {
  LogoHeightProperty(String name) {
    super(name);
  }

  @Override
  public final void setValue(LogoAnimationView object, float value) {
    setHeight(object, value);
  }

  @Override
  public final Float get(LogoAnimationView object) {
    return getHeight(object);
  }

  private static void setHeight(LogoAnimationView object, float value) {
    throw new NoSuchMethodError();
  }

  private static Float getHeight(LogoAnimationView object) {
    throw new NoSuchMethodError();
  }
}

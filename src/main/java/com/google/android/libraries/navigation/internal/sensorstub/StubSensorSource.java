package com.google.android.libraries.navigation.internal.sensorstub;

import com.google.android.libraries.navigation.internal.bb.ThemeVariant;

/** Stub implementation of {@link ThemeVariant} whose methods throw {@link NoSuchMethodError}. */
public final class StubSensorSource implements ThemeVariant {

  /**
   * Every call fails with NoSuchMethodError, so no caller may rely on this stub at run time.
   */
  @Override
  public Object getEnabledVariant() {
    throw new NoSuchMethodError();
  }

  @Override
  public Object getDisabledVariant() {
    throw new NoSuchMethodError();
  }
}

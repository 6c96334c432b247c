package com.google.android.libraries.navigation.internal.factories;

/** Holds the shared {@link UiThreadProvider} instance. */
public final class UiThreadHolder {

  /**
   * Created once at class load and shared by every caller.
   */
  public static final UiThreadProvider uiThreadProvider = new UiThreadProvider();
}

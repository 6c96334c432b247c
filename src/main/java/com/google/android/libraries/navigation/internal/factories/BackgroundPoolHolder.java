package com.google.android.libraries.navigation.internal.factories;

/** Holds the shared {@link BackgroundPoolProvider} instance. */
public final class BackgroundPoolHolder {

  /**
   * Created once at class load and shared by every caller.
   */
  public static final BackgroundPoolProvider backgroundPoolProvider = new BackgroundPoolProvider();
}

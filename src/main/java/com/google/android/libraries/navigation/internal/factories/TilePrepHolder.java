package com.google.android.libraries.navigation.internal.factories;

/** Holds the shared {@link TilePrepProvider} instance. */
public final class TilePrepHolder {

  /**
   * Created once at class load and shared by every caller.
   */
  public static final TilePrepProvider tilePrepProvider = new TilePrepProvider();
}

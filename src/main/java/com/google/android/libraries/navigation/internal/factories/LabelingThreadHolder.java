package com.google.android.libraries.navigation.internal.factories;

/** Holds the shared {@link LabelingThreadProvider} instance. */
public final class LabelingThreadHolder {

  /**
   * Created once at class load and shared by every caller.
   */
  public static final LabelingThreadProvider labelingThreadProvider = new LabelingThreadProvider();
}

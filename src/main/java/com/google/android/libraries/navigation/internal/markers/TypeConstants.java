package com.google.android.libraries.navigation.internal.markers;

/** Integer constants for types. */
public final class TypeConstants {
  public static final int TYPE_ONE = 1;
  public static final int TYPE_TWO = 2;
  public static final int TYPE_THREE = 3;

  private static final int[] TYPES = createTypes();

  private static int[] createTypes() {
    return new int[]{TYPE_ONE, TYPE_TWO, TYPE_THREE};
  }
}

package com.google.android.libraries.navigation.internal.fe;

/**
 * Valid positions for the stop.
 */
public final class ac {
  /** The start of a route. */
  public static final int a = 1;

  /** Somewhere along the route. */
  public static final int b = 2;

  /** The end of the route. */
  public static final int c = 3;

  private static final int[] d = a();

  /**
   * Lists the positions from the start to the end of a route.
   */
  private static int[] a() {
	  return new int[] {a, b, c};
  }
}

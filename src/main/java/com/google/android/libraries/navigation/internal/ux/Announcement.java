/*
 * Holds a single integer value. A nested Style class defines two constants, SHORT as 1 and LONG as
 * 2.
 */
package com.google.android.libraries.navigation.internal.ux;

@com.google.android.libraries.navigation.internal.scope.ScopeMarker
public class Announcement {
  public final int value;

  public Announcement(int value, int code) {
    this.value = value;
  }

  public static final class Style {

    public static final int SHORT = 1;
    public static final int LONG = 2;

    /**
     * Lists both style constants in ascending order, built once when the class loads.
     */
    private static final int[] ALL = buildAll();

    private static int[] buildAll() {
      return new int[] {SHORT, LONG};
    }
  }
}

/*
 * Named segment whose length is derived from two lengths given at construction.
 */
package com.google.android.libraries.navigation.internal.routeevents;

public class RouteSegment2 {
   public final String name;
   public final int end;
   public final int length;
  /**
   * length is newLength minus oldLength and end is newLength; with 120 and 150, length is 30 and
   * end is 150, and a smaller newLength gives a negative length.
   */
  public RouteSegment2(String name, int oldLength, int newLength) {
    this.name = name;
    this.length = newLength - oldLength;
    this.end = newLength;
  }
}

/*
 * Holds a span's start index, end index and style as final public ints, with no checks relating
 * start to end.
 */
package com.google.android.libraries.navigation.internal.routes2;

/** A styled span of a route. */
public final class RouteSpan {
  public final int startIndex;
  public final int endIndex;
  public final int style;

  public RouteSpan(int startIndex, int endIndex, int style) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.style = style;
  }
}

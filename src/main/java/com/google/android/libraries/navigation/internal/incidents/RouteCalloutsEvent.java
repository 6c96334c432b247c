/*
 * A value object that wraps a non-null immutable list of RouteStep callouts as a MarkerSource,
 * with equality and hashing based only on that list.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

final class RouteCalloutsEvent extends MarkerSource {

  private final ImmutableList<RouteStep> callouts;

  RouteCalloutsEvent(ImmutableList<RouteStep> callouts) {
    // Null is rejected here, so equals, hashCode and toString can use callouts without checks.
    if (callouts == null) {
      throw new NullPointerException("Null callouts");
    }
    this.callouts = callouts;
  }

  @Override
  public final ImmutableList<RouteStep> getEntries() {
    return callouts;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any MarkerSource with an equal entry list counts as equal, not only another
    // RouteCalloutsEvent.
    if (obj instanceof MarkerSource) {
      MarkerSource that = (MarkerSource) obj;
      return callouts.equals(that.getEntries());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return callouts.hashCode() ^ 1000003;
  }

  @Override
  public final String toString() {
    String callouts1 = String.valueOf(callouts);
    return new StringBuilder(41 + String.valueOf(callouts1).length())
        .append("RouteCalloutsRepositionedEvent{callouts=")
        .append(callouts1)
        .append("}")
        .toString();
  }
}

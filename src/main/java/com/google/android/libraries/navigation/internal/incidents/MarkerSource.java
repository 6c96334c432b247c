/*
 * Declares route steps behind an abstract getEntries(), and create returns a RouteCalloutsEvent
 * built from the given list.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.zv.ImmutableList;

public abstract class MarkerSource {
  public abstract ImmutableList<RouteStep> getEntries();
  
  public static MarkerSource create(ImmutableList<RouteStep> entries) {
    return new RouteCalloutsEvent(entries);
  }
}

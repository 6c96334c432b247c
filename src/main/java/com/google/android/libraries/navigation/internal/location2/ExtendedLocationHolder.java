/*
 * Types LocationHolder2 to ExtendedLocation and hands the given location straight to the
 * superclass constructor.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

@ScopeMarker
public class ExtendedLocationHolder extends LocationHolder2<ExtendedLocation> {
  public ExtendedLocationHolder(ExtendedLocation location) {
    super(location);
  }
}

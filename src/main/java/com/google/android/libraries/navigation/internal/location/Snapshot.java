/*
 * Immutable holder that carries one TrackingState in a public final field, assigned at
 * construction.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

/** Holds a {@link TrackingState}. */
@ScopeMarker
public class Snapshot {
  public final TrackingState state;

  public Snapshot(TrackingState state) {
    this.state = state;
  }
}

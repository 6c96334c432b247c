/*
 * Marker type with no state; its constructor accepts a TrackingState and discards it.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

/** An empty marker type. */
@ScopeMarker
public final class Token {
  public Token(TrackingState unused) {}
}

/*
 * Types LocationHolder2 to ThrowingLocation, with a protected constructor that passes null as the
 * location to the superclass.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

/**
 * ThrowingLocationHolder has no methods.
 */
@ScopeMarker
public class ThrowingLocationHolder extends LocationHolder2<ThrowingLocation> {
  protected ThrowingLocationHolder() { super(null); }
}

/*
 * Types LocationHolder2 to JitteredLocation; its protected constructor passes null as the location
 * to the superclass.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

@ScopeMarker
public class JitteredLocationHolder extends LocationHolder2<JitteredLocation> {
  protected JitteredLocationHolder() {
    super(null);
  }
}

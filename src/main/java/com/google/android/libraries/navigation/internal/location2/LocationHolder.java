/*
 * Accepts any LocationInfo implementation and passes it unchanged to the LocationHolder2
 * constructor.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

@ScopeMarker
public class LocationHolder extends LocationHolder2<LocationInfo> {
  public LocationHolder(LocationInfo location) {
    super(location);
  }
}

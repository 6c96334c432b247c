/*
 * Holds a GmmLocation in an ExtendedLocationHolder and exposes it two ways: getLocation returns it
 * as a LocationInfo through getParameters, and getParameters returns it as a GmmLocation.
 */
package com.google.android.libraries.navigation.internal.locationaccess;

import com.google.android.libraries.navigation.internal.constants.ConstantTypes;
import com.google.android.libraries.navigation.internal.constants.Constants;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.location2.ExtendedLocationHolder;
import com.google.android.libraries.navigation.internal.location2.LocationInfo;
import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

@ScopeMarker
public class CalloutParametersAccess
    extends ExtendedLocationHolder {

  @Override
  public final LocationInfo getLocation() {
    return getParameters();
  }

  public final GmmLocation getParameters() {
    ConstantTypes.Entry entry = Constants.DEFAULT;
    // The cast holds only because the sole constructor shown accepts a GmmLocation and hands it to
    // the superclass.
    return (GmmLocation) location;
  }

  public CalloutParametersAccess(GmmLocation location) {
    super(location);
  }

}

/*
 * Package-private contract that reports navigation state, takes an initial location with an
 * inertial dispatcher, and returns a location snapshot.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.gmmlocation.LocationSnapshot;

interface NavigationCallback {

  NavigationStateProto getStatus();

  void setCallback(GmmLocation initialSnapshot, InertialsDispatcher inertialsDispatcher);

  LocationSnapshot getSnapshot();
}

/*
 * Returns a RouteSnapService built from the navigation environment, but only after
 * setPermissionsAllowed has been called; until then getRoadSnappedLocationProvider fails its state
 * check. When the class is first loaded, its static initializer constructs a RouteExecutors from
 * the shared executor and a new single-thread executor.
 */
package com.google.android.libraries.navigation.internal.roadsnapped;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.drive.ListenerRegistry;
import com.google.android.libraries.navigation.internal.uh.NavEnvironment;
import com.google.android.libraries.navigation.internal.uh.NavEnvironmentHolder;
import com.google.android.libraries.navigation.internal.executors.Executors2;
import com.google.android.libraries.navigation.internal.routecompute.RouteExecutors;
import com.google.android.libraries.navigation.internal.routesnap.RouteSnapService;

import java.util.concurrent.Executors;

/**
 * Gives access to the road-snapped location provider once permissions are allowed and the terms
 * are accepted.
 */
public final class RoadSnappedLocationProviderHolder {
  static {
    // Constructed only for its side effects; the instance is not kept.
    new RouteExecutors(Executors2.SHARED, Executors.newSingleThreadExecutor());
  }

  /**
   * Static and never reset in this class, so once set it stays true for every later call.
   */
  private static boolean permissionsAllowed = false;

  public static void setPermissionsAllowed() {
    RoadSnappedLocationProviderHolder.permissionsAllowed = true;
  }

  public static RouteSnapService getRoadSnappedLocationProvider() {
    Preconditions.checkState(
        permissionsAllowed,
        "You must call permissionsAllowedAndTermsAccepted() "
            + "before you can access the RoadSnappedLocationProvider.");
    NavEnvironment navEnvironment = NavEnvironmentHolder.getOrCreateEnvironment();
    // Each call builds a new ListenerRegistry from the location source and resource provider of
    // the environment that NavEnvironmentHolder returns, so every caller receives a separate
    // instance.
    return new ListenerRegistry(navEnvironment.getLocationSource(), navEnvironment.getResourceProvider());
  }
}

/*
 * Reports whether any route in a route response has a type-0 attribute listing the VECTOR_ATLAS
 * feature number; containsVectorAtlas walks the routes and stops at the first match from
 * hasVectorAtlasEntry.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.features.FeatureSpec;
import com.google.android.libraries.navigation.internal.routing2.Route;
import com.google.android.libraries.navigation.internal.routing2.RouteAttribute;
import com.google.android.libraries.navigation.internal.routing2.RouteResponse;

/**
 * Provides utility functions to determine whether a RouteResponse contains a
 * route with a VECTOR_ATLAS value.
 */
final class VectorAtlasUtil {

  public static boolean containsVectorAtlas(RouteResponse routeResponse) {
    // A null response counts as having no such route.
    if (routeResponse == null) {
      return false;
    }

    for (Route route : routeResponse.routes) {
      if (hasVectorAtlasEntry(route)) {
        return true;
      }
    }
    return false;
  }

  private static boolean hasVectorAtlasEntry(Route route) {
    for (RouteAttribute routeAttribute : route.attributes) {
      // Only type-0 attributes are searched, so matching values under other types are ignored.
      if (routeAttribute.type == 0) {
        for (int value : routeAttribute.values) {
          if (value == FeatureSpec.Feature.Type.VECTOR_ATLAS.number) {
            return true;
          }
        }
      }
    }
    return false;
  }
}

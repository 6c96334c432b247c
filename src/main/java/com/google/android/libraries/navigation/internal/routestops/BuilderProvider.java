/*
 * Declares one accessor that returns a RouteMetadata message; each implementer decides where that
 * message comes from.
 */
package com.google.android.libraries.navigation.internal.routestops;

import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;

/** Provides a {@link TransitRouteProtos.RouteStops.RouteMetadata}. */
public interface BuilderProvider {
  TransitRouteProtos.RouteStops.RouteMetadata getBuilder();
}

/*
 * Contract for turning a route leg into polylines, given whether the leg is selected.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.proto.Polyline;

import java.util.List;

public interface RouteRenderer {

  List<Polyline> buildRoutes(RouteLeg leg, boolean isSelected);
}

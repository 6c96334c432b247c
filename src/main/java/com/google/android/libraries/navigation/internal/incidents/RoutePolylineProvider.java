/*
 * Draws a route leg as one polyline in a single style taken from a RouteStyleSet, with no end caps
 * and bevel joins.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.collect.Lists;
import com.google.android.libraries.navigation.internal.polyline.PolylineFactory;
import com.google.android.libraries.navigation.internal.proto.Polyline;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.styling.CapStyles;
import com.google.android.libraries.navigation.internal.styling.JoinStyle;

import java.util.List;

public final class RoutePolylineProvider implements RouteRenderer {
  private final RouteStyleSet styles;
  private final PolylineFactory renderer;

  public RoutePolylineProvider(RouteStyleSet styles, PolylineFactory renderer) {
    this.styles = styles;
    this.renderer = renderer;
  }

  @Override
  public final List<Polyline> buildRoutes(RouteLeg leg, boolean isSelected) {
    StyleDescriptor style;
    // A selected loop leg gets the primary style, a selected non-loop leg gets the secondary
    // style, and an unselected leg gets the inactive style regardless of isLoop.
    if (isSelected) {
      style = leg.isLoop() ? styles.getPrimary() : styles.getSecondary();
    } else {
      style = styles.getInactive();
    }
    // The returned list holds the one polyline built from the leg's points.
    return Lists.asList(
        renderer.build(
            leg.getPoints(),
            style,
            0,
            0,
            CapStyles.Cap.CAP_NONE,
            CapStyles.Cap.CAP_NONE,
            JoinStyle.BEVEL));
  }
}

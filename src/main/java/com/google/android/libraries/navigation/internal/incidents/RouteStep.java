/*
 * A route request paired with its viewport rectangle, with a static factory that builds the
 * RouteStepImpl implementation.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.graphics.Rect;
import com.google.android.libraries.navigation.internal.route.RouteRequest;

public abstract class RouteStep {

  public abstract RouteRequest getRequest();

  public abstract Rect getViewport();

  public static RouteStep create(RouteRequest request, Rect viewport) {
    return new RouteStepImpl(request, viewport);
  }
}

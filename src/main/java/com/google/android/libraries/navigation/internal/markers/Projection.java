package com.google.android.libraries.navigation.internal.markers;

import android.graphics.Point;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;

/** Interface for a projection. */
public interface Projection {

  /** Converts geographic coordinates to a screen point. */
  Point toScreenPoint(LatLngPoint latlng);

  /** Converts a screen point to geographic coordinates. */
  LatLngPoint toLatLng(Point screenPoint);
}

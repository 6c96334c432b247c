/*
 * Serializable value carrying a name, an IntPoint and Bounds, implemented here by RouteKeyImpl and
 * NoRouteKey.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.apps.gmm.map.api.model.Bounds;
import com.google.android.apps.gmm.map.api.model.IntPoint;

import java.io.Serializable;

public interface RouteKey extends Serializable {

  String getName();

  IntPoint getPoint();

  Bounds getBounds();
}

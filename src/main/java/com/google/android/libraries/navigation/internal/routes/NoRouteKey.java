/*
 * Stateless RouteKey whose every method throws NoSuchMethodError, equals and hashCode included. So
 * even comparing an instance or putting it in a hash-based collection raises that error.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.apps.gmm.map.api.model.Bounds;
import com.google.android.apps.gmm.map.api.model.IntPoint;

public final class NoRouteKey implements RouteKey {

  @Override
  public final String getName() {
    throw new NoSuchMethodError();
  }

  @Override
  public final IntPoint getPoint() {
    throw new NoSuchMethodError();
  }

  @Override
  public final Bounds getBounds() {
    throw new NoSuchMethodError();
  }

  @Override
  public final boolean equals(Object object) {
    throw new NoSuchMethodError();
  }

  @Override
  public final int hashCode() {
    throw new NoSuchMethodError();
  }
}

/*
 * Immutable RouteKey built only through fromResult. It copies the name, point and bounds of a
 * RouteFetchResult and refuses results whose bounds are unusable. Equality and hashing both use
 * exactly those three fields, so keys made from results with matching values compare equal and
 * hash alike.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.apps.gmm.map.api.model.Bounds;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.fetch.RouteFetchResult;
import com.google.android.libraries.navigation.internal.util.ObjectUtil;

import java.util.Arrays;

public final class RouteKeyImpl implements RouteKey {

  private final String name;
  private final IntPoint point;
  private final Bounds bounds;

  private RouteKeyImpl(String name, IntPoint point, Bounds bounds) {
    this.name = name;
    this.point = point;
    this.bounds = bounds;
  }

  /** Returns null when the result has no usable bounds. */
  public static RouteKeyImpl fromResult(RouteFetchResult result) {
    Bounds bounds = result.bounds;
    // Bounds.isValid runs first, so equals is called only on bounds that pass it, and Bounds.EMPTY
    // is rejected explicitly.
    if (!Bounds.isValid(bounds) || bounds.equals(Bounds.EMPTY)) {
      return null;
    }
    return new RouteKeyImpl(result.name, result.point, bounds);
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final IntPoint getPoint() {
    return point;
  }

  @Override
  public final Bounds getBounds() {
    return bounds;
  }

  @Override
  public final boolean equals(Object obj) {
    // The instanceof test means another RouteKey implementation never equals this one, even with
    // identical name, point and bounds.
    return this == obj
        || (obj instanceof RouteKeyImpl
            && ObjectUtil.equal(this.name, ((RouteKeyImpl) obj).name)
            && ObjectUtil.equal(this.point, ((RouteKeyImpl) obj).point)
            && ObjectUtil.equal(this.bounds, ((RouteKeyImpl) obj).bounds));
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode counts a null element as 0, so a null name or point still hashes.
    return Arrays.hashCode(new Object[] { name, point, bounds });
  }
}

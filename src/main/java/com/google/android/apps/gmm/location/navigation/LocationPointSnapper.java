/*
 * Returns each location either unchanged or rebuilt with a replacement point, depending on a check
 * of the location's point against the application context.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.location.Location;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.location.i_2;
import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.oa.aa;
import com.google.android.libraries.navigation.internal.storage2.f_2;

/**
 * Applies a point correction to locations that need one.
 */
public final class LocationPointSnapper {

  private final Context context;
  private final f_2 pointProvider;
  private final aa pointConfig;

  LocationPointSnapper(Context context, f_2 pointProvider, aa pointConfig) {
    this.context = context.getApplicationContext();
    this.pointProvider = pointProvider;
    this.pointConfig = pointConfig;
  }

  public final g_2 snapLocation(g_2 location) {
    if (location == null) {
      return null;
    }

    IntPoint point = location.K();
    // The point is replaced only when this check passes; otherwise the same location object is
    // returned as it came in.
    if (i_2.a(point, context)) {
      point = i_2.a(pointProvider, pointConfig).a(point);
      // The new location is built from the original and then given the replaced point, so every
      // other field comes from the input.
      location = new g_2.c().a((Location) location).a(point).g();
    }

    return location;
  }
}

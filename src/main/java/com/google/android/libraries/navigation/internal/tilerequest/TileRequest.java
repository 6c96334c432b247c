/*
 * Value describing one tile fetch; AutoValue generates the implementation, including equals and
 * hashCode. getKey pairs the map type with the request data, and TileLoader uses that pair to
 * merge requests that differ only in label, prefetch flag or listener.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.zt.ag;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TileRequest {
  public abstract com.google.android.apps.gmm.map.api.model.x getMapType();

  public abstract bp getRequestData();

  public abstract String getLabel();

  public abstract boolean isPrefetch();

  public abstract TileListener getListener();

  public final ag<com.google.android.apps.gmm.map.api.model.x, bp> getKey() {
    return ag.a(getMapType(), getRequestData());
  }

  public static TileRequest create(
      com.google.android.apps.gmm.map.api.model.x mapType,
      bp requestData,
      String label,
      boolean isPrefetch,
      TileListener listener) {
    return new AutoValue_TileRequest(
        mapType, requestData, label, isPrefetch, listener);
  }
}

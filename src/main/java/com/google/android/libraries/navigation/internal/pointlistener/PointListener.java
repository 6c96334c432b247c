/*
 * Callback pair that is told when a MapPoint is added or removed.
 */
package com.google.android.libraries.navigation.internal.pointlistener;

import com.google.android.apps.gmm.map.api.model.MapPoint;

public interface PointListener {
  void onPointAdded(MapPoint point);

  void onPointRemoved(MapPoint point);
}

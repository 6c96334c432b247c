/*
 * Feature with a public constructor whose accessor exposes the first component as a Marker.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.markers.Marker;

public class MapFeature extends Feature {
   public MapFeature(IntPoint key) {
      super(key);
   }

   /**
    * Gives null when there are no components or the first one is not a Marker.
    */
   public final Marker getMap() {
      return this.<Marker>getComponent(0, Marker.class);
   }
}

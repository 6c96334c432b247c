/*
 * Final Feature subclass with no added state, created by TrackFeatureFactory.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;

public final class TrackFeature extends Feature {
   protected TrackFeature(IntPoint key) {
      super(key);
   }
}

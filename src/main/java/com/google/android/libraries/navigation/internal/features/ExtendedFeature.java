/*
 * BaseFeature subclass with no state of its own, created by ExtendedFeatureFactory.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;

public final class ExtendedFeature extends BaseFeature {
   protected ExtendedFeature(IntPoint key) {
      super(key);
   }
}

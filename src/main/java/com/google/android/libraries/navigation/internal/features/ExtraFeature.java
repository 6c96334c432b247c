/*
 * Final Feature subclass with no added state, created by ExtraFeatureFactory.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;

public final class ExtraFeature extends Feature {
   protected ExtraFeature(IntPoint key) {
      super(key);
   }
}

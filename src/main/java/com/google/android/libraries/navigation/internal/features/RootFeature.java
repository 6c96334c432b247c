package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;

/**
 * Final Feature subclass with no added state, created by RootFeatureFactory.
 */
public final class RootFeature extends Feature {
   protected RootFeature(IntPoint key) {
      super(key);
   }
}

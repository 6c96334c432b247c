/*
 * Singleton enum factory whose create returns a new ExtraFeature for each key point.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;

public enum ExtraFeatureFactory implements FeatureFactory {
   INSTANCE;

   @Override
   public final Feature create(IntPoint key) {
      return new ExtraFeature(key);
   }
}

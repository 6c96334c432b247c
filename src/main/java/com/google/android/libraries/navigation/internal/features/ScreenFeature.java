/*
 * Feature subclass with a public constructor and a nested singleton enum factory whose create
 * returns a new ScreenFeature for each key point.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;

public class ScreenFeature extends Feature {
   public ScreenFeature(IntPoint key) {
      super(key);
   }

   public static enum ScreenFeatureFactory implements FeatureFactory {
      INSTANCE;

      @Override
      public final Feature create(IntPoint key) {
         return new ScreenFeature(key);
      }
   }
}

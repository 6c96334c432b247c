/*
 * Plain Feature subclass whose constructor only forwards the key point to Feature.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;

public class BaseFeature extends Feature {
   public BaseFeature(IntPoint key) {
      super(key);
   }
}

/*
 * Feature whose camera accessor reads its first component as a CameraProto, paired with a
 * singleton enum factory that builds one per key point.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.proto.CameraProto;

public class CameraFeature extends Feature {
   CameraFeature(IntPoint featurePoint) {
      super(featurePoint);
   }

   /**
    * Gives null when components is null or empty, or when its first entry is not a CameraProto;
    * the 0 index is ignored by getComponent.
    */
   public final CameraProto getCamera() {
      return this.<CameraProto>getComponent(0, CameraProto.class);
   }

   public static enum CameraFeatureFactory implements FeatureFactory {
      INSTANCE;

      @Override
      public final Feature create(IntPoint featurePoint) {
         return new CameraFeature(featurePoint);
      }
   }
}

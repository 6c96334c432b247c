package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.proto.TrafficProto;

/**
 * Feature whose traffic accessor reads its first component as a TrafficProto, paired with a
 * singleton enum factory that builds one per key point.
 */
public class TrafficFeature extends Feature {
   TrafficFeature(IntPoint key) {
      super(key);
   }

   /**
    * Gives null when components is null or empty, or when its first entry is not a TrafficProto.
    */
   public final TrafficProto getTraffic() {
      return this.<TrafficProto>getComponent(0, TrafficProto.class);
   }

   public static enum TrafficFeatureFactory implements FeatureFactory {
      INSTANCE;

      @Override
      public final Feature create(IntPoint key) {
         return new TrafficFeature(key);
      }
   }
}

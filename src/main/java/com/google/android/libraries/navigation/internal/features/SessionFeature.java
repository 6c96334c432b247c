/*
 * Feature whose session accessor reads its first component as a SessionProto, paired with a
 * singleton enum factory that builds one per key point.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.proto.SessionProto;

public class SessionFeature extends Feature {
   SessionFeature(IntPoint key) {
      super(key);
   }

   /**
    * Gives null when components is null or empty, or when its first entry is not a SessionProto.
    */
   public final SessionProto getSession() {
      return this.<SessionProto>getComponent(0, SessionProto.class);
   }

   public static enum SessionFeatureFactory implements FeatureFactory {
      INSTANCE;

      @Override
      public final Feature create(IntPoint key) {
         return new SessionFeature(key);
      }
   }
}

package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;

public class Feature {
   public Object[] components;

   protected Feature(IntPoint key) {
   }

   /**
    * Returns the first component if it is of the given type; {@code index} is not consulted.
    */
   public final <T> T getComponent(int index, Class<T> type) {
      // Read once into a local, so the null check, the length check and the element read all see
      // the same array.
      Object[] names = this.components;
      if (names != null && names.length > 0) {
         Object ref = names[0];
         return type.isInstance(ref) ? type.cast(ref) : (T) null;
      } else {
         return (T) null;
      }
   }
}

/*
 * Holder for one zoom value, fixed at construction, with a toString that names it.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.util.ObjectDescriber;

public class ZoomLevel {
   public final float zoomLevel;

   public ZoomLevel(float zoomLevel) {
      this.zoomLevel = zoomLevel;
   }

   @Override
   public String toString() {
      // Output includes the zoomLevel label and the float value, so logs show which field is
      // which.
      return ObjectDescriber.of(this).add("zoomLevel", this.zoomLevel).toString();
   }
}

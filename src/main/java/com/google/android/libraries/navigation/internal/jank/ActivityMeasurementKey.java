/*
 * Immutable measurement key that carries a raw event name, a name of type bc, and a flag that
 * marks activity measurements. Equality and hashing come from the base MeasurementKey, which
 * compares the derived measurement name and the flag, not these fields directly.
 */
package com.google.android.libraries.navigation.internal.jank;

import com.google.android.libraries.navigation.internal.eventbus2.bc;

final class ActivityMeasurementKey extends JankMetricsCollector.MeasurementKey {
   private final String rawEventName;
   private final bc noPiiEventName;
   private final boolean isActivity;

   /**
    * rawEventName may be null: forActivity passes null together with a bc name, and
    * getMeasurementName then uses the bc name.
    */
   ActivityMeasurementKey(String rawEventName, bc noPiiEventName, boolean isActivity) {
      this.rawEventName = rawEventName;
      this.noPiiEventName = noPiiEventName;
      this.isActivity = isActivity;
   }

   @Override
   final String getRawEventName() {
      return this.rawEventName;
   }

   @Override
   final bc getNoPiiEventName() {
      return this.noPiiEventName;
   }

   @Override
   final boolean isActivity() {
      return this.isActivity;
   }

   @Override
   public final String toString() {
      String rawName = this.rawEventName;
      String noPiiName = String.valueOf(this.noPiiEventName);
      boolean activity = this.isActivity;
      // 70 plus the two name lengths is only an initial capacity hint. String.valueOf turns a null
      // raw name into "null", which is the same text append writes.
      return new StringBuilder(70 + String.valueOf(rawName).length() + noPiiName.length())
         .append("MeasurementKey{rawStringEventName=")
         .append(rawName)
         .append(", noPiiEventName=")
         .append(noPiiName)
         .append(", isActivity=")
         .append(activity)
         .append("}")
         .toString();
   }
}

/*
 * Event holding timeMs with bounds and qualities arrays, all public and mutable; toString labels
 * each of the three fields by name.
 */
package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.events.Event;
import com.google.android.libraries.navigation.internal.zt.ae;

public class SensorEstimate extends Event {
   public long timeMs;
   public float[] bounds;
   public float[] qualities;

   @Override
   public String toString() {
      return ae.a(this).a("timeMs", this.timeMs).a("bounds", this.bounds).a("qualities", this.qualities).toString();
   }

}

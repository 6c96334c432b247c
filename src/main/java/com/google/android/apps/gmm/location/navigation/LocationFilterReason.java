/*
 * Lists sixteen location filter reasons, each carrying a fixed integer code.
 */
package com.google.android.apps.gmm.location.navigation;

public enum LocationFilterReason {
   CAR_BEARING_SYNTHESISED(1),
   CAR_BEARING_COPIED_FORWARD(2),
   CAR_SPEED_SYNTHESISED(3),
   DROPPED_INVALID_SATELLITES(4),
   DROPPED_HUGE_SPEED(5),
   DROPPED_HUGE_UNCERTAINTY(6),
   DROPPED_BAD_ALTITUDE(7),
   DROPPED_BAD_LAT_LNG(8),
   DROPPED_ZERO_LAT_LNG(9),
   DROPPED_ZERO_ACCURACY(10),
   FAKED_ACCURACY(11),
   REMOVED_UNREASONABLE_SPEED(12),
   REMOVED_ALWAYS_ZERO_BEARING(13),
   REMOVED_SPEEDLESS_BEARING(14),
   REMOVED_REPEATED_SPEED_BEARING(15),
   NON_SNAP_SPEED_SYNTHESISED(16);

   /**
    * The codes follow declaration order, so each code is the ordinal plus one:
    * CAR_BEARING_SYNTHESISED has ordinal 0 and code 1.
    */
   public final int code;

   private LocationFilterReason(int code) {
      this.code = code;
   }
}

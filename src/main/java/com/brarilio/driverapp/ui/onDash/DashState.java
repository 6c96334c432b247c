/*
 * Lists the states of a dash, each paired with an integer from -2 to 12 that toInt returns.
 */
package com.brarilio.driverapp.ui.onDash;

public enum DashState {
   DASH_STATE_UNKNOWN(-2),
   DASH_STATE_INACTIVE(-1),
   DASH_STATE_MANUAL_ASSIGN(0),
   DASH_STATE_OVER(1),
   DASH_STATE_LOOKING_FOR_DELIVERIES(2),
   DASH_STATE_GOING_TO_RESTAURANT(3),
   DASH_STATE_PICKING_UP(4),
   DASH_STATE_FORCED_END_DASH(5),
   DASH_SELF_HELP_STATE_MULTIPLE_DELIVERIES(6),
   DASH_STATE_DROPPING_OFF(7),
   DASH_STATE_DROPPING_OFF_GOING_TO_CUSTOMER(8),
   DASH_STATE_DROPPING_OFF_GOING_TO_RETURN(9),
   DASH_STATE_DROPPING_OFF_AT_CUSTOMER(10),
   DASH_STATE_SHADOW_QUEUE(11),
   DASH_STATE_IS_WAITING_FOR_EXPECTED_ASSIGNMENT(12);

   private final int value;

   private DashState(int value) {
      this.value = value;
   }

   /**
    * The stored number is independent of ordinal(): DASH_STATE_OVER has ordinal 3 but toInt 1, so
    * reordering the constants changes ordinals, not these values.
    */
   public int toInt() {
      return this.value;
   }
}

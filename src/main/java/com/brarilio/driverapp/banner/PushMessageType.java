/*
 * Maps each push payload type string to a constant. Lookup ignores case and returns null when
 * nothing matches.
 */
package com.brarilio.driverapp.banner;

public enum PushMessageType {
  TYPE_PUSH_REMINDER("push"),
  TYPE_IMMOBILE_DASHER("immobile_dasher"),

  TYPE_SHIFT_CLOSE_OUT("shift_close_out"),
  TYPE_DELIVERY_ASSIGN("delivery_assigned"),
  TYPE_DELIVERY_ASSIGN_INAPP_RELAY("delivery_assigned_inapp_relay"),
  TYPE_DELIVERY_REASSIGN("delivery_reassigned"),
  TYPE_SHIFT_UPDATE("shift_updated"),
  TYPE_DELIVERY_UPDATE("delivery_updated"),
  TYPE_DROPOFF_STATUS("dropoff_status_inquiry"),
  TYPE_PICKUP_READY("delivery_ready_pickup"),
  TYPE_SHIFT_REQUEST_EXTEND("dasher_extend_shift"),

  TYPE_PREASSIGN_AVAILABLE("preassign_deliveries"),
  TYPE_PREASSIGN_CHECKIN("preassign_checkin"),

  TYPE_COLD_CHAIN("cold_chain"),
  TYPE_PROACTIVE_INCENTIVES_UPDATE("proactive_incentives_update"),

  TYPE_POST_TIPS("post_tips"),
  TYPE_WEEKLY_EARNINGS_ADJUSTMENT("weekly_earnings_adjustment"),
  TYPE_PAYOUT_ISSUE("payout_issue"),
  TYPE_RED_CARD_NOT_FUNDED("red_card_not_funded");

  public final String typeName;

  PushMessageType(String typeName) {
    this.typeName = typeName;
  }

  /**
   * Scans every constant in declaration order and returns the first whose name matches ignoring
   * case. A null argument never matches, because equalsIgnoreCase(null) is false, so null comes
   * back and callers must handle it.
   */
  public static PushMessageType valueOfTypeName(String typeName) {
    for (PushMessageType t : values()) {
      if (t.typeName.equalsIgnoreCase(typeName)) {
        return t;
      }
    }
    return null;
  }
}

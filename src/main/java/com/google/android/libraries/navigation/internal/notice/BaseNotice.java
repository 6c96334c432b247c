package com.google.android.libraries.navigation.internal.notice;

import com.google.android.libraries.navigation.internal.lazymessage.MessageHolder;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;

/** Base for {@link Notice} implementations, holding the proto holders. */
abstract class BaseNotice extends Notice {

  private final MessageHolder<DrivingAlert> noticeProto;
  private final MessageHolder<TransitRouteProtos.RouteSection> placeBusynessProto;

  /**
   * noticeProto is required and checked here; placeBusynessProto may be null, which
   * getPlaceBusyness handles by returning null.
   */
  BaseNotice(MessageHolder<DrivingAlert> noticeProto,
      MessageHolder<TransitRouteProtos.RouteSection> placeBusynessProto) {
    // Fails at construction, so later getters never see a null notice holder.
    if (noticeProto == null) {
      throw new NullPointerException("Null noticeProto");
    }
    this.noticeProto = noticeProto;
    this.placeBusynessProto = placeBusynessProto;
  }

  /** Returns the holder of the {@link DrivingAlert} proto. */
  @Override
  protected final MessageHolder<DrivingAlert> getNoticeProto() {
    return noticeProto;
  }

  /** Returns the holder of the place busyness proto, or null. */
  @Override
  protected final MessageHolder<TransitRouteProtos.RouteSection> getPlaceBusynessProto() {
    return placeBusynessProto;
  }

  @Override
  public String toString() {
    // Prints the holders, not unwrapped messages; a missing busyness holder shows as "null".
    return "GmmNotice{noticeProto=" + String.valueOf(noticeProto)
        + ", placeBusynessProto=" + String.valueOf(placeBusynessProto) + "}";
  }
}

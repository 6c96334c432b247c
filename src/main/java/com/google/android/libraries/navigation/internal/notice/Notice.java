package com.google.android.libraries.navigation.internal.notice;

import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.core.ah;
import com.google.android.libraries.navigation.internal.lazymessage.LazyMessages;
import com.google.android.libraries.navigation.internal.lazymessage.MessageHolder;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.zt.af;
import com.google.android.libraries.navigation.internal.zv.ch;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.Arrays;

/**
 * A notice, wrapping the notice proto and an optional place busyness proto.
 */
public abstract class Notice implements Parcelable {

  /**
   * Instantiates a new Notice.
   *
   * @param noticeProto the notice proto.
   * @param placeBusyness the place busyness proto; not used, the notice is created without it.
   */
  public static Notice create(DrivingAlert noticeProto, TransitRouteProtos.RouteSection placeBusyness) {
    // The busyness holder is always null here, so getPlaceBusyness returns null for every notice
    // made by create, whatever is passed in.
    return new ParcelableNotice(LazyMessages.of(noticeProto), null);
  }

  /** Returns the holder of the {@link DrivingAlert} proto. */
  protected abstract MessageHolder<DrivingAlert> getNoticeProto();

  /** Returns the holder of the place busyness proto, or null. */
  protected abstract MessageHolder<TransitRouteProtos.RouteSection> getPlaceBusynessProto();

  /** Returns the {@link DrivingAlert} proto. */
  public final DrivingAlert getNotice() {
    // Unwraps on every call; equals and hashCode call this too.
    return getNoticeProto().getMessage(DrivingAlert.DEFAULT_INSTANCE, ah.a());
  }

  public final TransitRouteProtos.RouteSection getPlaceBusyness() {
    final MessageHolder<TransitRouteProtos.RouteSection> placeBusynessProto = getPlaceBusynessProto();
    // Returns null rather than a default instance when there is no holder.
    if (placeBusynessProto == null) {
      return null;
    } else {
      return placeBusynessProto.getMessage(TransitRouteProtos.RouteSection.DEFAULT_INSTANCE,
          ah.a());
    }
  }

  /** {@inheritDoc} */
  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof Notice) {
      final Notice notice = (Notice) other;
      // Compares unwrapped messages, not holders, so equal protos in different holders make equal
      // notices.
      return (af.a(getNotice(), notice.getNotice())
          && af.a(getPlaceBusyness(), notice.getPlaceBusyness()));
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Hashes the same two values equals compares, keeping hashes of equal notices equal; a null
    // busyness contributes 0.
    return Arrays.hashCode(new Object[] {getNotice(), getPlaceBusyness()});
  }

  /** Converts a list of {@link DrivingAlert} protos to a list of notices. */
  public static dy<Notice> fromProtos(Iterable<DrivingAlert> protos) {
    // Each proto goes through ProtoToNoticeFunction, so no resulting notice has a busyness proto.
    return dy.a(
        ch.a(protos).a(ProtoToNoticeFunction.INSTANCE).a());
  }
}

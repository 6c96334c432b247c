package com.google.android.libraries.navigation.internal.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.lazymessage.MessageHolder;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;

/** Parcelable form of {@link Notice}. See that class for documentation. */
final class ParcelableNotice extends BaseNotice {

  /** Per contract described by {@link Parcelable}. */
  public static final Parcelable.Creator<ParcelableNotice> CREATOR =
      new NoticeCreator();

  ParcelableNotice(MessageHolder<DrivingAlert> noticeProto,
      MessageHolder<TransitRouteProtos.RouteSection> placeBusynessProto) {
    super(noticeProto, placeBusynessProto);
  }

  /** Per contract described by {@link Parcelable}. */
  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  /** Per contract described by {@link Parcelable}. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the read order in NoticeCreator; swapping either side mixes up the
    // two holders.
    dest.writeParcelable(getNoticeProto(), flags);
    // May be null; readParcelable then returns null when reading.
    dest.writeParcelable(getPlaceBusynessProto(), flags);
  }
}

/*
 * Rebuilds a ParcelableNotice from a Parcel with Notice's class loader. It reads the notice holder
 * and then the place busyness holder, the same order in which ParcelableNotice.writeToParcel
 * writes them. A null first holder makes the constructor throw.
 */
package com.google.android.libraries.navigation.internal.notice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates {@link ParcelableNotice} instances from a {@link Parcel}.
 */
final class NoticeCreator
    implements Parcelable.Creator<ParcelableNotice> {

  @Override
  public ParcelableNotice createFromParcel(Parcel in) {
    return new ParcelableNotice(
        in.readParcelable(Notice.class.getClassLoader()),
        in.readParcelable(Notice.class.getClassLoader()));
  }

  @Override
  public ParcelableNotice[] newArray(int size) {
    return new ParcelableNotice[size];
  }
}

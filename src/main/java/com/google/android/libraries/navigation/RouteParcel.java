/*
 * Carries a route description across processes as a Parcelable: writeToParcel writes type, origin,
 * the step array, the enabled flag and two optional indexes, and the Parcel constructor reads them
 * back in exactly that order. Each optional index takes two ints, a presence marker then a value,
 * with -1 for both when it is null.
 */
package com.google.android.libraries.navigation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable object that can be passed between processes.
 */
public final class RouteParcel implements Parcelable {

  public static final Parcelable.Creator<RouteParcel> CREATOR = new e_2();

  private final int type;

  private final ap origin;

  private final ap[] steps;

  private final boolean enabled;

  private final Integer startIndex;

  private final Integer endIndex;

  RouteParcel(Parcel in) {
    type = in.readInt();
    origin = (ap) in.readParcelable(ap.class.getClassLoader());
    Parcelable[] stepParcels = in.readParcelableArray(ap.class.getClassLoader());
    // A null array read from the parcel becomes an empty steps array, so steps is never null after
    // unparcelling.
    if (stepParcels != null) {
      steps = new ap[stepParcels.length];
      for (int i = 0; i < stepParcels.length; i++) {
        ap child = (ap) stepParcels[i];
        steps[i] = child;
      }
    } else {
      steps = new ap[0];
    }
    // Any stored value other than 1 reads back as false.
    enabled = in.readInt() == 1;

    // A -1 marker is followed by a placeholder value for a missing index.
    if (in.readInt() == -1) {
      in.readInt();
      startIndex = null;
    } else {
      startIndex = in.readInt();
    }
    if (in.readInt() == -1) {
      in.readInt();
      endIndex = null;
      return;
    }
    endIndex = in.readInt();
  }

  public static RouteParcelBuilder newBuilder() {
    return new RouteParcelBuilder();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(type);
    dest.writeParcelable(origin, 0);
    dest.writeParcelableArray(steps, 0);
    dest.writeInt(enabled ? 1 : 0);
    // Example: startIndex 3 writes 1 then 3; a null startIndex writes -1 then -1, which the reader
    // turns back into null.
    dest.writeInt(startIndex == null ? -1 : 1);
    dest.writeInt(startIndex == null ? -1 : startIndex);
    dest.writeInt(endIndex == null ? -1 : 1);
    dest.writeInt(endIndex == null ? -1 : endIndex);
  }

  RouteParcel(int type, ap origin, ap[] steps, boolean enabled, Integer startIndex,
      Integer endIndex) {
    this.type = type;
    this.origin = origin;
    this.steps = steps;
    this.enabled = enabled;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}

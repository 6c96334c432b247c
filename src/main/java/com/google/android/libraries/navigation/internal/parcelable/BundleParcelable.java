package com.google.android.libraries.navigation.internal.parcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable that is written to and read from a parcel as a Bundle.
 *
 * <p>Subclasses implement saveToBundle and restoreFromBundle.
 */
public abstract class BundleParcelable implements Parcelable {
  public abstract void saveToBundle(Bundle bundle);
  public abstract void restoreFromBundle(Bundle bundle);

  @Override
  public final int describeContents() {
    // Reports no special contents.
    return 0;
  }

  @Override
  public String toString() {
    Bundle bundle = new Bundle();
    saveToBundle(bundle);
    return bundle.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int ignored) {
    Bundle bundle = new Bundle();
    saveToBundle(bundle);
    parcel.writeBundle(bundle);
  }
}

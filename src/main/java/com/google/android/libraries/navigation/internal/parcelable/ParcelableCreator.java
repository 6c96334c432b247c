package com.google.android.libraries.navigation.internal.parcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.lang.reflect.Array;

/**
 * Creates instances of a given {@link BundleParcelable} class from parcels.
 *
 * <p>The class is instantiated through its default constructor and then restored from the Bundle
 * read from the parcel. If instantiation fails, null is returned.
 */
public final class ParcelableCreator<T extends BundleParcelable>
    implements Parcelable.Creator {
  private Class<T> clazz;

  /** Constructs a ParcelableCreator that constructs parcelables of the given class. */
  public ParcelableCreator(Class<T> clazz) {
    this.clazz = clazz;
  }

  private T readFromParcel(Parcel parcel) {
    T message = null;
    try {
      // Needs an accessible no-argument constructor. If construction fails the result is null; if
      // restoring fails, the constructed but unrestored instance is returned.
      message = clazz.newInstance();
      // Uses the class's own loader to read the bundle.
      message.restoreFromBundle(parcel.readBundle(clazz.getClassLoader()));
    } catch (Exception e) {
      String valueOf = String.valueOf(clazz.getSimpleName());
      if (valueOf.length() != 0) {
        Log.e("ParcelableCreator", "Failed to instantiate ".concat(valueOf), e);
      } else {
        Log.e("ParcelableCreator", new String("Failed to instantiate "), e);
      }
    }
    return message;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    return createArray(size);
  }

  private T[] createArray(int size) {
    // Creates an array of the actual class, so the result can be cast to T[].
    return (T[]) Array.newInstance(clazz, size);
  }
}

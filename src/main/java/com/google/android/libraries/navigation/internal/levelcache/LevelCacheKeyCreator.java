/*
 * Parcelable creator for LevelCacheKey: rebuilds keys through ParcelReader.readKey and allocates
 * LevelCacheKey arrays on request.
 */
package com.google.android.libraries.navigation.internal.levelcache;

import android.os.Parcel;
import android.os.Parcelable;

final class LevelCacheKeyCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel output) {
    return ParcelReader.readKey(output);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LevelCacheKey[size];
  }
}

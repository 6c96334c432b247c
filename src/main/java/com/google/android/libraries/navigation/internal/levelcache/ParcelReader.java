/*
 * Rebuilds a LevelCacheKey from the byte array LevelCacheKey.writeToParcel writes, handling an
 * exhausted parcel, a null array or unparseable bytes by using the default message instead of
 * throwing.
 */
package com.google.android.libraries.navigation.internal.levelcache;

import android.os.Parcel;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bi;
import com.google.android.libraries.navigation.internal.levelcacheproto.DetailLevel;
import com.google.android.libraries.navigation.internal.levelcacheproto.LevelCacheProtos;
import com.google.android.libraries.navigation.internal.protos.CacheKeyProto;

/** Class to reproduce a key from a parcel. */
public final class ParcelReader {

  /**
   * Reads a key from the parcel.
   */
  public static LevelCacheKey readKey(Parcel source) {
    LevelCacheProtos.LevelCacheProto proto = null;
    if (source.dataAvail() != 0) {
      byte[] b = source.createByteArray();
      if (b != null) {
        try {
          proto = at.a(LevelCacheProtos.LevelCacheProto.DEFAULT_INSTANCE, b);
        } catch (bi e) {
          // Fall back to the default instance below.
          proto = null;
        }
      }
    }
    if (proto == null) {
      proto = LevelCacheProtos.LevelCacheProto.DEFAULT_INSTANCE;
    }
    // forNumber returns null for numbers the enum does not define, hence the fallback.
    DetailLevel detailLevel = DetailLevel.forNumber(proto.detailLevel_);
    if (detailLevel == null) {
      detailLevel = DetailLevel.UNKNOWN_DETAIL_LEVEL;
    }
    CacheKeyProto cacheKey = proto.cacheKey_;
    if (cacheKey == null) {
      cacheKey = CacheKeyProto.DEFAULT_INSTANCE;
    }
    // An unknown or unset detail level becomes MINIMAL when bit 1 of the cache key's bitField0_ is
    // set; otherwise it stays UNKNOWN_DETAIL_LEVEL.
    if (detailLevel == DetailLevel.UNKNOWN_DETAIL_LEVEL && (cacheKey.bitField0_ & 1) != 0) {
      detailLevel = DetailLevel.MINIMAL;
    }
    return new LevelCacheKey(detailLevel, cacheKey);
  }
}

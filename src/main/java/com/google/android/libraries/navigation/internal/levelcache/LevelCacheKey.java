/*
 * Identifies a level-cache entry by a detail level plus a cache key proto, normalized so the
 * display name's locale never takes part in identity. The constructor rewrites the incoming proto,
 * equals and hashCode compare the detail level and the rewritten proto, and writeToParcel packs
 * both into one message whose bytes ParcelReader.readKey, reached through CREATOR, turns back into
 * a key.
 */
package com.google.android.libraries.navigation.internal.levelcache;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.levelcacheproto.DetailLevel;
import com.google.android.libraries.navigation.internal.levelcacheproto.LevelCacheProtos;
import com.google.android.libraries.navigation.internal.protos.CacheKeyProto;
import com.google.android.libraries.navigation.internal.protos.DisplayNameProto;

import java.util.Arrays;

/** A key for a Level cache entry. */
public final class LevelCacheKey implements Parcelable {

  private final DetailLevel detailLevel;
  private final CacheKeyProto proto;

  /**
   * Stores a rewritten copy rather than proto itself: the display name, or its default when unset,
   * is copied, its locale cleared, and the result placed into a copy of the key. Two protos that
   * differ only in display-name locale therefore give equal keys with equal hash codes.
   */
  LevelCacheKey(DetailLevel detailLevel, CacheKeyProto proto) {
    this.detailLevel = detailLevel;
    DisplayNameProto displayName = proto.displayName_;
    if (displayName == null) {
      displayName = DisplayNameProto.DEFAULT_INSTANCE;
    }
    at.b builder = (at.b) displayName.a(at.g_2.e, null);
    builder.a(displayName);
    at.b displayNameBuilder = (DisplayNameProto.Builder) builder;
    if (displayNameBuilder.c_3) {
      displayNameBuilder.p();
      displayNameBuilder.c_3 = false;
    }
    // Drop the locale from the display name.
    DisplayNameProto displayNameInstance = (DisplayNameProto) displayNameBuilder.b_4;
    displayNameInstance.bitField0_ &= ~2;
    displayNameInstance.locale_ = DisplayNameProto.DEFAULT_INSTANCE.locale_;
    DisplayNameProto locale = (DisplayNameProto) (at) displayNameBuilder.t();
    DisplayNameProto defaultInstance = DisplayNameProto.DEFAULT_INSTANCE;
    // If clearing the locale leaves a display name equal to the default, the key drops the display
    // name entirely, so a key whose display name held only a locale equals one built with no
    // display name at all.
    if (defaultInstance.equals(locale)) {
      at.b keyBuilder = (at.b) proto.a(at.g_2.e, null);
      keyBuilder.a(proto);
      at.b cacheKeyBuilder = (CacheKeyProto.Builder) keyBuilder;
      if (cacheKeyBuilder.c_3) {
        cacheKeyBuilder.p();
        cacheKeyBuilder.c_3 = false;
      }
      CacheKeyProto keyInstance = (CacheKeyProto) cacheKeyBuilder.b_4;
      keyInstance.displayName_ = null;
      keyInstance.bitField0_ &= ~4;
      this.proto = (CacheKeyProto) (at) cacheKeyBuilder.t();
    } else {
      // Otherwise the locale-free display name replaces the original one and its presence bit is
      // set.
      at.b keyBuilder = (at.b) proto.a(at.g_2.e, null);
      keyBuilder.a(proto);
      at.b cacheKeyBuilder = (CacheKeyProto.Builder) keyBuilder;
      if (cacheKeyBuilder.c_3) {
        cacheKeyBuilder.p();
        cacheKeyBuilder.c_3 = false;
      }
      CacheKeyProto keyInstance = (CacheKeyProto) cacheKeyBuilder.b_4;
      locale.getClass();
      keyInstance.displayName_ = locale;
      keyInstance.bitField0_ |= 4;
      this.proto = (CacheKeyProto) (at) cacheKeyBuilder.t();
    }
  }

  /** Returns the name of this key. */
  public final String getName() {
    return this.proto.name_;
  }

  /** Returns the display name text of this key. */
  public final String getDisplayName() {
    // Falls back to the default instance's text when the key carries no display name, which is the
    // case for every key whose display name was dropped in the constructor.
    DisplayNameProto proto = this.proto.displayName_;
    DisplayNameProto defaultInstance = DisplayNameProto.DEFAULT_INSTANCE;
    if (proto == null) {
      proto = defaultInstance;
    }
    return proto.text_;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof LevelCacheKey)) {
      return false;
    }
    LevelCacheKey levelCacheKey = (LevelCacheKey) obj;
    return this.detailLevel == levelCacheKey.detailLevel && this.proto.equals(levelCacheKey.proto);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {this.detailLevel, this.proto});
  }

  public static final Parcelable.Creator<LevelCacheKey> CREATOR = new LevelCacheKeyCreator();

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    at.b builder =
        (LevelCacheProtos.LevelCacheProto.Builder)
            LevelCacheProtos.LevelCacheProto.DEFAULT_INSTANCE.s();
    DetailLevel detailLevel = this.detailLevel;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    LevelCacheProtos.LevelCacheProto instance = (LevelCacheProtos.LevelCacheProto) builder.b_4;
    // The detail level is stored by its enum number; ParcelReader maps numbers it does not
    // recognize to UNKNOWN_DETAIL_LEVEL.
    instance.detailLevel_ = detailLevel.number;
    instance.bitField0_ |= 1;
    CacheKeyProto proto = this.proto;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    LevelCacheProtos.LevelCacheProto instance2 = (LevelCacheProtos.LevelCacheProto) builder.b_4;
    proto.getClass();
    instance2.cacheKey_ = proto;
    instance2.bitField0_ |= 2;
    LevelCacheProtos.LevelCacheProto levelCacheProto =
          (LevelCacheProtos.LevelCacheProto) (at) builder.t();
    out.writeByteArray(levelCacheProto.o());
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}

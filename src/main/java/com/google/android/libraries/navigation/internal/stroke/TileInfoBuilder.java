/*
 * Collects a style id, level and style index, read from one of several proto messages or set
 * directly, and turns them into a TileKey. Each from method reads the message's presence bits and,
 * where one exists, its extras extension, then funnels everything through applyValues. applyValues
 * overwrites all three fields and returns this for chaining.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.mapproto.CacheSpec;
import com.google.android.libraries.navigation.internal.mapproto.LayerSpec;
import com.google.android.libraries.navigation.internal.mapproto.TileKeyExtensions;
import com.google.android.libraries.navigation.internal.mapproto.TileKeyExtras;
import com.google.android.libraries.navigation.internal.mapproto.TileRequest;
import com.google.android.libraries.navigation.internal.mapproto.TileSpec;

/** Fluent builder to set TileKey values. Defaults to all unset. */
public final class TileInfoBuilder {

  /**
   * -1 marks ttl and priority as unset and 0 marks flags as unset, matching TileKey.UNSET.
   */
  public long ttl;
  public int priority;
  public int flags;

  public TileInfoBuilder() {
    this.ttl = -1L;
    this.priority = -1;
    this.flags = 0;
  }

  /**
   * ttl, priority and flags become the key's id, level and index respectively.
   */
  public TileKey build() {
    return new TileKey(this.ttl, this.priority, this.flags);
  }

  public TileInfoBuilder fromTileRequest(TileRequest req) {
    // In TileRequest, bit 512 marks styleId as present and bit 256 marks level; the other messages
    // use their own bits.
    boolean hasTtl = (req.bitField0 & 512) != 0;
    long ttl = req.styleId;
    boolean hasPriority = (req.bitField0 & 256) != 0;
    int priority = req.level;
    at.h_2 extension = at.a(TileKeyExtensions.TILE_REQUEST_EXTRAS);
    req.a(extension);
    // When the lookup yields null, extension.b is used instead of converting through extension.a.
    Object value = req.z.b(extension.d);
    return applyValues(
        hasTtl,
        ttl,
        hasPriority,
        priority,
        (TileKeyExtras) (value == null ? extension.b : extension.a(value)));
  }

  public TileInfoBuilder fromLayerSpec(LayerSpec req) {
    boolean hasTtl = (req.bitField0 & 32) != 0;
    long ttl = req.styleId;
    boolean hasPriority = (req.bitField0 & 16) != 0;
    int priority = req.level;
    at.h_2 extension = at.a(TileKeyExtensions.LAYER_SPEC_EXTRAS);
    req.a(extension);
    Object value = req.z.b(extension.d);
    return applyValues(
        hasTtl,
        ttl,
        hasPriority,
        priority,
        (TileKeyExtras) (value == null ? extension.b : extension.a(value)));
  }

  public TileInfoBuilder fromTileSpec(TileSpec req) {
    boolean hasTtl = (req.bitField0 & 256) != 0;
    long ttl = req.styleId;
    boolean hasPriority = (req.bitField0 & 128) != 0;
    int priority = req.level;
    at.h_2 extension = at.a(TileKeyExtensions.TILE_SPEC_EXTRAS);
    req.a(extension);
    Object value = req.z.b(extension.d);
    return applyValues(
        hasTtl,
        ttl,
        hasPriority,
        priority,
        (TileKeyExtras) (value == null ? extension.b : extension.a(value)));
  }

  /**
   * No extras extension is read for CacheSpec, so the default TileKeyExtras instance is passed.
   */
  public TileInfoBuilder fromCacheSpec(CacheSpec spec) {
    return applyValues(
        (spec.bitField0 & 4) != 0,
        spec.styleId,
        (spec.bitField0 & 2) != 0,
        spec.level,
        TileKeyExtras.DEFAULT_INSTANCE);
  }

  private TileInfoBuilder applyValues(
      boolean hasTtl, long ttl, boolean hasPriority, int priority, TileKeyExtras extras) {
    // A clear presence bit yields -1 even if the raw field holds a value; e.g. a TileRequest with
    // bitField0 512 gives ttl = styleId and priority = -1.
    this.ttl = !hasTtl ? -1L : ttl;
    this.priority = !hasPriority ? -1 : priority;
    this.flags = (extras.bitField0 & 1) == 0 ? 0 : extras.styleIndex;
    return this;
  }
}

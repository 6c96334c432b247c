/*
 * Immutable tile-request parameters behind static factories that each build a TileRequestImpl.
 * Subclasses supply the getters, and isPrefetch derives a flag from the kind.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.apps.gmm.map.api.model.MapType;
import com.google.android.libraries.navigation.internal.cache.TileSpecSource;
import com.google.android.libraries.navigation.internal.render.RenderProto.PaintTemplate;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;

/** Parameters of a tile request. */
public abstract class TileRequest {

  public static TileRequest create(
      final MapType mapType,
      TileCoord tileSpec,
      TileSpecSource style,
      final PaintTemplate.Kind prefetchType,
      boolean isCacheable,
      boolean isSaved,
      int priority,
      boolean isRetryable,
      String key,
      int retryCount,
      boolean isCancelable) {
    // The priority argument is not used; the request is created with priority 0.
    return new TileRequestImpl(
        mapType,
        tileSpec,
        style,
        prefetchType,
        isCacheable,
        isSaved,
        0,
        isRetryable,
        key,
        retryCount,
        isCancelable);
  }

  /**
   * Throws NullPointerException if getPrefetchType returns null. Four kinds count as prefetch
   * here, twice as many as isPrefetchType accepts.
   */
  public final boolean isPrefetch() {
    final PaintTemplate.Kind kind = getPrefetchType();
    return kind.equals(PaintTemplate.Kind.PREFETCH_AREA)
        || kind.equals(PaintTemplate.Kind.PREFETCH_ROUTE)
        || kind.equals(PaintTemplate.Kind.PREFETCH_OFFLINE_MAP)
        || kind.equals(PaintTemplate.Kind.PREFETCH_SAVE_THIS_ROUTE);
  }

  public static TileRequest createDefault(
      final MapType mapType, TileCoord tileSpec, TileSpecSource style) {
    // Defaults: NORMAL kind, cacheable, saved, priority 0, not retryable, empty key, retry count
    // -1, cancelable.
    return new TileRequestImpl(
        mapType, tileSpec, style, PaintTemplate.Kind.NORMAL, true, true, 0, false, "", -1, true);
  }

  /**
   * Uses the same fixed values as createDefault, except that it is never cacheable and takes
   * isSaved from the caller.
   */
  static TileRequest createForPrefetch(
      final MapType mapType,
      TileCoord tileSpec,
      TileSpecSource style,
      final boolean isCacheable,
      final boolean isSaved) {
    // The isCacheable argument is not used; such requests are never cacheable.
    return new TileRequestImpl(
        mapType,
        tileSpec,
        style,
        PaintTemplate.Kind.NORMAL,
        false,
        isSaved,
        0,
        false,
        "",
        -1,
        true);
  }

  /**
   * Accepts only the offline-map and save-this-route kinds; area and route prefetch return false
   * here although isPrefetch counts them.
   */
  public static boolean isPrefetchType(final PaintTemplate.Kind kind) {
    return kind.equals(PaintTemplate.Kind.PREFETCH_OFFLINE_MAP)
        || kind.equals(PaintTemplate.Kind.PREFETCH_SAVE_THIS_ROUTE);
  }

  abstract MapType getMapType();

  public abstract TileCoord getTileSpec();

  abstract TileSpecSource getStyle();

  abstract PaintTemplate.Kind getPrefetchType();

  abstract boolean isCacheable();

  abstract boolean isSaved();

  abstract int getPriority();

  abstract boolean isRetryable();

  abstract String getKey();

  abstract int getRetryCount();

  abstract boolean isCancelable();
}

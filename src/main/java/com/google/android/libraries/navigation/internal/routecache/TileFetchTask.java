/*
 * Task that fetches bytes for one maximum-zoom cell from the owner's routing engine, using the
 * default locale, the owner's cache key and level, and records on the owner whether that level is
 * loaded.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.apps.gmm.map.util.jni.NativeCallException;
import com.google.android.libraries.navigation.internal.status.StatusCode;
import com.google.android.libraries.navigation.internal.zt.bt;

import java.util.Locale;

final class TileFetchTask implements bt<byte[]> {
  private final TileCache owner;
  private final int tileX;
  private final int tileY;

  TileFetchTask(TileCache owner, int tileX, int tileY) {
    this.owner = owner;
    this.tileX = tileX;
    this.tileY = tileY;
  }

  private final byte[] fetchTile() {
    // The locale is read each time the task runs, so a change of default locale affects later
    // fetches.
    var localeKey = Locale.getDefault();
    var tileBytes = owner.routing.buildRouteBytes(
        localeKey.toString(), owner.cacheKey, tileX, tileY, owner.level);
    if (tileBytes != null) {
      owner.loaded = true;
    } else {
      // No tile data: the level counts as loaded unless the engine reports it as not found.
      try {
        // The return value is ignored; the call serves only to learn whether the engine throws for
        // this level.
        this.owner.routing.createBytes(owner.level);
        this.owner.loaded = true;
      } catch (NativeCallException e) {
        // Only NOT_FOUND clears loaded; any other NativeCallException status is rethrown out of
        // the task and leaves loaded unchanged.
        if (e.status.equals(StatusCode.NOT_FOUND)) {
          this.owner.loaded = false;
        } else {
          throw e;
        }
      }
    }
    // Null is returned whenever buildRouteBytes gave null, even when the level counts as loaded,
    // and callers treat it as no tile.
    return tileBytes;
  }

  @Override
  public final Object a() {
    return fetchTile();
  }
}

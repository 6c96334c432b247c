/*
 * Tile cache with no backing store that forwards written tiles to the offline routing callback and
 * rounds expiry up to whole seconds. It passes a null store to TileCache and overrides getTile to
 * always return null, so this cache only serves writes and hasTile checks. putTileBytes wraps the
 * bytes in a SecondsCacheWriteTask run through TileCache.execute; the task reads the public
 * callback, level and sync fields. It always reports not ready, and isEmpty is unsupported.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.apps.gmm.map.api.model.TileExpiryProvider;
import com.google.android.apps.gmm.map.api.model.TileType;
import com.google.android.apps.gmm.offline.routing.OfflineRoutingCallback;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.stroke.TileSource;
import com.google.android.libraries.navigation.internal.tilemeta.TileMetadataProtos;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class SecondsExpiryTileCache extends TileCache {
  public final OfflineRoutingCallback callback;
  public final CacheSync sync;
  private final TileExpiryProvider expiryProvider;

  public SecondsExpiryTileCache(OfflineRoutingCallback callback,
                                int level,
                                CacheSync sync,
                                TileExpiryProvider expiryProvider,
                                String cacheKey,
                                SessionRecorder recorder) {
    super(callback,
          null,
          level,
          cacheKey,
          recorder);
    this.callback = callback;
    this.sync = sync;
    this.expiryProvider = expiryProvider;
  }

  final long expirySeconds(Clock key) {
    // A result of -1 maps to Long.MAX_VALUE; otherwise adding 999 before the integer division
    // gives 1000 ms as 1 s, 1001 ms as 2 s and 0 ms as 0 s.
    long expirationMillis = expiryProvider.getExpirationMillis(TileType.ROAD_GRAPH, key);
    // Rounds partial seconds up.
    return (expirationMillis == -1L) ? Long.MAX_VALUE : (999L + expirationMillis) / 1000L;
  }

  @Override
  public final boolean isEmpty() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final TileSource getTile(TileCoord tile) {
    return null;
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final void putTileBytes(TileMetadataProtos.TileMetadata key, byte[] bytes, Clock model) {
    // The Clock value is kept in the task, so the expiry lookup happens when the task runs.
    this.execute(new SecondsCacheWriteTask(this, bytes, model));
  }
}

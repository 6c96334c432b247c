/*
 * Tile cache that forwards written tiles to the offline routing callback and reports expiry by
 * truncating milliseconds to whole seconds. putTileBytes wraps the bytes in a CacheWriteTask and
 * runs it through TileCache.execute, and the task reads the public callback, level and sync fields
 * and calls expirySeconds when it runs. Reads use the inherited TileCache logic against the given
 * store. It always reports not ready, and isEmpty is unsupported.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.apps.gmm.map.api.model.TileExpiryProvider;
import com.google.android.apps.gmm.map.api.model.TileType;
import com.google.android.apps.gmm.offline.routing.OfflineRoutingCallback;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.tilemeta.TileMetadataProtos;
import com.google.android.libraries.navigation.internal.tilestore.TileStore;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.TimeUnit;

public final class MillisExpiryTileCache extends TileCache {
  public final OfflineRoutingCallback callback;
  public final CacheSync sync;
  private final TileExpiryProvider expiryProvider;

  public MillisExpiryTileCache(OfflineRoutingCallback callback,
                               TileStore store,
                               int level,
                               CacheSync sync,
                               TileExpiryProvider expiryProvider,
                               String cacheKey,
                               SessionRecorder recorder) {
    super(callback, store, level, cacheKey, recorder);
    this.callback = callback;
    this.sync = sync;
    this.expiryProvider = expiryProvider;
  }

  /**
   * A provider result of -1 maps to Long.MAX_VALUE; other values are truncated, e.g. 1999 ms gives
   * 1 second, whereas SecondsExpiryTileCache would give 2.
   */
  final long expirySeconds(Clock key) {
    long expirationMillis = expiryProvider.getExpirationMillis(TileType.ROAD_GRAPH, key);
    return (expirationMillis == -1L) ? Long.MAX_VALUE
          : TimeUnit.MILLISECONDS.toSeconds(expirationMillis);
  }

  @Override
  public final boolean isEmpty() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final void putTileBytes(TileMetadataProtos.TileMetadata key, byte[] bytes, Clock model) {
         // The Clock value travels with the task, so expiry is looked up when the task runs rather
         // than when the write is queued.
         this.execute(new CacheWriteTask(this, bytes, model));
  }
}

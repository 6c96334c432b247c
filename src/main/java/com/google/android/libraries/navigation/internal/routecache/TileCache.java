/*
 * Tile store that answers tile queries by calling into a routing engine, with writes and deletes
 * unsupported. Tile coordinates are shifted up to RoutingEngine.maxZoomLevel before use. hasTile
 * builds a one-cell range request and asks the engine whether any entries fall inside it; getTile
 * fetches bytes through a TileFetchTask, builds a Settings2.Config from them and wraps it in a
 * RoadGraphTile; getTileMetadata returns a ROAD_GRAPH key only for tiles hasTile accepts. All
 * engine work goes through execute, which hands tasks to the engine's runTileWork. Subclasses
 * supply isReady and the write path.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.apps.gmm.map.api.model.TileType;
import com.google.android.apps.gmm.offline.routing.RoutingEngine;
import com.google.android.libraries.navigation.internal.core.ah;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bi;
import com.google.android.libraries.navigation.internal.core.cu;
import com.google.android.libraries.navigation.internal.routes4.Catalog;
import com.google.android.libraries.navigation.internal.routes4.Settings2;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.stroke.TileKeys;
import com.google.android.libraries.navigation.internal.stroke.TileSource;
import com.google.android.libraries.navigation.internal.tilebuffer.TileBuffer;
import com.google.android.libraries.navigation.internal.tilebufferimpl.DefaultTileBuffer;
import com.google.android.libraries.navigation.internal.tilecodec.TileCodec;
import com.google.android.libraries.navigation.internal.tilecodecimpl.RecordingTileCodec;
import com.google.android.libraries.navigation.internal.tilemeta.TileKeyProtos;
import com.google.android.libraries.navigation.internal.tilemeta.TileMetadataProtos;
import com.google.android.libraries.navigation.internal.tilestore.CachingTileStore;
import com.google.android.libraries.navigation.internal.tilestore.TileStore;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;

public abstract class TileCache implements CachingTileStore {
  /**
   * Receives the wrapped exceptions caught in hasTile and getTile before those methods fall back
   * to false or null.
   */
  private static final com.google.android.libraries.navigation.internal.zx.b log;

  static {
    log = com.google.android.libraries.navigation.internal.zx.b.a(
        "com/google/android/libraries/navigation/internal/mb/a");
  }

  /**
   * Written by TileFetchTask on each fetch: true when bytes came back or createBytes succeeded,
   * false when the engine reports NOT_FOUND; volatile so a value written inside a task is visible
   * to other threads that read it.
   */
  public volatile boolean loaded;
  /**
   * Sent as the level on every fetch and written as the request group's total in hasTile, so one
   * cache instance queries a single level.
   */
  public final int level;
  /**
   * Sent with every fetch in TileFetchTask together with the default locale and the level.
   */
  public final String cacheKey;
  public final RoutingEngine routing;

  private final TileCodec tileCodec;
  private final TileBuffer tileBuffer;
  private final TileStore store;

  public TileCache(
      RoutingEngine routing,
      TileStore store,
      int level,
      String cacheKey,
      SessionRecorder recorder) {
    super();
    this.routing = routing;
    this.store = store;
    this.level = level;
    this.cacheKey = cacheKey;
    tileCodec = new RecordingTileCodec(recorder);
    tileBuffer = new DefaultTileBuffer();
  }

  /**
   * Fetches bytes for one tile by running a TileFetchTask through execute; it returns whatever the
   * task returns, which is null when the engine has no data, and the task also updates loaded.
   */
  private final byte[] loadTileBytes(TileCoord tile) {
    // Scale the tile coordinates up to the routing engine's maximum zoom level.
    var zoomDiff = RoutingEngine.maxZoomLevel - tile.zoom;
    ak.a(zoomDiff >= 0, Integer.valueOf(zoomDiff));
    // For a tile two levels above the maximum zoom with x 3 and y 5, zoomDiff is 2, so x becomes
    // 12 and y becomes 20, the lowest-indexed cell of the 4-by-4 block it covers.
    var scaledX = tile.x << zoomDiff;
    var scaledY = tile.y << zoomDiff;
    return execute(new TileFetchTask(this, scaledX, scaledY));
  }

  /**
   * The single path for engine work in this package: fetches, range queries and write tasks all go
   * through the engine's runTileWork, and its result is returned unchanged.
   */
  protected final <T> T execute(final bt<T> task) {
    return routing.runTileWork(task);
  }

  @Override
  public byte[] getTileBytes(TileCoord tile) {
    throw new UnsupportedOperationException();
  }

  /**
   * Asks the engine whether it holds data for exactly one cell at maximum zoom. It builds a Group2
   * whose total is this cache's level, adds an Extent whose start and end Bounds each carry an x
   * in minimum and a y in maximum, serializes the request and passes it to processBytes inside
   * execute. The tile counts as present only when the Ranges returned for the reply has at least
   * one entry; a null reply or a bi exception gives false.
   */
  @Override
  public boolean hasTile(TileCoord tile) {
    // Scale the tile coordinates up to the routing engine's maximum zoom level.
    var zoomDiff = RoutingEngine.maxZoomLevel - tile.zoom;
    ak.a(zoomDiff >= 0, Integer.valueOf(zoomDiff));
    var scaledX = tile.x << zoomDiff;
    var scaledY = tile.y << zoomDiff;
    var tileRange = (Catalog.Group2.Builder) Catalog.Group2.DEFAULT_INSTANCE.s();
    // A builder that was already built copies its message before each field write.
    if (tileRange.c_3) {
      tileRange.p();
      tileRange.c_3 = false;
    }
    var group = (Catalog.Group2) tileRange.b_4;
    group.bitField0 |= 1;
    group.total = level;

    var extent = (Catalog.Extent.Builder) Catalog.Extent.DEFAULT_INSTANCE.s();
    var bounds = (Catalog.Bounds.Builder) Catalog.Bounds.DEFAULT_INSTANCE.s();
    if (bounds.c_3) {
      bounds.p();
      bounds.c_3 = false;
    }
    var boundsMessage = (Catalog.Bounds) bounds.b_4;
    boundsMessage.bitField0 |= 1;
    // Start corner: minimum holds the scaled x and maximum holds the scaled y.
    boundsMessage.minimum = scaledX;
    if (bounds.c_3) {
      bounds.p();
      bounds.c_3 = false;
    }
    boundsMessage = (Catalog.Bounds) bounds.b_4;
    boundsMessage.bitField0 |= 2;
    boundsMessage.maximum = scaledY;
    if (extent.c_3) {
      extent.p();
      extent.c_3 = false;
    }
    var extentMessage = (Catalog.Extent) extent.b_4;
    // The finished start Bounds is placed on the extent; the getClass call throws
    // NullPointerException before the field is set if it is null.
    var start = (Catalog.Bounds) bounds.t();
    start.getClass();
    extentMessage.start = start;
    extentMessage.bitField0 |= 1;

    bounds = (Catalog.Bounds.Builder) Catalog.Bounds.DEFAULT_INSTANCE.s();
    // The end corner is one step past the start in each coordinate, so the extent spans a single
    // cell, e.g. start (12, 20) gives end (13, 21).
    var endX = scaledX + 1;
    if (bounds.c_3) {
      bounds.p();
      bounds.c_3 = false;
    }
    boundsMessage = (Catalog.Bounds) bounds.b_4;
    boundsMessage.bitField0 |= 1;
    boundsMessage.minimum = endX;
    var endY = scaledY + 1;
    if (bounds.c_3) {
      bounds.p();
      bounds.c_3 = false;
    }
    boundsMessage = (Catalog.Bounds) bounds.b_4;
    boundsMessage.bitField0 |= 2;
    boundsMessage.maximum = endY;
    if (extent.c_3) {
      extent.p();
      extent.c_3 = false;
    }
    extentMessage = (Catalog.Extent) extent.b_4;
    var end = (Catalog.Bounds) bounds.t();
    end.getClass();
    extentMessage.end = end;
    extentMessage.bitField0 |= 2;

    // The request is built once here; the lambda below captures it and serializes it only when the
    // engine runs the task.
    var request = (Catalog.Group2) tileRange.addGroup(extent).t();

    var tileBytes =
        this.execute(
            () -> {
              return routing.processBytes(request.o());
            });
    // A null reply means the engine returned nothing for the range and is treated as no tile.
    if (tileBytes != null) {
      try {
        var registry = ah.a();
        var ranges =
            at.a(
                Catalog.Ranges.DEFAULT_INSTANCE,
                tileBytes,
                registry);
        // Presence is decided by the entry count alone; the entries' contents are not examined.
        return ranges.entries.size() > 0;
      } catch (bi e) {
        // The failure is logged as a wrapped RuntimeException instead of being rethrown, so
        // callers such as getTileMetadata simply see false.
        var re =
            new RuntimeException(e);
        Logs.logException(log, re);
        return false;
      }
    }
    return false;
  }

  /**
   * Turns fetched bytes into a RoadGraphTile, returning null instead of throwing when there is no
   * store, no bytes, a bi exception while building the Config, a header with rows of zero or
   * below, or an OutOfMemoryError.
   */
  @Override
  public TileSource getTile(TileCoord tile) {
    // A null store, as SecondsExpiryTileCache passes, skips the engine call entirely.
    if (store == null) {
      return null;
    }
    var tileBytes = loadTileBytes(tile);
    if (tileBytes == null) {
      return null;
    }
    Settings2.Config config;
    try {
      config =
          at.a(
              Settings2.Config.DEFAULT_INSTANCE,
              tileBytes);
    } catch (bi e) {
      var re =
          new RuntimeException(e);
      Logs.logException(log, re);
      return null;
    } catch (OutOfMemoryError e) {
      return null;
    }
    Settings2.Summary header = config.header;
    // A missing header is read through the default Summary; any rows value of zero or below
    // rejects the tile with null.
    if ((header == null ? Settings2.Summary.DEFAULT_INSTANCE : header).rows <= 0) {
      at headerMessage = config.header;
      if (headerMessage == null) {
        headerMessage = Settings2.Summary.DEFAULT_INSTANCE;
      }
      // Computes and memoizes the header's serialized size; the value itself is not used.
      if (headerMessage.aq_2 == -1) {
        headerMessage.aq_2 = cu.a.a(headerMessage).b(headerMessage);
      }
      int serializedSize = headerMessage.aq_2;
      return null;
    }
    try {
      // Precondition: the store must also be a TileFactory, since the cast throws
      // ClassCastException otherwise and only OutOfMemoryError is caught here.
      return new RoadGraphTile(config, (TileFactory) store);
    } catch (OutOfMemoryError e2) {
      return null;
    }
  }

  @Override
  public void deleteTile(TileCoord tile) {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns metadata only for tiles hasTile confirms, so each call costs one engine request; the
   * key is a ROAD_GRAPH TileKey built from the unscaled tile coordinate, and null is returned when
   * the tile is absent.
   */
  @Override
  public TileMetadataProtos.TileMetadata getTileMetadata(TileCoord tile) {
    if (hasTile(tile)) {
      var key =
          (TileMetadataProtos.TileMetadata.Builder)
              TileMetadataProtos.TileMetadata.DEFAULT_INSTANCE.s();
      TileKeyProtos.TileKey tileKey = TileKeys.createTileKey(TileType.ROAD_GRAPH, tile, "", "");
      if (key.c_3) {
        key.p();
        key.c_3 = false;
      }
      var metadata = (TileMetadataProtos.TileMetadata) key.b_4;
      // getClass throws NullPointerException if createTileKey returned null, before the metadata
      // field is set.
      tileKey.getClass();
      metadata.tileKey = tileKey;
      metadata.bitField0 |= 1;
      return (TileMetadataProtos.TileMetadata) key.t();
    }
    return null;
  }

  @Override
  public void putTile(TileCoord tile, TileSource model) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void updateTile(TileCoord tile, String locale, String profile, int loadEntryHash, int placeIdCount,
                int placeIdsVarint) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void removeTiles(int[] placeIdsVarint) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void updateTile(TileCoord tile, String locale, String profile, int loadEntryHash, int placeIdCount) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void deleteTileMetadata(TileMetadataProtos.TileMetadata key) {
    throw new UnsupportedOperationException();
  }

  /**
   * Nothing is buffered in this class, so there are never pending writes, the store is never full,
   * flush has nothing to do and no source is reported stale.
   */
  @Override
  public final boolean hasPendingWrites() {
    return false;
  }

  @Override
  public final boolean isFull() {
    return false;
  }

  @Override
  public final void flush() {
  }

  @Override
  public final boolean isStale(TileSource source) {
    return false;
  }

  /**
   * Readiness is left to subclasses; both subclasses shown here return false.
   */
  public abstract boolean isReady();
}

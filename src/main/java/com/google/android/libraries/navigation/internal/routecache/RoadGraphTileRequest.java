/*
 * Requests road graph tiles for one cache level and decodes the received data into the shared
 * TileCache, then stores the decoded tile in TileFactory. Requests take the base-class path only
 * when isCurrentLevel holds; requests with options are otherwise answered with NETWORK_ERROR on
 * the background pool. While a response is decoded, the level is disabled in TileCache2, and it is
 * enabled again only when status l is reported.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.apps.gmm.map.api.model.x;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.mapstyle.y;
import com.google.android.libraries.navigation.internal.settings.p;
import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.stroke.bq;
import com.google.android.libraries.navigation.internal.stroke.bu;
import com.google.android.libraries.navigation.internal.stroke.bv;
import com.google.android.libraries.navigation.internal.stroke.by;
import com.google.android.libraries.navigation.internal.tiles.an;
import com.google.android.libraries.navigation.internal.tiles.av;
import com.google.android.libraries.navigation.internal.tiles.ba;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.executor.aq;

import java.io.IOException;

/**
 * Provider of road graph tiles.
 */
public class RoadGraphTileRequest extends com.google.android.libraries.navigation.internal.fz.k_2
    implements TileConsumer, RoadGraphTileConfig {

  /** Shared logger object. */
  public static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/mb/k");

  private static final x SOURCE_TYPE = x.ROAD_GRAPH;
  private final int level;
  private final TileFactory factory;
  private final TileCache source;
  private final TileCache2 tiles;
  private final boolean local;
  private final am executor;
  private final com.google.android.libraries.navigation.internal.fy.u guard;

  @SuppressWarnings("nullness")
  RoadGraphTileRequest(
      int level,
      com.google.android.libraries.navigation.internal.ga.l_2 providerFactory,
      TileFactory factory,
      TileCache source,
      TileCache2 tiles,
      com.google.android.libraries.navigation.internal.fy.l_2 loader,
      com.google.android.libraries.navigation.internal.fy.u guard,
      com.google.android.apps.gmm.map.api.model.w location,
      com.google.android.libraries.navigation.internal.qj.c network,
      com.google.android.libraries.navigation.internal.agp.a<p> settings,
      Runnable listener,
      com.google.android.libraries.navigation.internal.tj.a clock,
      am executor,
      bf req1,
      bf req2,
      an tile) {
    super(
        com.google.android.apps.gmm.map.api.model.v.h(SOURCE_TYPE),
        bu.a,
        providerFactory,
        null,
        null,
        new ErrorTileFetcher(),
        null,
        loader,
        location,
        network,
        settings,
        listener,
        clock,
        req1,
        req2,
        level,
        tile,
        new ba(clock, SOURCE_TYPE));
    this.level = level;
    this.factory = factory;
    this.source = source;
    this.tiles = tiles;
    // This value is read once, so local stays fixed for the life of this object even if the
    // source's readiness changes later.
    this.local = source.isReady();
    this.executor = executor;
    this.guard = guard;
  }

  static void doNothing() {}

  private bq decodeTile(
      av tile, byte[] data, com.google.android.libraries.navigation.internal.oo.a parent) {
    // Disable this level while the received tile is handled.
    tiles.setTileEnabled(this.level, false);
    bp key = tile.b();
    // Null data skips decoding, but the lookup below still runs, so a tile already held by source
    // can be returned.
    if (data != null) {
      source.decodeTile(com.google.android.libraries.navigation.internal.hi.f_2.b.p, data, parent);
    }

    // When tile.l() is true or no factory was given, nothing is looked up or stored and null is
    // returned.
    if (!tile.l() && factory != null) {
      bq mkt = source.getTile(key);
      if (mkt != null) {
        // Only non-null results are stored in the factory; a null result is still returned to the
        // caller.
        factory.put(key, mkt);
      }
      return mkt;
    }
    return null;
  }

  private boolean isCurrentLevel() {
    // Example: if local is false and level 2 is not NO_LEVEL, a getCount() of 2 gives true, while
    // a count of 3 or a ready source gives false.
    return !local && level != RoadGraphTileConfig.NO_LEVEL && level == tiles.getCount();
  }

  @Override
  protected void b(av tkey) {
    // Passes whether the source is still open to guard before handing the key to the base class.
    guard.a(!source.closed);
    super.b(tkey);
  }

  @Override
  public final void b(bp key) {
    // Uses the shared listener that ignores results, so the caller of this method gets no
    // notification.
    a(key, NoOpTileListener.INSTANCE);
  }

  @Override
  protected final bq a(
      av tile,
      com.google.android.libraries.navigation.internal.fy.r data,
      com.google.android.libraries.navigation.internal.oo.a parent)
      throws IOException {
    // Any status other than STATUS_OK returns null before decodeTile runs, so the level stays
    // enabled in TileCache2.
    if (data.b_4 != y.a.STATUS_OK) {
      return null;
    }
    return decodeTile(tile, data.a_5.c.d(), parent);
  }

  @Override
  protected void a(av tile, com.google.android.libraries.navigation.internal.nn.o_2 status) {
    super.a(tile, status);
    // Only this status re-enables the level; any other status leaves it disabled after decodeTile.
    if (status.equals(com.google.android.libraries.navigation.internal.nn.o_2.l)) {
      // Enable this level again.
      tiles.setTileEnabled(this.level, true);
    }
  }

  @Override
  @SuppressWarnings("nullness")
  protected final bq a(com.google.android.libraries.navigation.internal.ga.f_2 store, bp key) {
    // Reads from store only after c reports the key; otherwise it returns null without calling d.
    if (store.c(key)) {
      return store.d(key);
    }
    return null;
  }

  @Override
  public final void a(bp key, com.google.android.libraries.navigation.internal.ga.i_2 listener) {
    if (isCurrentLevel()) {
      super.a(key, listener);
    } else {
      a(key, listener, false);
    }
  }

  @Override
  public final void a(
      bp key,
      com.google.android.libraries.navigation.internal.ga.i_2 listener,
      com.google.android.libraries.navigation.internal.afm.l_2.h_2.c options) {
    if (isCurrentLevel()) {
      super.a(key, listener, options);
    } else {
      // Off the current level, the network is skipped and listener receives NETWORK_ERROR from the
      // background pool, so the callback comes asynchronously.
      executor.a(new TileFailureNotifier(listener, key), aq.BACKGROUND_THREADPOOL);
    }
  }

  @Override
  public int a(float timeout) {
    if (factory == null) {}
    return 0;
  }

  @Override
  public final boolean a(bp coords) {
    return false;
  }

  /** A fetcher that is not expected to be used; it logs and reports an error. */
  private static final class ErrorTileFetcher
      implements com.google.android.libraries.navigation.internal.ga.g_2 {
    @Override
    public final bv a(
        com.google.android.libraries.navigation.internal.hi.f_2.b tile,
        x sourceType,
        bp key,
        byte[] data,
        com.google.android.apps.gmm.map.api.model.u origin) {
      UnsupportedOperationException e = new UnsupportedOperationException();
      e.fillInStackTrace();
      com.google.android.libraries.navigation.internal.oo.n_2.a(LOGGER, e);
      // Logs a new UnsupportedOperationException through LOGGER, then returns an
      // UNEXPECTED_EXCEPTION result instead of throwing, so the caller gets an error value.
      return bv.a(by.UNEXPECTED_EXCEPTION);
    }

    @Override
    public final boolean a(byte[] data) {
      // Unlike the other method, this one throws.
      throw new UnsupportedOperationException();
    }
  }
}

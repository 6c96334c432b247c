/*
 * A TileCache that passes its constructor arguments unchanged to TileCache, reports itself as
 * always ready, and throws UnsupportedOperationException from decodeTile and isPrefetchOnly.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.libraries.navigation.internal.qj.c;

/**
 * Stub {@link TileCache} for offline routing; decoding tiles is not supported.
 */
public final class OfflineTileTask extends TileCache {

  public OfflineTileTask(
      com.google.android.apps.gmm.offline.routing.h_2 nav,
      com.google.android.libraries.navigation.internal.ga.f_2 primary,
      int level,
      String dbname,
      c recorder) {
    super(nav, primary, level, dbname, recorder);
  }

  @Override
  public void decodeTile(
      com.google.android.libraries.navigation.internal.hi.f_2.b tile,
      byte[] data,
      com.google.android.libraries.navigation.internal.tj.a parent) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isReady() {
    // Because this returns true, a RoadGraphTileRequest built over this cache sets its local flag,
    // so its isCurrentLevel is always false.
    return true;
  }

  @Override
  public boolean isPrefetchOnly() {
    throw new UnsupportedOperationException();
  }
}

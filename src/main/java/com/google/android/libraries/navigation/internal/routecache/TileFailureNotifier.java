/*
 * Holds a listener and a tile key, and when run reports NETWORK_ERROR with two nulls to that
 * listener; RoadGraphTileRequest schedules it on the background pool.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.ga.h_2;
import com.google.android.libraries.navigation.internal.ga.i_2;

/**
 * Reports a network error for a tile to the tile request listener.
 */
final class TileFailureNotifier implements Runnable {
  private final i_2 listener;
  private final bp tkey;

  TileFailureNotifier(i_2 listener, bp tkey) {
    this.listener = listener;
    this.tkey = tkey;
  }

  @Override
  public final void run() {
    i_2 l = listener;
    // A null listener makes run do nothing.
    if (l != null) {
      l.a(tkey, h_2.NETWORK_ERROR, null, null);
    }
  }
}

/*
 * Provides one shared listener whose callback ignores every tile result, for places such as
 * RoadGraphTileRequest.b that must pass a listener but need no answer.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.stroke.bq;
import com.google.android.libraries.navigation.internal.ga.h_2;
import com.google.android.libraries.navigation.internal.ga.i_2;

/** Listener that ignores received tiles. */
final class NoOpTileListener implements i_2 {

  public static final i_2 INSTANCE = new NoOpTileListener();

  private NoOpTileListener() {}

  @Override
  public final void a(bp key, h_2 status, bq curr, bq last) {
    RoadGraphTileRequest.doNothing();
  }
}
